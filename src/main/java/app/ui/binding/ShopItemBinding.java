/*
 * Concrete binding for a shop item card driven by a ProfileViewModel: an avatar image, five text
 * views and a clickable root. Four LiveData values are observed at local ids 0 to 3:
 * getHasPriceSlashed, getHasPriceDescription, getPriceDescriptionText and getPriceSlashedText.
 * Their change callbacks set bits 0x1, 0x2, 0x4 and 0x8; setViewModel sets 0x10 and invalidateAll
 * sets 0x20. executeBindings snapshots the bits and uses masks so each view is refreshed only when
 * something it depends on changed. During the pass it adds 0x40 or 0x80 to record which way the
 * visibility branch went.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.adapters.ViewBindingAdapters;
import app.viewmodel.lifestyle.ProfileViewModel;
import my.com.selmezo.hotlink.model.ShopModel;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class ShopItemBinding extends ProfileBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views are located by resource id instead of a binding tag, into slots 7 and 8. They are
     * passed to ProfileBinding2 but not bound to model values, and their tags are not cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.shopItemContainer, 7);
        sViewsWithIds.put(ResourceIds.shopItemRow, 8);
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;
    // variables
    private ShopItemClickListener mClickListener;
    // values
    private long mDirtyFlags = -1;

    public ShopItemBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 6 are the tagged views and 7 to 8 are the id-mapped
        // ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShopItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings
    ) {
        // Four observable fields. The slot order must match ProfileBinding2's constructor, since
        // the five TextViews are told apart only by position.
        super(bindingComponent, root, 4
                , (ShapeableImageView) bindings[1]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.avatarImage.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);

        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.addressText.setTag(null);
        this.statusText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onChangeLiveData handler reacts only to fieldId 0, which LiveData observers report, and
     * sets the bit for its local id. Returning true asks for a rebind.
     */
    private boolean onChangeLiveData0(androidx.lifecycle.MutableLiveData LiveData0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData1(androidx.lifecycle.MutableLiveData LiveData1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData3(androidx.lifecycle.MutableLiveData LiveData3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData2(androidx.lifecycle.MutableLiveData LiveData2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls in executeBindings: 0 is contact
        // visibility, 1 e-mail visibility, 2 e-mail text and 3 phone text.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeLiveData1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeLiveData2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeLiveData3((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a new model. Like 0x20, it is in every mask below, so a new model
            // refreshes every view.
            mDirtyFlags |= 0x10L;        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel viewModel = this.viewModel;
        boolean viewModelEmailShown = false;
        Spannable viewModelEmailTextGetValue;
        boolean viewModelContactVisibleGetValue;
        ShopItemClickListener viewModelOnItemClick;
        String viewModelShopModelTitle;
        String viewModelShopModelImageUrl;
        Spannable viewModelPhoneTextGetValue;
        String viewModelShopModelDescription;
        String viewModelShopModelPriceTitle;

        // 0x3f covers every bit that setters and observers can set; bits 0x40 and 0x80 arise only
        // inside this method.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x37 covers observables 0, 1 and 2 plus a new model or a full rebind. A change in
            // e-mail visibility (0x2) therefore re-reads the contact flag, because only a visible
            // contact block leads to reading e-mail visibility.
            long dirtyContactFlags = dirtyFlags & 0x37L;
            if (dirtyContactFlags != 0) {
                LiveData viewModelContactVisible;
                LiveData viewModelEmailText;
                if (viewModel != null) {
                    // read viewModel.contactVisible
                    viewModelContactVisible = viewModel.getHasPriceSlashed();
                    // read viewModel.emailText
                    viewModelEmailText = viewModel.getPriceDescriptionText();
                } else {
                    viewModelContactVisible = null;
                    viewModelEmailText = null;
                }
                updateLiveDataRegistration(0, viewModelContactVisible);
                // Registers the current model's LiveData at ids 0 and 2, moving observers off any
                // previous model's. A null model unregisters them.
                updateLiveDataRegistration(2, viewModelEmailText);

                Boolean viewModelContactVisibleValue = viewModelContactVisible != null ? (Boolean) viewModelContactVisible.getValue() : null;
                viewModelEmailTextGetValue = viewModelEmailText != null ? (Spannable) viewModelEmailText.getValue() : null;
                // safeUnbox maps a null Boolean to false, so an unset or missing contact flag is
                // treated as false.
                viewModelContactVisibleGetValue = ViewDataBinding.safeUnbox(viewModelContactVisibleValue);
                if (dirtyContactFlags != 0) {
                    if (viewModelContactVisibleGetValue) {
                        // Records the branch taken in this pass: 0x80 when the contact block is
                        // visible, which triggers the e-mail visibility read below, otherwise
                        // 0x40.
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                viewModelContactVisibleGetValue = false;
                viewModelEmailTextGetValue = null;
            }
            // The shop model fields and the click listener depend only on the model, so they are
            // read only for a new model or a full rebind (0x30).
            if ((dirtyFlags & 0x30L) != 0) {
                ShopModel viewModelShopModel;
                if (viewModel != null) {
                    // read viewModel.onItemClick(_)
                    ShopItemClickListener clickListener = mClickListener;
                    if (clickListener == null) {
                        clickListener = new ShopItemClickListener();
                        mClickListener = clickListener;
                    }
                    viewModelOnItemClick = clickListener.bind(viewModel);

                    // read viewModel.shopModel
                    viewModelShopModel = viewModel.getFeature();
                } else {
                    viewModelOnItemClick = null;
                    viewModelShopModel = null;
                }

                if (viewModelShopModel != null) {
                    // read viewModel.shopModel.title
                    viewModelShopModelTitle = viewModelShopModel.getTitle();
                    // read viewModel.shopModel.description
                    viewModelShopModelDescription = viewModelShopModel.getDescription();
                    // read viewModel.shopModel.priceTitle
                    viewModelShopModelPriceTitle = viewModelShopModel.getPriceTitle();
                    // read viewModel.shopModel.imageUrl
                    viewModelShopModelImageUrl = viewModelShopModel.getImageUrl();
                } else {
                    // A null model or shop model leaves all four strings null; the image adapter
                    // and setText then receive null.
                    viewModelShopModelImageUrl = null;
                    viewModelShopModelTitle = null;
                    viewModelShopModelDescription = null;
                    viewModelShopModelPriceTitle = null;
                }
            } else {
                viewModelOnItemClick = null;
                viewModelShopModelImageUrl = null;
                viewModelShopModelTitle = null;
                viewModelShopModelDescription = null;
                viewModelShopModelPriceTitle = null;
            }
            // 0x38: the phone text is re-read for its own LiveData change (0x8), a new model or a
            // full rebind.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelPhoneText;
                if (viewModel != null) {
                    // read viewModel.phoneText
                    viewModelPhoneText = viewModel.getPriceSlashedText();
                } else {
                    viewModelPhoneText = null;
                }
                updateLiveDataRegistration(3, viewModelPhoneText);

                if (viewModelPhoneText != null) {
                    // read viewModel.phoneText.getValue()
                    viewModelPhoneTextGetValue = (Spannable) viewModelPhoneText.getValue();
                } else {
                    viewModelPhoneTextGetValue = null;
                }
            } else {
                viewModelPhoneTextGetValue = null;
            }
        } else {
            viewModelContactVisibleGetValue = false;
            viewModelEmailTextGetValue = null;
            viewModelOnItemClick = null;
            viewModelShopModelImageUrl = null;
            viewModelShopModelTitle = null;
            viewModelPhoneTextGetValue = null;
            viewModelShopModelDescription = null;
            viewModelShopModelPriceTitle = null;
        }
        boolean viewModelEmailVisibleGetValue;
        // E-mail visibility is read and registered at id 1 only when contact visibility is true in
        // this pass. Otherwise the value stays false and registration 1 is left as it was.
        if ((dirtyFlags & 0x80L) != 0) {
            LiveData viewModelEmailVisible;
            if (viewModel != null) {
                // read viewModel.emailVisible
                viewModelEmailVisible = viewModel.getHasPriceDescription();
            } else {
                viewModelEmailVisible = null;
            }
            updateLiveDataRegistration(1, viewModelEmailVisible);

            // read viewModel.emailVisible.getValue().booleanValue()
            viewModelEmailVisibleGetValue = ViewDataBinding.safeUnbox(viewModelEmailVisible != null ? (Boolean) viewModelEmailVisible.getValue() : null);
        } else {
            viewModelEmailVisibleGetValue = false;
        }
        long contactDirtyFlags = dirtyFlags & 0x37L;
        // the e-mail is only shown while the contact block is visible
        if (contactDirtyFlags != 0 && viewModelContactVisibleGetValue) {
            // Example: contact true and e-mail visible false gives false. Contact false gives
            // false without reading e-mail visibility. Both true gives true.
            viewModelEmailShown = viewModelEmailVisibleGetValue;
        }

        // Example: a phone-text change alone (0x8) skips this block and the visibility block, so
        // only phoneText is updated.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapters.loadImageUrlOrHide(this.avatarImage, viewModelShopModelImageUrl);
            ViewBindingAdapters.setClickListener(this.mRootLayout, viewModelOnItemClick);
            TextViewBindingAdapter.setText(this.nameText, viewModelShopModelDescription);
            TextViewBindingAdapter.setText(this.addressText, viewModelShopModelPriceTitle);
            TextViewBindingAdapter.setText(this.statusText, viewModelShopModelTitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneTextGetValue);
        }
        // Phone and address visibility follow the contact flag; 0x31 fires on a change to that
        // flag, a new model or a full rebind.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.phoneText, viewModelContactVisibleGetValue);
            ViewBindingAdapters.setVisibilityFromBool(this.addressText, viewModelContactVisibleGetValue);
        }
        if (contactDirtyFlags != 0) {
            // Worked trace: the e-mail visibility LiveData changes and sets 0x2. 0x37 matches, so
            // the contact flag and e-mail text are re-read, and 0x80 is added if the contact is
            // visible. E-mail visibility is then re-read, and only emailText is updated here.
            ViewBindingAdapters.setTextOrHide(this.emailText, viewModelEmailShown, viewModelEmailTextGetValue);
        }
    }
    // Listener Stub Implementations

    public static class ShopItemClickListener implements android.view.View.OnClickListener{
        private ProfileViewModel value;
        public ShopItemClickListener bind(ProfileViewModel value) {
            this.value = value;
            // Returning null for a null model means setClickListener gets null, so onClick
            // forwards only to a bound model.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
    // Instance Functions
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces pending bits; 0x20 is in every mask, so nothing is lost.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
