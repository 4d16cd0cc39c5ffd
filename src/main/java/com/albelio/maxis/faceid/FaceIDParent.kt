package com.albelio.maxis.faceid

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

/**
 * Thin wrapper around an [Activity] or [Fragment] that gives us
 * convenient `context`, `activity` and `startActivityForResult` helpers.
 */
@Keep
class FaceIDParent(val parent: Any) {

    /**
     * A Fragment must already be attached here, since requireContext throws if it is not; anything
     * that is neither a Fragment nor an Activity fails the cast with ClassCastException.
     */
    var context: Context = if (parent is Fragment) parent.requireContext() else parent as Activity
    var activity: Activity = if (parent is Fragment) parent.requireActivity() else parent as Activity

    /*
     Starts the intent for a result from the wrapped Fragment or Activity.
    */
    fun startActivityForResult(intent: Intent, requestCode: Int) {
        // A Fragment starts the activity itself, so the result is delivered to that Fragment
        // rather than only to its host Activity.
        when (parent) {
            is Fragment -> parent.startActivityForResult(intent, requestCode)
            else -> (parent as Activity).startActivityForResult(intent, requestCode)
        }
    }
}
