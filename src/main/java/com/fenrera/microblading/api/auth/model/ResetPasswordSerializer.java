/*
 * Carries a single email string as a plain public field.
 */
package com.fenrera.microblading.api.auth.model;

public class ResetPasswordSerializer {

    public String email;
}
