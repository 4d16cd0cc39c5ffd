/*
 * Binds a card layout to a PostpaidRoamingPlanViewModel: four LiveData values from the model fill
 * a quota label, an icon image and the inherited title and subtitle texts, and the card gets a
 * click listener that forwards to the model. LiveData changes reach onFieldChange, which sets one
 * bit of mDirtyFlags per slot; setCardModel sets the model bit and requests a rebind.
 * executeBindings takes and clears the flags under the lock, re-reads and re-registers only the
 * values whose masks match, then pushes them to the views.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.roaming2.PostpaidRoamingPlanViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class CardTextBinding extends CardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views located by resource id instead of binding tag; the card content view lands at index 5
     * of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.card_content, 5);
    }

    /**
     * Created on the first bind with a model, then reused; later binds only swap the model it
     * forwards to.
     */
    private CardClickListener mClickListener;
    // Bits 0x01-0x08: observed fields, 0x10: view model, 0x20: invalidate all
    private long mDirtyFlags = -1L;

    private final TextView quotaLabel;
    private final ImageView iconImage;

    public CardTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 3, 4, 0 and 5 go to the superclass; 1 and 2 stay here. The count 4 matches the
        // LiveData slots 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4, (TextView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[0], (LinearLayout) bindings[5]);
        quotaLabel = (TextView) bindings[1];
        quotaLabel.setTag((String) null);
        iconImage = (ImageView) bindings[2];
        iconImage.setTag((String) null);
        titleText.setTag((String) null);
        subtitleText.setTag((String) null);
        cardLayout.setTag((String) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * LiveData observers report field id 0, so only that id sets bit 0x08 for slot 3, the
     * getAmountText LiveData, and returns true so a rebind follows.
     */
    private boolean onChangeViewModelFooter(androidx.lifecycle.MutableLiveData modelFooter, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, registered to getIconUrl, sets bit 0x02.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData modelSubtitle, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, registered to getNameText, sets bit 0x04.
     */
    private boolean onChangeViewModelBody(androidx.lifecycle.MutableLiveData modelBody, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, registered to getQuotaText, sets bit 0x01.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData modelTitle, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings, not the
        // helper names; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1:
            return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2:
            return onChangeViewModelBody((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3:
            return onChangeViewModelFooter((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Only variable id 12 is accepted, and its object must be a PostpaidRoamingPlanViewModel
        // or the cast throws; any other id returns false.
        if (12 == variableId) {
            setCardModel((PostpaidRoamingPlanViewModel) object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setCardModel(PostpaidRoamingPlanViewModel theModel) {
        this.cardModel = theModel;
        synchronized (this) {
            // Bit 0x10 is in every section mask, so a new or null model refreshes all four values,
            // their observers and the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change arriving during the
        // bind sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PostpaidRoamingPlanViewModel viewModel = cardModel;
        Spannable amountText = null;
        CardClickListener cardModelViewItemsAdapterOnCardClickAndroidViewViewOnClickListener = null;
        String viewModelIconUrlGet = null;
        String viewModelTitleGet = null;
        String viewModelBodyGet = null;

        // Example: only the name LiveData fired, so dirtyFlags is 0x04; just the 0x34 sections
        // match and only titleText is reset.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                // With a null model this is null, and registering null drops the earlier observer
                // for slot 0, so the label text is set to null.
                androidx.lifecycle.LiveData viewModelIconUrl = ((viewModel != null) ? viewModel.getQuotaText() : null);
                updateLiveDataRegistration(0, viewModelIconUrl);

                if (viewModelIconUrl != null) {
                    viewModelIconUrlGet = (String) viewModelIconUrl.getValue();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData viewModelTitle = ((viewModel != null) ? viewModel.getIconUrl() : null);
                updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = (String) viewModelTitle.getValue();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData viewModelBody = ((viewModel != null) ? viewModel.getNameText() : null);
                updateLiveDataRegistration(2, viewModelBody);

                if (viewModelBody != null) {
                    viewModelBodyGet = (String) viewModelBody.getValue();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData viewModelImageUrl = ((viewModel != null) ? viewModel.getAmountText() : null);
                updateLiveDataRegistration(3, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    amountText = (Spannable) viewModelImageUrl.getValue();
                }
            }

            if ((dirtyFlags & 0x30L) != 0) {
                // With a null model no listener is produced and setSafeClick receives null.
                if (viewModel != null) {
                    CardClickListener cardModelViewItemsAdapterOnCardClickAndroidViewViewOnClickListener2 = mClickListener;
                    if (cardModelViewItemsAdapterOnCardClickAndroidViewViewOnClickListener2 == null) {
                        cardModelViewItemsAdapterOnCardClickAndroidViewViewOnClickListener2 = new CardClickListener();
                        mClickListener = cardModelViewItemsAdapterOnCardClickAndroidViewViewOnClickListener2;
                    }
                    cardModelViewItemsAdapterOnCardClickAndroidViewViewOnClickListener = cardModelViewItemsAdapterOnCardClickAndroidViewViewOnClickListener2.setViewModel(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(quotaLabel, viewModelIconUrlGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The icon URL decides both the quota label's visibility and the icon image's load and
            // visibility.
            ViewBindingAdapters.setVisibilityGoneIfEmpty(quotaLabel, viewModelTitleGet);
            ViewBindingAdapters.loadImageUrlOrHide(iconImage, viewModelTitleGet);
            ViewBindingAdapters.setVisibilityIfNotEmptyString(iconImage, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(titleText, viewModelBodyGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, amountText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapters.setSafeClick(cardLayout, cardModelViewItemsAdapterOnCardClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a bind is still pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x20 alone matches every section mask.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    public static class CardClickListener implements View.OnClickListener {
        private PostpaidRoamingPlanViewModel viewModel;

        public CardClickListener setViewModel(PostpaidRoamingPlanViewModel value) {
            this.viewModel = value;
            // Null in, null out, so a listener is never returned without a model.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to whichever model the last bind stored.
            viewModel.onClick(arg0);
        }
    }
}
