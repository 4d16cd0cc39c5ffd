/*
 * Concrete binding for a shimmer placeholder grid: a ShimmerFrameLayout root with six cards found
 * by id. It has no variables and observes no LiveData, so binding only tracks whether a pass is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerCardGridBinding extends CardGridBinding {
    private static final ViewDataBinding.IncludedLayouts noBindingIds = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Each card id maps to its index in the bindings array. The constructor reads the same
        // indices to hand the cards to CardGridBinding in first-to-sixth order; for example,
        // cardFourth is index 1 and becomes the fourth card argument.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.cardFourth, 1);
        viewsWithIds.put(ResourceIds.cardThird, 2);
        viewsWithIds.put(ResourceIds.cardFirst, 3);
        viewsWithIds.put(ResourceIds.cardFifth, 4);
        viewsWithIds.put(ResourceIds.cardSecond, 5);
        viewsWithIds.put(ResourceIds.cardSixth, 6);
    }

    private final ShimmerFrameLayout shimmerLayout;

    private long dirtyFlags=-1L;

    public ShimmerCardGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, noBindingIds, viewsWithIds));
    }

    private ShimmerCardGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing is observed.
        super(bindingComponent, root, 0, (CardView) bindings[3], (CardView) bindings[5],
                (CardView) bindings[2], (CardView) bindings[1], (CardView) bindings[4], (CardView) bindings[6]);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit, so hasPendingBindings reports true until
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; there are no values to push to the views.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;

    }
}
