/*
 * Binds activity_deal_category's views for BaseMvpActivity, which calls the static bind(View) by
 * reflection with the content view's first child. The constructor is private, so bind is the only
 * way to build one.
 */
package app.core.shared.lib.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.ui.deals.category.DealCategoryPresenter;

/**
 * The views of activity_deal_category: the toolbar and the list of categories.
 */
public class ActivityDealCategoryBinding extends MvpBinding<DealCategoryPresenter> {

    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    private ActivityDealCategoryBinding(View root, Toolbar toolbar, RecyclerView recyclerView) {
        super(root);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public static ActivityDealCategoryBinding bind(View root) {
        // findViewById gives null for an id the layout lacks, so either field can be null.
        return new ActivityDealCategoryBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.recyclerView));
    }
}
