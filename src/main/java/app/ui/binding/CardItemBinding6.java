/*
 * Binds one card item layout to a VoucherItemViewModel. The public constructor collects the
 * layout's views into a 14-slot array, hands six of them to the ProfileItemBinding base, keeps the
 * rest as private fields, then forces a first full bind. Three bits in dirtyFlags record what
 * changed: 0x1 for the observed expiry-text LiveData, 0x2 for a new view model and 0x4 for a full
 * rebind. executeBindings reads and clears these bits under the object lock, then writes only the
 * views whose inputs changed. Two reusable click listener objects forward taps on the card and on
 * mEmailText to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import voucher.VoucherItemViewModel;

public class CardItemBinding6 extends ProfileItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingComponent = null;

    /**
     * Maps the cardContentLayout view id to array slot 13, so mapBindings finds that view by id;
     * the static block below fills it once per class load.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView title;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView subtitle;
    @NonNull
    private final CardView card;
    @NonNull
    private final TextView leftLabel;
    @NonNull
    private final TextView rightLabel;
    @NonNull
    private final TextView footerLabel;
    // variables
    @Nullable
    private PrimaryClickListener primaryClickListener;
    /**
     * Both listener fields start null. Each is created on the first pass with a non-null view
     * model and then reused; later passes only change the model it forwards to.
     */
    @Nullable
    private SecondaryClickListener secondaryClickListener;

    // dirty flag
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(ResourceIds.cardContentLayout, 13);
    }

    public CardItemBinding6(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // The array has 14 slots, 0 to 13. Slot 13 comes from viewIdMap, and the other slots come
        // from the layout's binding tags.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 14, bindingComponent, viewIdMap));
    }

    private CardItemBinding6(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // The 1 is the number of observable slots this binding uses; slot 0 holds the expiry-text
        // LiveData registered in executeBindings. The six views are passed in the order of the
        // base constructor's parameters.
        super(component, view, 1
                , (ImageView) objects[3]
                , (ImageView) objects[8]
                , (TextView) objects[6]
                , (TextView) objects[10]
                , (TextView) objects[7]
                , (ConstraintLayout) objects[13]
        );
        // Each tagged view has its tag reset to null once it is held in a field; the view in slot
        // 13 is not touched.
        this.mAvatarImage.setTag(null);
        this.mBadgeImage.setTag(null);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.title = (TextView) objects[1];
        this.title.setTag(null);
        this.divider = (View) objects[11];
        this.divider.setTag(null);
        this.subtitle = (TextView) objects[12];
        this.subtitle.setTag(null);
        this.card = (CardView) objects[2];
        this.card.setTag(null);
        this.leftLabel = (TextView) objects[4];
        this.leftLabel.setTag(null);
        this.rightLabel = (TextView) objects[5];
        this.rightLabel.setTag(null);
        this.footerLabel = (TextView) objects[9];
        this.footerLabel.setTag(null);
        this.mNameText.setTag(null);
        this.mEmailText.setTag(null);
        this.mRoleText.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(view);
        // dirtyFlags starts as -1, with every bit set. invalidateAll replaces that with 0x4 and
        // schedules the first executeBindings, so every view is written once even if no view model
        // is ever set.
        invalidateAll();
    }

    /**
     * Called when the expiry-text LiveData in slot 0 changes. Only fieldId 0 sets bit 0x1 and
     * returns true, which makes the base class schedule a rebind; any other id is ignored.
     */
    private boolean onViewModelChanged(androidx.lifecycle.MutableLiveData LiveData_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is observed; any other slot returns false and causes no work.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged; other ids return false.
        if (12 == variableId) {
            setViewModel((VoucherItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VoucherItemViewModel ViewModel) {
        // The field is set before the bit, so the rebind that follows reads the new model. Bit 0x2
        // makes executeBindings re-read every getter and re-register the expiry LiveData of the
        // new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change reported during this pass
        // sets fresh bits and is handled by the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelAvatarUrl = null;
        PrimaryClickListener viewModelOnVoucherClickAndroidViewViewAndroidViewViewOnClickListener = null;
        String viewModelCtaText = null;
        String viewModelQuantityText = null;
        SecondaryClickListener viewModelOnShowCodeClickAndroidViewViewAndroidViewViewOnClickListener = null;
        boolean viewModelIsGreyed = false;
        String viewModelShortTitle = null;
        Integer viewModelIconRes = null;
        String viewModelGreyedCtaText = null;
        String viewModelTitle = null;
        String viewModelSectionTitle = null;
        String viewModelPromoLabel = null;
        String viewModelExpiryTextGetValue = null;
        boolean viewModelIsActiveN = false;

        // 0x7 covers every bit, so this block runs on any change. The expiry LiveData is fetched
        // on each pass because even a plain LiveData change needs its current value.
        long dirtyFlagsAndBr = dirtyFlags & 0x7L;
        if (dirtyFlagsAndBr != 0) {
            // Getters run only for a new model or a full rebind (0x2 or 0x4). Example: when only
            // the expiry LiveData fires, dirtyFlags is 0x1 and 0x1 & 0x6 is 0, so this block and
            // the view writes under 0x6 are skipped and only mRoleText is updated.
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model every value keeps its default: null strings and icon,
                // false for greyed, and null listeners.
                if (mViewModel != null) {
                    viewModelAvatarUrl = mViewModel.getThumbnailUrl();
                    viewModelCtaText = mViewModel.getCtaText();
                    viewModelQuantityText = mViewModel.getQuantityText();
                    viewModelIsGreyed = mViewModel.getGreyed();
                    viewModelShortTitle = mViewModel.getShortTitle();
                    viewModelIconRes = mViewModel.getIconRes();
                    viewModelGreyedCtaText = mViewModel.getGreyedCtaText();
                    viewModelTitle = mViewModel.getTitle();
                    viewModelSectionTitle = mViewModel.getSectionTitle();

                    // bind only points the shared listener at the current model, and it returns
                    // null for a null model, so no click handler is passed on in that case.
                    if (primaryClickListener == null) {
                        primaryClickListener = new PrimaryClickListener();
                    }
                    viewModelOnVoucherClickAndroidViewViewAndroidViewViewOnClickListener = primaryClickListener.bind(mViewModel);

                    if (secondaryClickListener == null) {
                        secondaryClickListener = new SecondaryClickListener();
                    }
                    viewModelOnShowCodeClickAndroidViewViewAndroidViewViewOnClickListener = secondaryClickListener.bind(mViewModel);
                    viewModelPromoLabel = mViewModel.getPromoLabel();
                }
                // This is computed outside the null check, so with no view model it evaluates to
                // true, the negation of the default false.
                viewModelIsActiveN = !viewModelIsGreyed;
            }

            LiveData viewModelExpiryText1 = null;

            if (mViewModel != null) {
                viewModelExpiryText1 = mViewModel.getExpiryText();
            }
            // Re-registering slot 0 on each pass moves the observation to the current model's
            // LiveData, or drops it when the model or its LiveData is null.
            updateLiveDataRegistration(0, viewModelExpiryText1);

            if (viewModelExpiryText1 != null) {
                // The LiveData value must be a String or null; any other type fails this cast.
                viewModelExpiryTextGetValue = (String) viewModelExpiryText1.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapters.setBackgroundFromUrl(this.mAvatarImage, viewModelAvatarUrl);
            ViewBindingAdapters.setImageOrHide(this.mBadgeImage, viewModelIconRes);
            ViewBindingAdapters.setTextAndVisibilityString(this.title, viewModelSectionTitle);
            // The greyed flag drives the divider and subtitle visibility, and its negation sets
            // whether the card and mEmailText are clickable.
            ViewBindingAdapters.setVisibilityFromBool(this.divider, viewModelIsGreyed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelGreyedCtaText);
            ViewBindingAdapters.setVisibilityFromBool(this.subtitle, viewModelIsGreyed);
            // The card forwards taps to onShowCodeClick through SecondaryClickListener, and
            // mEmailText forwards them to onVoucherClick through PrimaryClickListener. The adapter
            // sets both the listener and the clickable state.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.card, viewModelOnShowCodeClickAndroidViewViewAndroidViewViewOnClickListener, viewModelIsActiveN);
            ViewBindingAdapters.setTextAndVisibilityString(this.leftLabel, viewModelPromoLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightLabel, viewModelShortTitle);
            ViewBindingAdapters.setTextAndVisibilityString(this.footerLabel, viewModelQuantityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mEmailText, viewModelCtaText);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mEmailText, viewModelOnVoucherClickAndroidViewViewAndroidViewViewOnClickListener, viewModelIsActiveN);
        }
        // 0x7 covers every bit, so mRoleText is written on any pass, including one triggered only
        // by the expiry LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRoleText, viewModelExpiryTextGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again whenever a change
            // bit is set.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x4 falls within both masks
            // executeBindings tests, so this bit alone forces every view to be rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Forwards a tap to the bound model's onVoucherClick. bind stores the model and returns this,
     * or null when the model is null, so its result can go straight to a click adapter.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        @Nullable
        private VoucherItemViewModel item;

        public PrimaryClickListener bind(@Nullable VoucherItemViewModel item) {
            this.item = item;
            return (this.item == null ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            this.item.onVoucherClick(arg0);
        }
    }

    /**
     * Follows the same pattern as PrimaryClickListener but forwards taps to onShowCodeClick.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        @Nullable
        private VoucherItemViewModel item;

        public SecondaryClickListener bind(@Nullable VoucherItemViewModel item) {
            this.item = item;
            return (this.item == null ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            this.item.onShowCodeClick(arg0);
        }
    }
}
