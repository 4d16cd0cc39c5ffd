package app.resources2;

/**
 * Transition resource ids, read from R.
 */
public abstract class TransitionResources {
    // The shared element enter transition of the login screens reached from the landing page.
    public static int enterTransition = R.transition.shared_element_enter;
}
