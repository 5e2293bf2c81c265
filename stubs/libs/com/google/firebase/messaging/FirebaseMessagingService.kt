// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which needs Google's push
// service and the project's Firebase configuration, neither of which can be had here. It is the
// service the system would start for push events; onNewToken is where a new push token arrives.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onNewToken(token: String) {
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
