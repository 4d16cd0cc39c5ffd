package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback a binding creates for a lambda click expression: invoking it hands the call back to the
 * binding with the id the binding gave it.
 */
public final class LivenessClickListener implements Function0<Unit> {

    final ClickCallback mListener;
    final int mSourceId;

    public LivenessClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        return mListener.onViewModelCallback(mSourceId);
    }

    public interface ClickCallback {
        Unit onViewModelCallback(int sourceId);
    }
}
