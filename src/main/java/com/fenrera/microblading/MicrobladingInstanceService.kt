package com.fenrera.microblading

import com.google.firebase.messaging.FirebaseMessagingService
import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.user.UserInteractor

/**
 * Receives new FCM tokens and forwards them to the user interactor.
 */
class MicrobladingInstanceService: FirebaseMessagingService() {
    /**
     * Injection runs in the constructor, so userInteractor is set before any callback.
     */
    init {
        Injector.inject(this)
    }

    lateinit var userInteractor: UserInteractor

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Sends the token only when it differs from the stored one, avoiding repeat uploads.
        if (userInteractor.getFcmToken() != token) {
            userInteractor.sendFcmToken(token)
        }
    }
}
