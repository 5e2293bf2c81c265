/*
 * Keeps the auth token and user id in SharedPreferences, so any non-empty stored token counts as a
 * logged-in session.
 */
package com.fenrera.microblading.data.auth

import android.content.SharedPreferences

import com.fenrera.microblading.domain.auth.repository.AuthRepository

class AuthRepositoryImpl(private val prefs: SharedPreferences): AuthRepository {
    private val tokenKey = "token:key:pref"
    private val userIdKey = "user-id:key:pref"

    /**
     * A token that was never stored reads back as an empty string, so this stays false until a
     * non-empty token is set.
     */
    override fun isLoggedIn(): Boolean {
        return token.isNotEmpty()
    }

    override var token: String
        get() = prefs.getString(tokenKey, "") ?: ""
        set(value) {
            prefs.edit().putString(tokenKey, value).apply()
        }

    /**
     * Reads as 0 when no id has been stored.
     */
    override var userId: Int
        get() = prefs.getInt(userIdKey, 0)
        set(value) {
            prefs.edit().putInt(userIdKey, value).apply()
        }

}
