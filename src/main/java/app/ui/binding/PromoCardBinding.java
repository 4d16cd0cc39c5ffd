/*
 * Binds one claimed-deal card. Once a view model is set, the next rebind copies its name, about
 * text, end date text and image url into the image and three text views, and routes a tap on the
 * whole card to the view model's onDealClicked. A single dirty-flag word, guarded by the binding's
 * own lock, is the only shared state. invalidateAll and setViewModel set bits and request a
 * rebind, and executeBindings takes and clears those bits before it writes the views. No field is
 * observed, so only a new view model or a full invalidation refreshes the card.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.rewards2.RewardsDealsClaimedItemViewModel;

/**
 * Binding of item_rewards_revamp_deals_claimed: maps its tagged views into the fields of ItemCardBinding and holds its variable.
 */
public class PromoCardBinding extends ItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 marks a variable change, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public PromoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five slots: slot 0 is the root and slots 1 to 4 are the
        // image and three text views. The private constructor casts them in that same order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PromoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on means no observable fields are registered, which is why onFieldChange
        // can only return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // The binding tags were only needed to find these views during mapping, so they are reset
        // to null. setRootTag then ties the root to this binding.
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // This starts with the full-rebind bit set, so the first executeBindings writes every view
        // even before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x2 alone already passes the 0x3 mask
            // in executeBindings.
            mDirtyFlags = 0x2L;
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
        // Only variable id 12 is accepted; any other id returns false. A value that is not a
        // RewardsDealsClaimedItemViewModel fails the cast.
        if (12 == variableId) {
            setViewModel((RewardsDealsClaimedItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RewardsDealsClaimedItemViewModel value) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // value.
        this.viewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A single listener object is created on first need and then re-pointed at each new view
     * model, instead of being allocated on every rebind.
     */
    private OnDealClickedListenerImpl mViewModelOnDealClicked;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock. A change that arrives while the views
        // are being written then sets a fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RewardsDealsClaimedItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelName = null;
        java.lang.String viewModelAbout = null;
        java.lang.String viewModelEndDateText = null;
        java.lang.String viewModelImageUrl = null;
        OnDealClickedListenerImpl viewModelOnDealClicked = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model every value stays null, so each adapter below receives null.
            if (viewModel != null) {
                // read viewModel.getName
                viewModelName = viewModel.getName();
                // read viewModel.getAbout
                viewModelAbout = viewModel.getAbout();
                // read viewModel.getEndDateText
                viewModelEndDateText = viewModel.getEndDateText();
                // read viewModel.getImageUrl
                viewModelImageUrl = viewModel.getImageUrl();
                // read viewModel::onDealClicked
                viewModelOnDealClicked = ((mViewModelOnDealClicked == null) ? (mViewModelOnDealClicked = new OnDealClickedListenerImpl()) : mViewModelOnDealClicked).setValue(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener goes on the root, so a tap anywhere on the card reaches it.
            ViewBindingAdapters.setSafeClick(this.getRoot(), viewModelOnDealClicked);
            ViewBindingAdapters.loadImageUrlOrHide(this.iconImage, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelAbout);
            TextViewBindingAdapter.setText(this.timeText, viewModelEndDateText);
        }
    }

    /**
     * Forwards a click to the model it was last given. setValue(null) returns null, so the binding
     * then passes no listener; setValue(vm) returns this same instance.
     */
    public static class OnDealClickedListenerImpl implements View.OnClickListener {
        private RewardsDealsClaimedItemViewModel value;

        public OnDealClickedListenerImpl setValue(RewardsDealsClaimedItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // This relies on value being non-null, which holds because the binding only installs
            // this listener when setValue returned it.
            this.value.onDealClicked(view);
        }
    }
}
