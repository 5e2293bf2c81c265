/*
 * Holds the registration_id from a devices response; it is empty by default and cannot be set from
 * outside the class.
 */
package com.fenrera.microblading.api.user.model

class FCMDeviceSerializer {
    var registration_id: String = ""
        private set
}
