/*
 * Declares the authentication operations: login, sign-up, phone verification and code
 * confirmation, password reset, and token checks. Every operation except verifyPhone returns an
 * RxJava Single, which the caller must subscribe to. verifyPhone returns its nullable result
 * directly.
 */
package com.fenrera.microblading.domain.auth.service

import com.fenrera.microblading.domain.auth.model.AuthCredentials
import com.fenrera.microblading.domain.auth.model.AuthResult
import com.fenrera.microblading.domain.auth.model.PhoneValidationResponse
import com.fenrera.microblading.domain.auth.model.ResetPasswordCredentials
import com.fenrera.microblading.domain.auth.model.TokenValidResponse

import io.reactivex.Single

interface AuthService {

    fun attemptLogin(credentials: AuthCredentials): Single<AuthResult>

    /**
     * signWithPhone defaults to false, so calls through this interface may leave it out.
     */
    fun signUp(credentials: AuthCredentials, signWithPhone: Boolean = false): Single<Int>

    fun verifyPhone(phone: String): PhoneValidationResponse?

    fun codeConfirm(code: String, id: String): Single<AuthResult>

    fun resetPassword(email: String): Single<String>

    fun resetPasswordComplete(code: String, token: ResetPasswordCredentials): Single<AuthResult>

    fun checkTokenIsValid(): Single<TokenValidResponse>
}
