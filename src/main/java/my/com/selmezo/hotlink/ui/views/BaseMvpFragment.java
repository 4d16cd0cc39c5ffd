package my.com.selmezo.hotlink.ui.views;

import androidx.fragment.app.Fragment;

/**
 * Base of the presenter-driven fragments a legacy host activity shows; the host tells it of up and
 * back presses before it handles them itself.
 */
public abstract class BaseMvpFragment extends Fragment {

    /**
     * Called when the user pressed up, before the host closes. Does nothing unless overridden.
     */
    public void onNavigateUp() {
    }

    /**
     * Called when the user pressed back, before the host's own back handling. Does nothing unless
     * overridden.
     */
    public void onBackPressed() {
    }
}
