/*
 * Wraps the auth service and the token repository, and publishes whether the user is signed in.
 * Login, code confirmation and password-reset completion all pass through saveToken, which stores
 * the returned token and emits true on authSubject before callers see the result. Registration
 * keeps the user id and the last credentials, which confirmCode and resendSms later rely on.
 * checkAuth and logout push the current state, and observeAuthState exposes it to subscribers.
 */
package com.fenrera.microblading.domain.auth

import com.fenrera.microblading.domain.auth.model.AuthCredentials
import com.fenrera.microblading.domain.auth.model.AuthResult
import com.fenrera.microblading.domain.auth.model.ResetPasswordCredentials
import com.fenrera.microblading.domain.auth.model.TokenValidResponse
import com.fenrera.microblading.domain.auth.repository.AuthRepository
import com.fenrera.microblading.domain.auth.service.AuthService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class AuthInteractor(private val service: AuthService, private val repository: AuthRepository) {

    /**
     * The initial value comes from whether a token is already stored, so new subscribers see the
     * right state right after startup.
     */
    private val authSubject = BehaviorSubject.createDefault(repository.token.isNotEmpty())

    /**
     * Stores the token as a side effect of success, so a failed request leaves the repository
     * unchanged.
     */
    private fun saveToken(single: Single<AuthResult>):Single<Boolean> {
        return single.doOnSuccess { saveToken(it) }.map {
            it.token.isNullOrBlank()
        }
    }

    private fun saveToken(result: AuthResult) {
        "${AuthInteractor::class.java.simpleName} - func \"saveToken\" started with ${result.token}"
        repository.token = result.token
        authSubject.onNext(true)
    }

    private fun saveUserId(id: Int){
        repository.userId = id
    }

    fun authenticate(authCredentials: AuthCredentials): Single<Boolean> =
            service.attemptLogin(authCredentials)
                    .let(::saveToken)

    var phone:String? = null
    /**
     * Set by register so that resendSms can repeat the sign-up with a changed phone number.
     */
    private var lastAuthCreds: AuthCredentials? = null

    fun register(authCredentials: AuthCredentials): Single<Int> {
        lastAuthCreds = authCredentials
        return service.signUp(authCredentials).map {
            "thisuser $it"
            saveUserId (it)
            it
        }
    }

    /**
     * Changes the phone on the stored credentials and signs up again with the extra flag. Without
     * an earlier register call it returns false and makes no request.
     */
    fun resendSms(newPhone: String): Single<Boolean> {
        return if (lastAuthCreds != null) {
            lastAuthCreds!!.phone = newPhone
            service.signUp(lastAuthCreds!!, true).map {
                true
            }
        } else {
            Single.just(false)
        }
    }

    /**
     * Sends the user id saved by register or verifyPhone together with the code.
     */
    fun confirmCode(code: String): Single<Boolean> {
        "${AuthInteractor::class.java.simpleName} - func \"confirmCode\" started with $code and $userId"
        return service.codeConfirm(code, userId.toString())
                .let(::saveToken)
    }


    fun resetPasswordComplete(password: String, resetPasswordCredentials: ResetPasswordCredentials) =
            service.resetPasswordComplete(password, resetPasswordCredentials).let(::saveToken)

    val userId:Int get() = repository.userId

    fun isLoggedIn() = repository.isLoggedIn()

    /**
     * For an invalid token, checkAuth emits false through logout and then false again, and
     * subscribers receive a single false.
     */
    val observeAuthState: Observable<Boolean> get() = authSubject.distinctUntilChanged()

    fun logout(): Single<Boolean> {
        repository.token = ""
        repository.userId = 0
        authSubject.onNext(false)
        return Single.just(false)
    }


    /**
     * An invalid token is cleared and logged out. A non-empty phone from the response is cached
     * for verifyPhone.
     */
    fun checkAuth(): Single<TokenValidResponse> {
        return service.checkTokenIsValid().doOnSuccess {
            if (!it.isTokenValid) {
                "${AuthInteractor::class.java.simpleName} - func \"checkAuth\" clearing token because ${it.isTokenValid}"
                repository.token = ""
                logout()
            }
            if (!it.phone.isNullOrEmpty()) phone = it.phone
            authSubject.onNext(it.isTokenValid)
        }
    }

    /**
     * Does nothing until checkAuth has cached a phone. A non-null result replaces the stored user
     * id.
     */
    suspend fun verifyPhone() {
        if (phone.isNullOrEmpty()) return
        "${AuthInteractor::class.java.simpleName} - func \"verifyPhone\" started on ${Thread.currentThread().name}"
        service.verifyPhone(phone!!)?.let {
            repository.userId = it.user_id
        }
    }
}
