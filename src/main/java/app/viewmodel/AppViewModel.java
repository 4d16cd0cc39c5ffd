package app.viewmodel;

import androidx.lifecycle.Y_2;

public final class AppViewModel extends Y_2 {

    public AppViewModel() {
    }
}
