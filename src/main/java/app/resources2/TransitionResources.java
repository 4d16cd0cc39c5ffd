package app.resources2;

/**
 * Transition resource ids, read from R.
 */
public abstract class TransitionResources {

    public static int enterTransition = R.transition.enter_transition;
}
