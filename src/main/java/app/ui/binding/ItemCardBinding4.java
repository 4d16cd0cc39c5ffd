/*
 * Binds a card of six views to a DetailViewModel and five of its LiveData values, using the same
 * dirty-bit scheme. Change callbacks and setters only set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, then re-reads, re-registers and
 * applies only what changed. Bits 0-4 stand for LiveData slots 0-4, bit 5 for a new view model and
 * bit 6 for a full invalidation, and both of the last two appear in every mask. Two listener
 * objects are kept across rebinds and forward clicks on the status text and the action button to
 * the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.internetclaimed.DetailViewModel;

/**
 * Holds the six mapped views; the viewModel field assigned in setViewModel belongs to
 * ScreenBinding3.
 */
public class ItemCardBinding4 extends ScreenBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No view is looked up by id; all six are found through binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout rootLayout;
    private final ImageView avatarImage;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView statusText;
    private final Button actionButton;

    private PrimaryClickListener primaryListener;
    private SecondaryClickListener secondaryListener;

    // Concrete listener inovcation classes for View.OnClickListener
    public static class PrimaryClickListener implements View.OnClickListener {
        private DetailViewModel listenerViewModel;

        /**
         * Returns null for a null view model, so the view that receives the result gets no click
         * handler.
         */
        public PrimaryClickListener setValue(DetailViewModel value) {
            this.listenerViewModel = value;
            if (value == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            // Only attached after setValue returned this listener, so the view model is set
            // whenever this runs.
            this.listenerViewModel.onNegativeClick(view);
        }
    }
    public static class SecondaryClickListener implements View.OnClickListener {
        private DetailViewModel listenerViewModel;

        public SecondaryClickListener setValue(DetailViewModel value) {
            this.listenerViewModel = value;
            if (value == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            this.listenerViewModel.onPositiveClick(view);
        }
    }

    // Member variables
    private long dirtyFlags = -1L;

    public ItemCardBinding4(DataBindingComponent bindings, View root) {
        // Finds six views, indices 0-5, in the inflated layout.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, includes, viewsWithIds));
    }
    private ItemCardBinding4(DataBindingComponent bindings, View root, Object[] map) {
        // 5 is the observed-field count, matching LiveData slots 0-4.
        super(bindings, root, 5);
        this.rootLayout = (LinearLayout) map[0];
        // Clears the binding tag that mapBindings used to find the view; every view below gets the
        // same treatment.
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) map[1];
        this.avatarImage.setTag(null);
        this.titleText = (TextView) map[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) map[3];
        this.subtitleText.setTag(null);
        this.statusText = (TextView) map[4];
        this.statusText.setTag(null);
        this.actionButton = (Button) map[5];
        this.actionButton.setTag(null);

        setRootTag(root);

        // Forces a complete first pass, even before a view model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 6 (64) is in every mask in executeBindings, so it alone forces a full rebind;
            // overwritten bits are covered by it.
            this.dirtyFlags = (long) 64;
        }
        requestRebind();
    }

    /**
     * Handles slot 0, which executeBindings registers to getNegative and shows in statusText; the
     * next handlers map slots 1-4 to bits 2, 4, 8 and 16.
     */
    private boolean onTitleChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onActionChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is handled; any other id returns false.
        if (12 == variableId) {
            setViewModel((DetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observed slot to the handler that sets its bit; an unknown slot returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onSubtitleChanged((MutableLiveData) object, fieldId);
            case 2 :
                return onStatusChanged((MutableLiveData) object, fieldId);
            case 3 :
                return onLabelChanged((MutableLiveData) object, fieldId);
            case 4 :
                return onActionChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }


    public void setViewModel(DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every mask, so swapping view models re-registers all five LiveData and
            // rebinds every view.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during this pass sets new bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailViewModel viewModel = this.viewModel;
        // Each default reaches a view only under the mask that computed it. Example: dirtyFlags 4
        // (slot 2 changed) passes 4 & 100, so only the icon is re-read and applied; 4 & 97, 4 &
        // 98, 4 & 104 and 4 & 112 are all 0.
        String titleValue = null;
        String subtitleValue = null;
        String statusValue = null;
        String actionValue = null;
        int iconResId = 0;
        PrimaryClickListener statusClick = null;
        SecondaryClickListener actionClick = null;
        // bits 0-4 mark the view model's LiveData fields, bit 5 (32) the view model itself
        if ((dirtyFlags & 127) != 0) {
            // 97 = 64 + 32 + 1: a full invalidation, a new view model, or a change in slot 0.
            if ((dirtyFlags & 97) != 0) {
                LiveData status;
                if (viewModel != null) {
                    status = viewModel.getNegative();
                } else {
                    status = null;
                }
                // Points the slot 0 observer at the current LiveData, or drops it when there is
                // none.
                updateLiveDataRegistration(0, status);
                if (status != null) {
                    statusValue = (String) status.getValue();
                }
            }
            if ((dirtyFlags & 98) != 0) {
                LiveData subtitle;
                if (viewModel != null) {
                    subtitle = viewModel.getMessage();
                } else {
                    subtitle = null;
                }
                updateLiveDataRegistration(1, subtitle);
                if (subtitle != null) {
                    subtitleValue = (String) subtitle.getValue();
                }
            }
            if ((dirtyFlags & 100) != 0) {
                LiveData iconRes;
                if (viewModel != null) {
                    iconRes = viewModel.getIconResource();
                } else {
                    iconRes = null;
                }
                updateLiveDataRegistration(2, iconRes);
                // A missing LiveData or a null value gives 0, which is passed on to
                // setImageResourceOrHide.
                iconResId = ViewDataBinding.safeUnbox(iconRes != null ? (Integer) iconRes.getValue() : null);
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData title;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                } else {
                    title = null;
                }
                updateLiveDataRegistration(3, title);
                if (title != null) {
                    titleValue = (String) title.getValue();
                }
            }
            if ((dirtyFlags & 112) != 0) {
                LiveData action;
                if (viewModel != null) {
                    action = viewModel.getPositive();
                } else {
                    action = null;
                }
                updateLiveDataRegistration(4, action);
                if (action != null) {
                    actionValue = (String) action.getValue();
                }
            }
            // With no view model both listeners stay null and the views' click handlers are
            // cleared below.
            if ((dirtyFlags & 96) != 0) {
                if (viewModel != null) {
                    if (this.primaryListener == null) {
                        this.primaryListener = new PrimaryClickListener();
                    }
                    statusClick = this.primaryListener.setValue(viewModel);
                    if (this.secondaryListener == null) {
                        this.secondaryListener = new SecondaryClickListener();
                    }
                    actionClick = this.secondaryListener.setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 100) != 0) {
            ViewBindingAdapters.setImageResourceOrHide(this.avatarImage, iconResId);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 98) != 0) {
            // The subtitle goes through ViewBindingAdapters.bindText, while the other texts use
            // TextViewBindingAdapter.setText.
            ViewBindingAdapters.bindText(this.subtitleText, subtitleValue);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
        if ((dirtyFlags & 96) != 0) {
            // The status text and the action button both receive their listener through
            // setClickAndDisable; with no view model both receive null.
            ViewBindingAdapters.setClickAndDisable(this.statusText, statusClick);
            ViewBindingAdapters.setClickAndDisable(this.actionButton, actionClick);
        }
        if ((dirtyFlags & 112) != 0) {
            // Slot 4 supplies only the button's text. A change in slot 4 alone (dirtyFlags 16)
            // passes 16 & 112 but not 16 & 96, so the click listener is left as it was.
            TextViewBindingAdapter.setText(this.actionButton, actionValue);
        }
    }

}
