package my.com.selmezo.hotlink.ui.deals.category;

import my.com.selmezo.hotlink.model.DealCategory;
import my.com.selmezo.hotlink.model.HotlinkErrorModel;

/**
 * The deal category picker, as its presenter sees it.
 */
public interface DealCategoryView {

    void onCategorySelected(DealCategory category);

    void showMessage(String message);

    void showError(HotlinkErrorModel error);

    String getScreenName();

    String getSectionName();
}
