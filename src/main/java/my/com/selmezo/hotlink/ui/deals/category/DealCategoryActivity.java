/*
 * Shows the deal categories in a vertical list and hands the chosen one back to the launching
 * screen. The presenter is given the DealsModel from the launching intent while it is being set
 * up. When onCategorySelected fires, the category goes into a result intent with RESULT_OK and the
 * activity closes. Toolbar back and system back both run the base handling first and then log a
 * "Back" analytics event.
 */
package my.com.selmezo.hotlink.ui.deals.category;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.shared.lib.databinding.ActivityDealCategoryBinding;
import app.core.shared.lib.ui.BaseMvpActivity;

import my.com.selmezo.hotlink.model.DealCategory;
import my.com.selmezo.hotlink.model.DealsModel;
import my.com.selmezo.hotlink.model.HotlinkErrorModel;
import my.com.selmezo.hotlink.n.ErrorHandler;
import my.com.selmezo.hotlink.production.R;

public class DealCategoryActivity extends BaseMvpActivity<ActivityDealCategoryBinding, DealCategoryPresenter> implements DealCategoryView {
    private DealCategoryAdapter categoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_category;
    }

    @Override
    protected void setupPresenter(DealCategoryPresenter presenter) {
        presenter.attachView(this);
        // getSerializableExtra returns null when the extra is absent, so the presenter then gets a
        // null model, and the cast assumes any value stored under this key is a DealsModel.
        presenter.setDealsModel((DealsModel)getIntent().getSerializableExtra("my.com.selmezo.hotlink.DEALS_MODELS"));
    }

    @Override
    protected void onToolbarBackPressed() {
        super.onToolbarBackPressed();
        trackBackPress();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        trackBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryAdapter = new DealCategoryAdapter(analytics, getBinding());
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(categoryAdapter);
        setupDivider();

        setupToolbar(getToolbar());
    }

    private void setupDivider(){
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        int insetSize = getResources().getDimensionPixelSize(R.dimen.deals_category_divider_padding);

        Drawable divider = ContextCompat.getDrawable(this, R.drawable.light_list_divider);
        // Insets only the left edge by the dimension value, so each divider starts indented and
        // runs to the right edge.
        divider = new InsetDrawable(divider, insetSize, 0, 0, 0);
        decoration.setDrawable(divider);

        getBinding().recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onCategorySelected(DealCategory category) {
        Intent data = new Intent();
        // The caller reads the category back under this exact key, so the key must match on both
        // sides.
        data.putExtra("my.com.selmezo.hotlink.DEAL_SELECTED_CATEGORY", category);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public String getScreenName() {
        return "Deals Category";
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void showError(HotlinkErrorModel error) {
        ErrorHandler.handle(this,error);
    }

    @Override
    public String getSectionName() {
        return "Deals";
    }

    /**
     * Uses getScreenName, so the event is filed under "Deals Category".
     */
    private void trackBackPress(){
        analytics.trackEvent(getScreenName(), "Back");
    }

}
