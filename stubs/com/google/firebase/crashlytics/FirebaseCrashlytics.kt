// Stand-in for Firebase Crashlytics (not the real SDK, which Maven Central does not serve): the
// recorded exceptions are written to the log and kept in memory.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    val recordedExceptions = ArrayList<Throwable>()

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
        Log.w("Crashlytics", "recorded exception", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
