/*
 * Dimension resource ids from R.dimen, kept in public static fields that are not final. They hold
 * ids, not sizes: a caller reads the size through Resources, with getDimension for a float in
 * pixels, or with getDimensionPixelSize or getDimensionPixelOffset for an int that is rounded or
 * truncated.
 */
package app.resources2;

/**
 * Dimension resource ids, read from R.
 */
public abstract class DimenRes {

    /**
     * Field names are the resource names in camel case, so actionBarElevation maps to
     * action_bar_elevation; dimen_default keeps the resource's own spelling.
     */
    public static int actionBarElevation = R.dimen.action_bar_elevation;
    public static int arrowBottomMargin = R.dimen.arrow_bottom_margin;
    public static int arrowTopMargin = R.dimen.arrow_top_margin;
    public static int centerArrowOffset = R.dimen.center_arrow_offset;
    public static int compact = R.dimen.compact;
    public static int defaultStatusDimen = R.dimen.default_status_dimen;
    public static int defaultTopMargin = R.dimen.default_top_margin;
    public static int dimen_default = R.dimen.dimen_default;
    public static int emptyTextSize = R.dimen.empty_text_size;
    public static int esimCompatibleSpacing = R.dimen.esim_compatible_spacing;
    public static int esimStatusPadding = R.dimen.esim_status_padding;
    public static int esimStatusTopMargin = R.dimen.esim_status_top_margin;
    public static int favouriteLocationSpacing = R.dimen.favourite_location_spacing;
    public static int filtersHiddenPadding = R.dimen.filters_hidden_padding;
    public static int filtersVisiblePadding = R.dimen.filters_visible_padding;
    /**
     * The tutorial margins are separate resources, one each for the internet menu, the menu bar,
     * the passes and the rewards menu.
     */
    public static int internetMenuTutorialMargin = R.dimen.internet_menu_tutorial_margin;
    public static int matchedStatusDimen = R.dimen.matched_status_dimen;
    public static int menuBarTutorialMargin = R.dimen.menu_bar_tutorial_margin;
    public static int myRewardsCardRadius = R.dimen.my_rewards_card_radius;
    public static int pagerPageMargin = R.dimen.pager_page_margin;
    public static int pagerPeekOffset = R.dimen.pager_peek_offset;
    public static int passesTutorialMargin = R.dimen.passes_tutorial_margin;
    public static int planLayoutTopMargin = R.dimen.plan_layout_top_margin;
    public static int quicklinkItemRadius = R.dimen.quicklink_item_radius;
    public static int rewardsMenuTutorialMargin = R.dimen.rewards_menu_tutorial_margin;
    public static int rewardsMenuTutorialOffset = R.dimen.rewards_menu_tutorial_offset;
    public static int rewardsSectionRadius = R.dimen.rewards_section_radius;
    public static int sliderOffset = R.dimen.slider_offset;
    public static int strokeWidth = R.dimen.stroke_width;
    /**
     * Text sizes read with getDimension come back in pixels; passing them to TextView.setTextSize
     * needs TypedValue.COMPLEX_UNIT_PX, since its one-argument form expects scaled pixels.
     */
    public static int textSize = R.dimen.text_size;
    public static int titlePadding = R.dimen.title_padding;
    public static int tooltipTopOffset = R.dimen.tooltip_top_offset;
    /**
     * Each tutorial size is its own resource. The card and corner radii, the text size and the
     * quick-link text size, and the two text offsets can all differ, so change each one you mean
     * to.
     */
    public static int tutorialCardRadius = R.dimen.tutorial_card_radius;
    public static int tutorialCornerRadius = R.dimen.tutorial_corner_radius;
    public static int tutorialHighlightPadding = R.dimen.tutorial_highlight_padding;
    public static int tutorialHorizontalMargin = R.dimen.tutorial_horizontal_margin;
    public static int tutorialQuickLinkTextOffset = R.dimen.tutorial_quick_link_text_offset;
    public static int tutorialQuickLinkTextSize = R.dimen.tutorial_quick_link_text_size;
    public static int tutorialTextOffset = R.dimen.tutorial_text_offset;
    public static int tutorialTextSize = R.dimen.tutorial_text_size;
    public static int webViewFontSize = R.dimen.web_view_font_size;
}
