/*
 * Binds a claimed-reward card row to RewardsVoucherClaimedItemViewModel by calling plain getters
 * rather than observing anything. setViewModel and invalidateAll set a dirty bit and request a
 * rebind. executeBindings then takes and clears the bits under the object lock and reads the
 * model. It derives two icon flags from segmentVoucher and largeScreenDevice, then pushes text,
 * images, visibility and one reused click handler into the views. No observables are registered,
 * so later model changes reach the views only after setViewModel or invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.ResourceIds;
import app.rewards2.RewardsVoucherClaimedItemViewModel;

@SuppressWarnings("unchecked")
public class ItemCardBinding2 extends IconRowBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only one view is found by resource id: ResourceIds.cardLabelText is put in slot 8 of the
     * array mapBindings fills. The other slots come from the layout's own view tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.cardLabelText, 8);
    }

    private final androidx.cardview.widget.CardView cardView;
    private final TextView firstText;
    private final TextView secondText;
    private CardClickHandler mClickListener;

    public ItemCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8. mapBindings walks the root once and returns the views that
        // the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
        );
        // Clears the tag mapBindings used to locate each view, leaving the view tags free. The
        // same is done for every tag-located view field below.
        this.leftIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.firstText = (TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[5];
        this.secondText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must come last, once every field is assigned. It sets the full-refresh bit 0x2 and
        // requests the first bind, replacing the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 alone is enough because executeBindings treats either
            // 0x1 or 0x2 as a reason to re-read every field.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 12 is the only variable accepted. A value of another type sent with id 12 fails the
        // cast with ClassCastException, and any other id returns false.
        if (12 == variableId) {
            setViewModel((RewardsVoucherClaimedItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RewardsVoucherClaimedItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 marks the model as replaced. The lock stops this OR from racing with
            // executeBindings, which reads and clears mDirtyFlags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of variable 12 are notified before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor passes a local field count of 0, so no observable is ever
        // registered to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a bit set while views are being written
        // survives for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailUrl = null;
        RewardsVoucherClaimedItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelQuantityText = null;
        CardClickHandler androidxDatabindingViewDataBindingSafeUnboxViewModelSegmentVoucherViewModelClickHandlerWithViewModelViewModel = null;
        java.lang.String viewModelShortTitle = null;
        boolean viewModelLargeScreenDevice = false;
        java.lang.String viewModelExpiryText = null;
        boolean viewModelSegmentVoucher = false;
        boolean viewModelSegmentVoucherAndNotLargeScreen = false;
        boolean viewModelSegmentVoucherAndLargeScreen = false;

        // 0x3 is the model bit or the full-refresh bit. With neither set, nothing is read and the
        // views are left untouched.
        if (((dirtyFlags & 0x3L) != 0L)) {


            // With a null model, all strings stay null, both booleans stay false and the click
            // variable stays null. The card's texts and image are then bound from null and its
            // click listener is removed.
            if (viewModel != null) {
                // read viewModel.thumbnailUrl
                viewModelThumbnailUrl = viewModel.getThumbnailUrl();

                // the click handler is created once and reused
                CardClickHandler viewModelClickHandler = mClickListener;
                if (viewModelClickHandler == null) {
                    viewModelClickHandler = new CardClickHandler();
                    mClickListener = viewModelClickHandler;
                }
                // setValue returns null only for a null model. Here the model is non-null, so the
                // reused handler itself comes back, now pointing at the current model.
                androidxDatabindingViewDataBindingSafeUnboxViewModelSegmentVoucherViewModelClickHandlerWithViewModelViewModel = viewModelClickHandler.setValue(viewModel);
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.quantityText
                viewModelQuantityText = viewModel.getQuantityText();
                // read viewModel.segmentVoucher
                viewModelSegmentVoucher = viewModel.isSegmentVoucher();
                // read viewModel.shortTitle
                viewModelShortTitle = viewModel.getShortTitle();
                // read viewModel.expiryText
                viewModelExpiryText = viewModel.getExpiryText();


            }
            // Records the branch taken: 0x28 for a segment voucher, 0x14 otherwise. Only the 0x28
            // case goes on to read largeScreenDevice.
            if (((dirtyFlags & 0x3L) != 0L)) {
                if (viewModelSegmentVoucher) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }
        }

        // Runs only for segment vouchers. A non-segment voucher never calls isLargeScreenDevice,
        // and the flag stays false.
        if ((dirtyFlags & 0x28L) != 0) {
            if (viewModel != null) {
                // read viewModel.largeScreenDevice
                viewModelLargeScreenDevice = viewModel.isLargeScreenDevice();
            }
            // Inside this block 0x8 is always set, because 0x28 is only ORed in as a pair. The
            // value is therefore just the negation of largeScreenDevice.
            viewModelSegmentVoucherAndNotLargeScreen = (dirtyFlags & 0x8L) != 0 ? !viewModelLargeScreenDevice : false;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // both icon flags stay false unless this is a segment voucher
            if (!viewModelSegmentVoucher) {
                viewModelSegmentVoucherAndNotLargeScreen = false;
            }
            if (viewModelSegmentVoucher) {
                // Example: segmentVoucher true and largeScreenDevice false give a center flag of
                // true and a right flag of false. largeScreenDevice true flips both. A non-segment
                // voucher leaves both false, so at most one of the two flags is ever true.
                viewModelSegmentVoucherAndLargeScreen = viewModelLargeScreenDevice;
            }
        }

        // All views are written in a single block, so a change to any model field rewrites every
        // view on the card.
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail URL is passed as read, including null when there is no model.
            ViewBindingAdapters.loadImageUrlOrHide(this.leftIcon, viewModelThumbnailUrl);
            ViewBindingAdapters.setVisibilityInvisibleIf(this.centerIcon, viewModelSegmentVoucherAndNotLargeScreen);
            ViewBindingAdapters.setVisibilityInvisibleIf(this.rightIcon, viewModelSegmentVoucherAndLargeScreen);
            // A null listener here removes any earlier click handler from the card.
            this.cardView.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxViewModelSegmentVoucherViewModelClickHandlerWithViewModelViewModel);
            TextViewBindingAdapter.setText(this.firstText, viewModelShortTitle);
            ViewBindingAdapters.setTextAndVisibilityString(this.secondText, viewModelQuantityText);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.valueText, viewModelExpiryText);
        }
    }

    // callback impls
    public static class CardClickHandler implements View.OnClickListener {
        /**
         * One instance is shared by every bind of this binding. It holds whichever model the last
         * setValue call passed.
         */
        private RewardsVoucherClaimedItemViewModel viewModel;

        public CardClickHandler setValue(RewardsVoucherClaimedItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Null in, null out: a missing model leads the caller to clear the card's listener
            // rather than install one with no model to call.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model's onVoucherClicked.
            this.viewModel.onVoucherClicked(view);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L): viewModel.segmentVoucher is false
        flag 3 (0x8L), flag 5 (0x20L): viewModel.segmentVoucher is true
    flag mapping end*/
}
