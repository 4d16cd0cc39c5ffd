package callback;

import android.view.View;

/**
 * Click listener a binding creates for a click expression: it hands the click back to the binding
 * with the id the binding gave it.
 */
public final class ClickListener implements View.OnClickListener {

    final ClickCallback mListener;
    final int mSourceId;

    public ClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View callbackArg_0);
    }
}
