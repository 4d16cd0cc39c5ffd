/*
 * Keeps typed references to the views of one inflated layout: bind looks up the toolbar and the
 * list by id under the given root and keeps all three in final fields.
 */
package my.com.selmezo.hotlink.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import my.com.selmezo.hotlink.production.R;

/**
 * The views of activity_upsell_booster: the toolbar and the list of boosters.
 */
public class ActivityUpsellBoosterBinding implements ViewBinding {

    private final View root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    private ActivityUpsellBoosterBinding(View root, Toolbar toolbar, RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * An id missing under root leaves that field null rather than failing, and getRoot later
     * returns this same root view.
     */
    public static ActivityUpsellBoosterBinding bind(View root) {
        return new ActivityUpsellBoosterBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.recyclerView));
    }
}
