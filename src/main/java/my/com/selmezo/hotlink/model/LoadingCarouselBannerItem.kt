/*
 * Builds a banner item with no content, passing nulls, zeros, false flags and empty strings;
 * isLoading always returns true.
 */
package my.com.selmezo.hotlink.model

class LoadingCarouselBannerItem: CarouselBannerItem(
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    false,
    0,
    null,
    false,
    "",
    0,
    false,
    null,
    null,
    ""
) {
    override fun isLoading() = true
}
