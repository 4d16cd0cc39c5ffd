/*
 * Account screen callbacks for progress, toasts, going back, refreshing and URL clicks, plus
 * quick-link navigation.
 */
package login;

import my.com.selmezo.hotlink.model.UrlModel;
import shop.QuickLinkNavigator;

public interface AccountView extends QuickLinkNavigator {
    void showProgress();
    void showToast(String toast);
    void navigateBack();
    void refresh();
    void onUrlClicked(UrlModel urlModel);
}
