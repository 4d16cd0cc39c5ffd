// Stand-in for the Firebase Kotlin entry point (not the real SDK): the receiver of the
// Firebase.analytics extension.
package com.google.firebase.ktx

object Firebase
