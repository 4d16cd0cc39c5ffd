package my.com.selmezo.hotlink.h;

import my.com.selmezo.hotlink.utils.DialogHost;

/**
 * Presenter of the happy hour upsell screen: closing the thank-you dialog or an error that ends
 * the flow closes the screen; other dialogs leave it open.
 */
public class UpsellPresenter extends BaseDialogPresenter<DialogHost> {

    public static final String THANK_YOU_TAG = "dialogThankYou";
    public static final String ERROR_THEN_FINISH_TAG = "dialogErrorThenFinish";

    @Override
    protected boolean closesScreen(String dialogTag) {
        return THANK_YOU_TAG.equals(dialogTag) || ERROR_THEN_FINISH_TAG.equals(dialogTag);
    }
}
