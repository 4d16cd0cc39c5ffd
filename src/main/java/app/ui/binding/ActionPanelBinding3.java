/*
 * Binds an add-on purchase view model to a panel of four views: a scroll view, an icon, a title
 * text and an action button. A long of dirty flags records what changed. setViewModel,
 * invalidateAll and the five LiveData change callbacks each set a bit. executeBindings then
 * snapshots and clears the flags under a lock, reads and registers only the LiveData whose bits
 * are set, and pushes the values to the views. The icon and the button depend on three LiveData
 * read one after another, and extra flag bits record which branch of that chain was taken.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.addon.AddOnPurchaseViewModel;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
/**
 * The view model is kept in mViewModel, a field of ListBinding5; this class adds the views, a
 * reusable click handler and the flag bookkeeping.
 */
public class ActionPanelBinding3 extends ListBinding5 {

    /**
     * Null tables mean mapBindings has no included layouts and no extra id-only views to collect;
     * the four bound views come back in bindings[0] to bindings[3].
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final AppCompatImageView iconView;
    @NonNull
    private final TextView titleText;
    /**
     * Receives both the combined visibility value and the click handler.
     */
    @NonNull
    private final Button actionButton;
    // variables
    private ActionPanelClickHandler clickHandler;

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark changes in the LiveData registered at slots 0 to 4,
     * 0x20 marks a new view model and 0x40 a full invalidation; 0x80 to 0x400 are set only inside
     * executeBindings to record branch outcomes. Starting at -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x40.
     */
    private long dirtyFlags = -1L;

