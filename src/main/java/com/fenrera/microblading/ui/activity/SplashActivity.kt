/*
 * Sends the launch to MainActivity when authInteractor reports a logged-in user, otherwise to
 * LoginActivity. It then finishes itself, so the next screen does not return here on back.
 */
package com.fenrera.microblading.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.auth.AuthInteractor

import org.jetbrains.anko.startActivity

class SplashActivity : AppCompatActivity(){
    lateinit var authInteractor: AuthInteractor
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills authInteractor, which is read on the next line.
        Injector.inject(this)

        if(authInteractor.isLoggedIn()) {
            startActivity<MainActivity>()
        } else {
            startActivity<LoginActivity>()
        }
        finish()

    }
}
