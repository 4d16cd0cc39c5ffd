package app.viewmodel2

import androidx.lifecycle.Y_2
import app.value.ViewModelClassRef

abstract class ViewModelHolder {
    companion object {
        /**
         * Shared class reference, so every holder points at the same view model class.
         */
        val viewModelClass = ViewModelClassRef(Y_2::class)
    }
}
