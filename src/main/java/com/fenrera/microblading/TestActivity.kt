/*
 * Activity that only shows the test_activity layout when created.
 */
package com.fenrera.microblading

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class TestActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.test_activity)
    }
}
