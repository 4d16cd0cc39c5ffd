/*
 * Binds the card actions layout to a LivenessViewModel2 whose only use is the action button, where
 * a click calls retry on whichever view model is current. Bindings do view work only on a full
 * invalidation (dirty bit 2), which attaches the click listener. Setting the view model sets bit 1
 * and requests a rebind. No LiveData or observable field is watched, so onFieldChange returns
 * false for every input.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.ViewIds;
import callback.ClickListener;
import app.faceid.viewmodel.LivenessViewModel2;

public class CardActionsImpl extends CardActionsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView mboundView0;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public CardActionsImpl(DataBindingComponent bindingComponent, View root) {
        // Ten views are collected: index 0 is the root card, 1 is the action button found by its
        // layout tag, and 2 to 9 are found through the ids mapped in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CardActionsImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing is observed.
        super(bindingComponent, root, 0
         , (AppCompatButton) bindings[1]
         , (LinearLayout) bindings[5]
         , (CardView) bindings[4]
         , (LinearLayout) bindings[7]
         , (CardView) bindings[6]
         , (LinearLayout) bindings[9]
         , (CardView) bindings[8]
         , (TextView) bindings[3]
         , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener is created once here and reattached on each full bind.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {

            setViewModel((LivenessViewModel2) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(LivenessViewModel2 Vm) {
        this.viewModel = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The field is copied to a local so one read is both null-checked and used; sourceId is
        // ignored, and a click with no view model does nothing.
        LivenessViewModel2 tmpViewModel = viewModel;
        if (tmpViewModel != null) {
            tmpViewModel.retry();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For example, after setViewModel alone dirtyFlags is 1 and 1 & 2 = 0, so nothing is
        // rebound; the listener still reaches the new view model because onClick reads the field
        // when clicked.
        if ((dirtyFlags & 2L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.titleText, 2);
        sViewsWithIds.put(ViewIds.subtitleText, 3);
        sViewsWithIds.put(ViewIds.firstCard, 4);
        sViewsWithIds.put(ViewIds.firstContainer, 5);
        sViewsWithIds.put(ViewIds.secondCard, 6);
        sViewsWithIds.put(ViewIds.secondContainer, 7);
        sViewsWithIds.put(ViewIds.thirdCard, 8);
        sViewsWithIds.put(ViewIds.thirdContainer, 9);
    }

}
