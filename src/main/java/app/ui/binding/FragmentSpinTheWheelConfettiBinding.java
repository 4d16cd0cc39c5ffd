/*
 * Binds a confetti reward card to SpinTheWheelConfettiViewModel. Most of the views come from
 * LottieCardBinding, and two extra text views are held here. Five LiveData values each have a
 * registration slot and a dirty bit. onFieldChange turns a slot number into its bit.
 * executeBindings first reads every value whose group is dirty, then writes those groups to the
 * views. The three click listener objects are created once and re-pointed at each new view model,
 * so a swap never leaves a listener on the old model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.binding.adapters.ViewBindingAdapters;
import app.spinwheel.SpinTheWheelConfettiViewModel;

/**
 * Binding of fragment_spin_the_wheel_confetti: maps its tagged views into the fields of
 * LottieCardBinding and binds them to the SpinTheWheelConfettiViewModel (variable 12).
 */
public class FragmentSpinTheWheelConfettiBinding extends LottieCardBinding {

    /**
     * No included layouts and no id-only views, so mapBindings finds every view through its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    // Dirty bits: 0x1 productTitleText, 0x2 obtainableText, 0x4 showRedeemState, 0x8
    // purchaseTextLabel, 0x10 ctaLabel, 0x20 a new view model, 0x40 a full rebind.
    private long mDirtyFlags = -1L;
    /**
     * Created on the first bind that has a view model, then reused; each bind re-points them at
     * the current model.
     */
    private CloseClickListener closeClickListener;
    private RedirectClickListener redirectClickListener;
    private RedeemClickListener redeemClickListener;

    public FragmentSpinTheWheelConfettiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, eight views handed to LottieCardBinding, and the two text
        // views at 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSpinTheWheelConfettiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one LiveData observation slot for each of the five observed values.
        super(bindingComponent, root, 5
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (NestedScrollView) bindings[2]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[7]
            , (LottieAnimationView) bindings[1]
            , (LinearLayout) bindings[8]
            , (CardView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.animationView.setTag(null);
        this.scrollView.setTag(null);
        this.imageView.setTag(null);
        this.cardView.setTag(null);
        this.frameLayout.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        // Tags are cleared before this, so the root now carries only this binding's tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        // Variable id 12 is the view model; any other id is not set here.
        if (12 == variableId) {
            setViewModel((SpinTheWheelConfettiViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the model in the field inherited from LottieCardBinding. It sets bit 0x20, so the
     * next executeBindings re-reads all five values and rebinds the listeners.
     */
    public void setViewModel(@Nullable SpinTheWheelConfettiViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of variable 12 before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the registration slots in executeBindings; only field id 0,
        // the LiveData value itself, marks the binding dirty.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            // The slot number becomes the bit; for example, slot 3 (purchaseTextLabel) gives 1 <<
            // 3 = 0x8.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a LiveData change during binding leaves its
            // bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpinTheWheelConfettiViewModel viewModel = this.viewModel;
        String productTitleText = null;
        String obtainableText = null;
        boolean showRedeemState = false;
        String purchaseTextLabel = null;
        String ctaLabel = null;
        CloseClickListener viewModelCloseClick = null;
        RedirectClickListener viewModelRedirectClick = null;
        RedeemClickListener viewModelRedeemClick = null;

        // Each branch mask includes 0x20 and 0x40, so a view model swap or invalidateAll
        // refreshes every branch.
        if ((dirtyFlags & 0x61L) != 0) {
            LiveData<String> liveData = viewModel != null ? viewModel.getProductTitleText() : null;
            // Re-registering on every refresh moves slot 0 onto the current model's LiveData, or
            // releases it when the model is null.
            updateLiveDataRegistration(0, liveData);
            productTitleText = liveData != null ? liveData.getValue() : null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            LiveData<String> liveData = viewModel != null ? viewModel.getObtainableText() : null;
            updateLiveDataRegistration(1, liveData);
            obtainableText = liveData != null ? liveData.getValue() : null;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            LiveData<Boolean> liveData = viewModel != null ? viewModel.getShowRedeemState() : null;
            updateLiveDataRegistration(2, liveData);
            // A null Boolean, or no view model, unboxes to false.
            showRedeemState = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            LiveData<String> liveData = viewModel != null ? viewModel.getPurchaseTextLabel() : null;
            updateLiveDataRegistration(3, liveData);
            purchaseTextLabel = liveData != null ? liveData.getValue() : null;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            LiveData<String> liveData = viewModel != null ? viewModel.getCtaLabel() : null;
            updateLiveDataRegistration(4, liveData);
            ctaLabel = liveData != null ? liveData.getValue() : null;
        }
        // Without a view model the listeners stay null, so the views lose their click listeners.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
            // The listener is created lazily, so a binding that never gets a view model allocates
            // none.
            if (closeClickListener == null) {
                closeClickListener = new CloseClickListener();
            }
            // bind returns the listener itself because the model here is non-null; this value is
            // what the click views receive.
            viewModelCloseClick = closeClickListener.bind(viewModel);
            if (redirectClickListener == null) {
                redirectClickListener = new RedirectClickListener();
            }
            viewModelRedirectClick = redirectClickListener.bind(viewModel);
            if (redeemClickListener == null) {
                redeemClickListener = new RedeemClickListener();
            }
            viewModelRedeemClick = redeemClickListener.bind(viewModel);
        }

        // Writes happen after every read, each under the same mask as its read. For example, if
        // only 0x8 is dirty, only mboundView9's text is rewritten.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productTitleText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, obtainableText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.linearLayout, showRedeemState);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, purchaseTextLabel);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ctaLabel);
        }
        // Close goes on the image, redirect on the card, and redeem on view 10. When the model is
        // null the locals are still null, so the listeners are cleared.
        if ((dirtyFlags & 0x60L) != 0) {
            this.imageView.setOnClickListener(viewModelCloseClick);
            this.cardView.setOnClickListener(viewModelRedirectClick);
            this.mboundView10.setOnClickListener(viewModelRedeemClick);
        }
    }
    // Listener Stub Implementations

    public static class CloseClickListener implements View.OnClickListener {
        private SpinTheWheelConfettiViewModel viewModel;

        public CloseClickListener bind(SpinTheWheelConfettiViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The listener is attached only after a bind with a non-null model; when the model
            // becomes null the view's listener is set to null instead, so the model here is not
            // null.
            this.viewModel.onCloseClick(arg0);
        }
    }

    /**
     * Same pattern as CloseClickListener, forwarding to onRedirectClick.
     */
    public static class RedirectClickListener implements View.OnClickListener {
        private SpinTheWheelConfettiViewModel viewModel;

        public RedirectClickListener bind(SpinTheWheelConfettiViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onRedirectClick(arg0);
        }
    }

    /**
     * Same pattern as CloseClickListener, forwarding to onRedeemClick.
     */
    public static class RedeemClickListener implements View.OnClickListener {
        private SpinTheWheelConfettiViewModel viewModel;

        public RedeemClickListener bind(SpinTheWheelConfettiViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onRedeemClick(arg0);
        }
    }
}
