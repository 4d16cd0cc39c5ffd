package my.com.selmezo.hotlink.ui.deals.category;

import java.util.ArrayList;
import java.util.List;

import app.core.shared.lib.ui.BasePresenter;
import my.com.selmezo.hotlink.model.DealCategory;
import my.com.selmezo.hotlink.model.DealsModel;

/**
 * Holds the deal categories of the deals model the picker was opened with and hands the picked
 * one to the screen.
 */
public class DealCategoryPresenter extends BasePresenter<DealCategoryView> {

    private final List<DealCategory> categories = new ArrayList<>();

    /**
     * A null model, or one without categories, leaves the list empty.
     */
    public void setDealsModel(DealsModel dealsModel) {
        categories.clear();
        if (dealsModel != null && dealsModel.getCategories() != null) {
            categories.addAll(dealsModel.getCategories());
        }
    }

    public List<DealCategory> getCategories() {
        return categories;
    }

    public void onCategoryClicked(DealCategory category) {
        if (getView() != null) {
            getView().onCategorySelected(category);
        }
    }
}
