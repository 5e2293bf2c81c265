/*
 * Carries one token string as a plain public field, no behaviour.
 */
package com.fenrera.microblading.api.auth.model;

public class AuthPostResponse {
    public String token;
}
