/*
 * Builds the auth repository and service implementations from a SharedPreferences instance and an
 * AuthApi; the class holds no state, so each call returns a new object.
 */
package com.fenrera.microblading.data.auth

import android.content.SharedPreferences

import com.fenrera.microblading.api.auth.AuthApi
import com.fenrera.microblading.domain.auth.repository.AuthRepository
import com.fenrera.microblading.domain.auth.service.AuthService

class AuthDataModule {
    fun providesAuthRepository(sharedPreferences: SharedPreferences): AuthRepository {
        return AuthRepositoryImpl(sharedPreferences)
    }

    fun providesAuthService(authApi: AuthApi): AuthService {
        return AuthServiceImpl(authApi)
    }
}
