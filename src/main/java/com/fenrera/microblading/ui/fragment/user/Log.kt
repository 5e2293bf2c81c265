package com.fenrera.microblading.ui.fragment.user

import timber.log.Timber

/**
 * Logs the message, built only when it is logged.
 */
internal inline fun log(message: () -> String) {
    // The function is inline, so passing the message lambda allocates no object.
    Timber.d(message())
}
