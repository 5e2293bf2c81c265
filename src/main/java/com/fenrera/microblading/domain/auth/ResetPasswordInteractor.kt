/*
 * Runs the two-step password reset: a request by email, then completion with credentials delivered
 * earlier through onCredentials. Completion goes through AuthInteractor, so the new token is
 * stored as with a login.
 */
package com.fenrera.microblading.domain.auth

import com.fenrera.microblading.domain.auth.model.ResetPasswordCredentials
import com.fenrera.microblading.domain.auth.service.AuthService
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class ResetPasswordInteractor(private val service: AuthService,
                              private val authInteractor: AuthInteractor) {

    private val resetCredentialsSubject: BehaviorSubject<ResetPasswordCredentials> = BehaviorSubject.create()

    fun resetPassword(email: String) = service.resetPassword(email)

    /**
     * onCredentials must be called first, because an empty subject makes the non-null assertion
     * throw.
     */
    fun completeResetPassword(password: String): Single<Boolean> {
        val credentials = resetCredentialsSubject.value!!
        return authInteractor.resetPasswordComplete(password, credentials)
    }

    fun onCredentials(resetPasswordCredentials: ResetPasswordCredentials) {
        resetCredentialsSubject.onNext(resetPasswordCredentials)
    }

}
