package com.fenrera.microblading

import com.google.firebase.messaging.FirebaseMessagingService
import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.user.UserInteractor

/**
 * Receives new FCM tokens and forwards them to the user interactor.
 */
class MicrobladingInstanceService: FirebaseMessagingService() {
    /**
     * Injection runs in the constructor, so userRepository is set before any callback.
     */
    init {
        Injector.inject(this)
    }

    lateinit var userRepository: UserInteractor

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // Sends the token only when it differs from the stored one, avoiding repeat uploads.
        if (userRepository.getFcmToken() != s) {
            userRepository.sendFcmToken(s)
        }
    }
}
