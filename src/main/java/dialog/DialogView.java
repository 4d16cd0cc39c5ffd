/*
 * Dialog callbacks for dismissal and confirmation, plus quick-link navigation.
 */
package dialog;

import shop.QuickLinkNavigator;

public interface DialogView extends QuickLinkNavigator {
    void dismiss();
    void onConfirm();
}
