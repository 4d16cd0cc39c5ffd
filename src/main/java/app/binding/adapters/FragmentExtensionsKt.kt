/*
 * Helpers for passing values between navigation destinations and for reading Serializable fragment
 * arguments. setSavedStateValue writes into the previous back stack entry's SavedStateHandle, the
 * same handle the destination below reads as its current entry through getSavedStateValue or
 * getSavedStateLiveData once it is back on top.
 */
package app.binding.adapters

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import java.io.Serializable

fun Fragment.getSavedStateValue(key: String) =
    findNavController().currentBackStackEntry?.savedStateHandle?.get<Any>(key)
fun Fragment.getSavedStateLiveData(key: String) =
    findNavController().currentBackStackEntry?.savedStateHandle?.run { getLiveData<Any>(key) }

fun getBundleSerializable(arguments: Bundle, key: String): Serializable? = arguments.getSerializable(key)

fun <T : Serializable> Fragment.getArgumentSerializable(key: String, clazz: Class<T>): T? {
    return arguments?.let {
        // Below API 33 the untyped getter is used, so the type check and cast happen here; a null
        // arguments bundle yields null on either path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // A value of another type reads as missing.
            getBundleSerializable(it, key)?.takeIf { value -> clazz.isInstance(value) }?.let { value -> clazz.cast(value) }
        } else {
            it.getSerializable(key, clazz)
        }
    }
}
fun Fragment.setSavedStateValue(key: String, value: Any?) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}
