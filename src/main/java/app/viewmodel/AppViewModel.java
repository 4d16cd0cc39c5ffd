/*
 * An Android ViewModel with no fields or behavior of its own.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class AppViewModel extends ViewModel {

    public AppViewModel() {
    }
}
