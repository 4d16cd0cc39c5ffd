package my.com.selmezo.hotlink.ui.booster.adapter;

/**
 * Told when the click on a booster row has been dealt with (claimed or failed), so the list takes
 * clicks again.
 */
public interface ItemClickListener {

    void onClickHandled();
}
