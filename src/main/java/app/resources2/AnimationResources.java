/*
 * Animation resource ids from R.anim, held in public static fields that are not final; callers
 * load the animations themselves through a Context, for example with AnimationUtils.
 */
package app.resources2;

/**
 * Animation resource ids, read from R.
 */
public abstract class AnimationResources {

    /**
     * Each field keeps its R.anim name in camel case, so bottomArrow maps to bottom_arrow; search
     * for the resource name when tracing one.
     */
    public static int bottomArrow = R.anim.bottom_arrow;
    public static int contentFadeInAnimation = R.anim.content_fade_in_animation;
    public static int contentFadeOutAnimation = R.anim.content_fade_out_animation;
    public static int exitAnimation = R.anim.exit_animation;
    public static int hideAnimation = R.anim.hide_animation;
    public static int listLayoutAnimation = R.anim.list_layout_animation;
    public static int logoBounceAnimation = R.anim.logo_bounce_animation;
    public static int logoEnterAnimation = R.anim.logo_enter_animation;
    public static int showAnimation = R.anim.show_animation;
    public static int slideUpAnimation = R.anim.slide_up_animation;
    public static int snackbarAnimation = R.anim.snackbar_animation;
    public static int topArrow = R.anim.top_arrow;
}
