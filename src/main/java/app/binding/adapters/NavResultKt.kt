/*
 * Lets a fragment receive results stored in another back stack entry's SavedStateHandle. Both
 * public extensions feed attachLifecycleObserver, which calls the listener on each ON_RESUME of
 * that entry and detaches once the caller's view is destroyed.
 */
package app.binding.adapters

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.base.ResultListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun Fragment.observeNavEntry(forBackStackId: Int, listener: ResultListener) =
    attachLifecycleObserver(findNavController(), viewLifecycleOwner, forBackStackId, listener)

fun BottomSheetDialogFragment.observeSheetNavEntry(forBackStackId: Int, listener: ResultListener) =
    attachLifecycleObserver(findNavController(), viewLifecycleOwner, forBackStackId, listener)

private fun attachLifecycleObserver(
    navController: NavController,
    lifecycleOwner: LifecycleOwner,
    forBackStackId: Int,
    listener: ResultListener
) {
    // getBackStackEntry throws IllegalArgumentException when the id is not on the back stack, and
    // viewLifecycleOwner throws IllegalStateException when the fragment has no view; both are
    // swallowed and nothing is observed.
    try {
        val backStackEntry = navController.getBackStackEntry(forBackStackId)
        val observer = LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_RESUME) listener.onResult(backStackEntry.savedStateHandle)
        }
         // An observer added to an entry that is already resumed receives ON_RESUME at once, so
         // the listener can fire during this call as well as on later returns.
         getLifecycleOf(backStackEntry).addObserver(observer)
        // Dropping the entry observer when the view is destroyed keeps a dead view's listener from
        // being called when the entry resumes again.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_DESTROY) getLifecycleOf(backStackEntry).removeObserver(observer)
        })
    } catch (ex: IllegalStateException) {
    } catch (ex: IllegalArgumentException) {
    }
}

private fun getLifecycleOf(backStackEntry: NavBackStackEntry) = backStackEntry.lifecycle