    public ActionPanelBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActionPanelBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 reserves the LiveData slots 0 to 4 used by updateLiveDataRegistration.
        super(bindingComponent, root, 5);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
        // Links the root view back to this binding; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 0 holds getShouldDisplayAddOnsAsUpsell, slot 1 showThankYou, slot 2 getLoading, slot 3
     * thankYouMessage and slot 4 showRedeemViuTv, so a change in slot n sets bit 1<<n. Returning
     * true makes ViewDataBinding schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((MutableLiveData) object, fieldId);
            case 1:
                return onChangeTitleState((MutableLiveData) object, fieldId);
            case 2:
                return onChangeDataState((MutableLiveData) object, fieldId);
            case 3:
                return onChangeEnabledState((MutableLiveData) object, fieldId);
            case 4:
                return onChangeIconState((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only variable id 12 is accepted, and the value is cast without a check, so another type
     * under id 12 throws ClassCastException; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((AddOnPurchaseViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddOnPurchaseViewModel viewModel) {
        // Marks bit 0x20, notifies listeners of property 12 and requests a rebind, so every view
        // dependent on the model is recomputed on the next pass.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so changes that arrive while views
        // are being updated set fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddOnPurchaseViewModel viewModel = this.mViewModel;
        boolean viuTvRedeemed1 = false;
        ActionPanelClickHandler dataClickHandler;
        boolean showThankYouTaken;
        boolean addOnAutoRenew;
        Spannable thankYouMessage;

        // 0x7f covers every input bit; with none set, every value falls back to its default.
        if ((dirtyFlags & 0x7fL) != 0) {

            // One handler instance is reused across rebinds and pointed at the current model; with
            // a null model the handler passed on is null.
            if (((dirtyFlags & 0x60L) != 0) && (viewModel != null)) {
                // click handler bound to viewModel
                if (this.clickHandler == null) {
                    this.clickHandler = new
                            ActionPanelClickHandler();
                }
                dataClickHandler = this.clickHandler
                        .withModel(viewModel);
            } else {
                dataClickHandler = null;
            }

            // 0x73 covers slots 0, 1 and 4 plus both model bits; showThankYou is read first
            // because the rest of the chain only matters when it is true.
            if ((dirtyFlags & 0x73L) != 0) {
                LiveData showThankYou = null;
                if (viewModel != null) {
                    // read viewModel.showThankYou
                    showThankYou = viewModel.getShowThankYou();
                }
                updateLiveDataRegistration(1, showThankYou);
                // safeUnbox turns a null value or a missing LiveData into false.
                showThankYouTaken = ViewDataBinding.safeUnbox(
                        showThankYou != null ? (Boolean) showThankYou.getValue() : null);
                if ((dirtyFlags & 0x73L) != 0) {
                    // 0x400 lets the upsell flag be read below, and 0x200 skips that read.
                    if (showThankYouTaken) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                showThankYouTaken = false;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                LiveData isLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    isLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, isLoading);
                // read !viewModel.isLoading
                addOnAutoRenew = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        isLoading != null ? (Boolean) isLoading.getValue() : null));
            } else {
                addOnAutoRenew = false;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                LiveData message = null;
                if (viewModel != null) {
                    // read viewModel.thankYouMessage
                    message = viewModel.getThankYouMessage();
                }
                updateLiveDataRegistration(3, message);
                if (message != null) {
                    // The message is cast to Spannable and is null when the model or its value is
                    // missing.
                    thankYouMessage = (Spannable) message.getValue();
                } else {
                    thankYouMessage = null;
                }
            } else {
                thankYouMessage = null;
            }
        } else {
            addOnAutoRenew = false;
            showThankYouTaken = false;
            dataClickHandler = null;
            thankYouMessage = null;
        }

        boolean addOnAutoRenewTaken;
        // Slot 0 is read and registered only when showThankYou was true; its negation feeds the
        // chain.
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData isAutoRenew = null;
            if (viewModel != null) {
                // read viewModel.isAutoRenew
                isAutoRenew = viewModel.getShouldDisplayAddOnsAsUpsell();
            }
            updateLiveDataRegistration(0, isAutoRenew);
            // read !viewModel.isAutoRenew
            addOnAutoRenewTaken = !ViewDataBinding.safeUnbox(
                    isAutoRenew != null ? (Boolean) isAutoRenew.getValue() : null);
        } else {
            addOnAutoRenewTaken = false;
        }

        if ((dirtyFlags & 0x73L) != 0) {
            // read viewModel.showThankYou && !viewModel.isAutoRenew
            if (!showThankYouTaken) {
                addOnAutoRenewTaken = false;
            }
            if ((dirtyFlags & 0x73L) != 0) {
                if (addOnAutoRenewTaken) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            addOnAutoRenewTaken = false;
        }

        boolean viuTvRedeemed;
        if ((dirtyFlags & 0x100L) != 0) {
            LiveData showRedeemViuTv = null;
            if (viewModel != null) {
                // read viewModel.showRedeemViuTv
                showRedeemViuTv = viewModel.getShowRedeemViuTv();
            }
            // Slot 4 is registered only on that branch.
            updateLiveDataRegistration(4, showRedeemViuTv);
            // read !viewModel.showRedeemViuTv
            viuTvRedeemed = !ViewDataBinding.safeUnbox(
                    showRedeemViuTv != null ? (Boolean) showRedeemViuTv.getValue() : null);
        } else {
            viuTvRedeemed = false;
        }

        // viuTvRedeemed1 ends true only when showThankYou is true, upsell is false and redeem is
        // false. For example true, false, false passes each step and shows the icon and the
        // button, while showThankYou false sets 0x200 and 0x80 and leaves it false.
        if (((dirtyFlags & 0x73L) != 0) && addOnAutoRenewTaken) {
            // read viewModel.showThankYou && !viewModel.isAutoRenew && !viewModel.showRedeemViuTv
            viuTvRedeemed1 = viuTvRedeemed;
        }

        // Mask 0x62 excludes slots 0 and 4, so changes there never touch the scroll view.
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.scrollView, showThankYouTaken);
        }
        if ((dirtyFlags & 0x73L) != 0) {
            ViewBindingAdapters.setImageVisible(this.iconView, viuTvRedeemed1);
            ViewBindingAdapters.setVisibilityFromBool(this.actionButton, viuTvRedeemed1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, thankYouMessage);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.titleText, addOnAutoRenew);
        }
        // The click handler is reapplied only on a model change or a full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapters.setSafeClick(this.actionButton,
                    dataClickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the -1 starting value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed: 0x40 is part of every input mask, so the
            // next pass recomputes all views.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Each callback sets its slot's bit only for fieldId 0, the id reported for a LiveData change,
     * and returns true so that a rebind follows; any other id returns false.
     */
    private boolean onChangeLoadingState(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, showThankYou.
     */
    private boolean onChangeTitleState(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the loading LiveData.
     */
    private boolean onChangeDataState(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the thank-you message.
     */
    private boolean onChangeEnabledState(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the redeem flag.
     */
    private boolean onChangeIconState(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * withModel returns null for a null model, so callers get null rather than a handler with no
     * target; onClick forwards the clicked view to onContinueClicked.
     */
    public static class ActionPanelClickHandler implements View.OnClickListener {
        private AddOnPurchaseViewModel model;

        public ActionPanelClickHandler withModel(@Nullable AddOnPurchaseViewModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onContinueClicked(arg0);
        }
    }
}
