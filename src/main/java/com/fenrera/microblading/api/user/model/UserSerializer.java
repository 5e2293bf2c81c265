/*
 * Holds a user's email, phone, address, salon logo and name, promo code, subscription expiry
 * string and count of available documents.
 */
package com.fenrera.microblading.api.user.model;

public class UserSerializer {

    public String email;

    public String phone;

    public String address;

    public String salon_logo;

    public String salon_name;

    public String promo_code;

    public String subscription_expires;

    public int total_available_documents;
}
