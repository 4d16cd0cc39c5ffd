/*
 * Wraps an already inflated layout whose root and five tagged children become the five views of
 * AnimatedCardBinding. It observes no data and takes no variables, so a rebind does nothing beyond
 * clearing the pending state. The constructor collects the views, clears their tags, registers
 * itself on the root and then requests the first rebind, which executeBindings later completes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of fragment_unlocked_rewards: maps its tagged views into the fields of AnimatedCardBinding.
 */
public class FragmentUnlockedRewardsBinding extends AnimatedCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 marks a full rebind
    private long mDirtyFlags = -1L;

    public FragmentUnlockedRewardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of binding slots mapBindings fills: the root at index 0 and the five
        // views at 1 to 5, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentUnlockedRewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (LinearLayout) bindings[4]
            , (CardView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        this.animationView.setTag(null);
        this.contentLayout.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised, so every call reports the variable as unused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
