/*
 * Binds activity_deal_filter's views for BaseMvpActivity, which calls the static bind(View) by
 * reflection with the content view's first child. The private constructor leaves bind as the only
 * entry.
 */
package app.core.shared.lib.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.ui.deals.filter.DealFilterPresenter;

/**
 * The views of activity_deal_filter: the toolbar and the list of filters.
 */
public class ActivityDealFilterBinding extends MvpBinding<DealFilterPresenter> {

    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    private ActivityDealFilterBinding(View root, Toolbar toolbar, RecyclerView recyclerView) {
        super(root);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public static ActivityDealFilterBinding bind(View root) {
        // An id missing from the layout leaves its field null.
        return new ActivityDealFilterBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.recyclerView));
    }
}
