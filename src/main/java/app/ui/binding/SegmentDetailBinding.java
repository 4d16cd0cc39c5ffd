/*
 * Concrete data binding that shows one SegmentInformationItemModel: its item's title, its criteria
 * list in a RecyclerView, and its description. setViewModel stores the model, sets a dirty bit and
 * requests a rebind. Later, executeBindings takes and clears the bits under the object lock and
 * pushes the item's values through the ViewBindingAdapters helpers. invalidateAll marks everything
 * dirty, so the next pass rebinds every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import app.segment.SegmentInformationItemModel;
import my.com.selmezo.hotlink.model.CreditBalance;

public class SegmentDetailBinding extends SegmentBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final TextView descText;
    private final RecyclerView criteriaList;
    private final TextView titleText;
    // Bit 0: view model changed, bit 1: everything invalidated.
    private long dirtyFlags = -1;

    public SegmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots, one per tagged view, and the private constructor casts
        // them in order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SegmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (LinearLayout) bindings[0];
        // Each view's tag is cleared after lookup so the binding tags do not stay on the views.
        container.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        criteriaList = (RecyclerView) bindings[2];
        criteriaList.setTag(null);
        descText = (TextView) bindings[3];
        descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int ordinal) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12, the same id that setViewModel notifies, is accepted; any other id
        // returns false and nothing is stored.
        if (12 == variableId) {
            setViewModel((SegmentInformationItemModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(SegmentInformationItemModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and zeroing the flags under the lock means a setViewModel call that arrives
        // during binding marks a fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SegmentInformationItemModel viewModel = this.viewModel;
        String description = null;
        List<String> info = null;
        String title = null;
        boolean isInfo = false;
        String subtitle = null;
        // Mask 3 covers both the view-model bit and the invalidate-all bit, so either one triggers
        // a full recompute of all four views.
        if ((dirtyFlags & 3L) != 0L) {
            CreditBalance.Segment.Information item = null;
            if (viewModel != null) {
                item = viewModel.getItem();
            }
            if (item != null) {
                title = item.getTitle();
                info = item.getCriteria();
                subtitle = item.getDesc();
            }
            if (info != null) {
                isInfo = info.isEmpty();
            }
            // The negation makes the list visible unless criteria is an empty list. For example,
            // criteria ["a"] gives isEmpty false, so the list is shown; [] gives true, so it is
            // hidden; a null list leaves false, which flips to true, so it is shown.
            isInfo = !isInfo;
            description = subtitle;
        }
        if (((long) 3 & dirtyFlags) != 0) {
            ViewBindingAdapters.setTextAndVisibilityString(titleText, title);
            ViewBindingAdapters.setPlanListAdapterB(criteriaList, info);
            ViewBindingAdapters.setVisibilityFromBool(criteriaList, isInfo);
            ViewBindingAdapters.setTextAndVisibilityString(this.descText, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
