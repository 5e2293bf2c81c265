/*
 * Contract for the login check and read-write storage of userId and token.
 */
package com.fenrera.microblading.domain.auth.repository

interface AuthRepository {

    fun isLoggedIn(): Boolean

    var userId: Int

    var token: String
}
