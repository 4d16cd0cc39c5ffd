/*
 * Fills a quick-link section from a plain view model: the list receives the quick links together
 * with the model's navigator, and two text views receive the title and subtitle. Nothing is
 * observed, so the values are read only on a pass after setViewModel (flag 1) or invalidateAll
 * (flag 2). Later changes inside the model reach the views only when the model is set again or the
 * binding is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import hotlink.quicklink.HeaderState;
import hotlink.quicklink.NewToHotlinkQuickLinkSectionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import java.util.List;

public class ListItemBinding extends ListHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    public ListItemBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 root, 1 count view, 2 title view, 3 item list; none is found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Zero local fields, since nothing is observed; this matches onFieldChange returning
        // false.
        super(bindingComponent, view, 0, (RecyclerView) objArr[3], (TextView) objArr[2], (TextView) objArr[1]);
        mDirtyFlags = -1;
        rootLayout = (LinearLayout) objArr[0];
        rootLayout.setTag(null);
        itemList.setTag(null);
        titleView.setTag(null);
        countView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int p0, Object p1, int p2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((NewToHotlinkQuickLinkSectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NewToHotlinkQuickLinkSectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewToHotlinkQuickLinkSectionViewModel viewModel = this.viewModel;
        List quickLinkList = null;
        String countView = null;
        HeaderState headerState = null;
        String subTitleView = null;
        // Either flag re-reads all four values, so there is no finer mask to keep in step.
        long dirtyFlags = flags & 3;
        if (dirtyFlags != 0) {
            // With a null model all four values stay null and are passed on to the views as null.
            if (viewModel != null) {
                quickLinkList = viewModel.getQuickLinks();
                // The model's getTitle result goes to countView and its getSubTitle result to
                // titleView.
                countView = viewModel.getTitle();
                headerState = viewModel.getNavigator();
                subTitleView = viewModel.getSubTitle();
            }
        }

        if (dirtyFlags != 0) {
            // The list adapter receives the items and the navigator's header state in one call.
            ViewBindingAdapters.setItems(this.itemList, quickLinkList, headerState);
            ViewBindingAdapters.bindText(this.titleView, subTitleView);
            TextViewBindingAdapter.setText(this.countView, countView);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 alone satisfies the mask of 3 in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
