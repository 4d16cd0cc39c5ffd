/*
 * Item view callbacks for click, long click and a positioned text action, plus quick-link
 * navigation.
 */
package ui.listener;

import android.view.View;

import shop.QuickLinkNavigator;

public interface ItemViewCallback extends QuickLinkNavigator {
    void onItemClick(View view);
    void onItemAction(int position, String text);
    void onItemLongClick(View view);
}
