/*
 * Exposes ViewModel's class wrapped in a KClassValue through a companion.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import app.value.KClassValue

abstract class ViewModelHolder {
    companion object {
        val viewModelClass = KClassValue(ViewModel::class)
    }
}
