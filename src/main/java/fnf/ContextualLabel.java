package fnf;

import analytics.TrackableScreen;

import android.content.Context;

/**
 * This abstract class is meant to provide information related to the current state.
 */
public abstract class ContextualLabel implements TrackableScreen {

    /**
     * Private, constant, and never read in this class, so subclasses cannot see it.
     */
    private final int flag = 1;

    /**
     * Gets the header title.
     *
     * @param context current Context.
     * @return title.
     */
    public abstract String resolveTitle(Context context);

    /**
     * Gets the header subtitle.
     *
     * @param context current Context.
     * @return subtitle
     */
    public abstract String resolveSubtitle(Context context);

    /**
     * Gets the header icon.
     *
     * @param context current Context.
     * @return information icon.
     */
    public abstract String resolveIcon(Context context);
}
