package com.fenrera.microblading.data.billing

import timber.log.Timber

/**
 * Logs this message of the billing code.
 */
internal fun String.debug() {
    // Printed only when a Timber tree is planted.
    Timber.d(this)
}
