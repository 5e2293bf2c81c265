package com.fenrera.microblading.api.auth.model;

/**
 * Declares no fields, so an instance carries no data of its own.
 */
public class RegistrationSerializer {
}
