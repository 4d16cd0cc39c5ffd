/*
 * Binds an input form to an ActionViewModel: the view model's message text LiveData fills the
 * EditText, and user edits are written back to it, while a visibility LiveData drives the second
 * button and the progress bar. Two click listeners route button taps and the input action to the
 * view model. setViewModel, invalidateAll and the LiveData callbacks record what changed as bits
 * in mDirtyFlags. executeBindings reads and clears those bits in one synchronized step, then
 * touches only the views whose bits were set. LiveData observation slot 0 holds the message text
 * and slot 1 holds visibility, and onFieldChange dispatches on those slot numbers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.action.ActionViewModel;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.ResourceIds;

public class ActionFormBinding extends BaseInputBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private PrimaryClickListener clickListener;
    private final LinearLayout buttonBar;
    private InverseBindingListener inputandroidTextAttrChanged;
    private final Button mboundView2;
    private final Button mboundView3;
    private final ProgressBar mboundView4;
    private long mDirtyFlags;
    private SecondaryClickListener secondaryClickListener;

    static {
        // Maps the title and subtitle view ids to slots 6 and 5 of the array mapBindings fills;
        // the private constructor reads those slots as titleView and subtitleView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.subtitle, 5);
        sparseIntArray.put(ResourceIds.title, 6);
    }

    public ActionFormBinding(DataBindingComponent bindingComponent, View view) {
        // 7 is the size of the view array: slots 0 to 4 hold the tagged views, and slots 5 and 6
        // hold the two id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActionFormBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 2 is the number of LiveData observation slots. objArr[6] is passed as the title and
        // objArr[5] as the subtitle, matching the order of BaseInputBinding's parameters.
        super(bindingComponent, view, 2, (EditText) objArr[1], (TextView) objArr[6], (TextView) objArr[5]);
        // Runs when the user edits the field and copies the EditText's text into the view model's
        // message text. If the view model or its LiveData is null, the edit is not stored
        // anywhere.
        this.inputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ActionFormBinding.this.input);
                ActionViewModel actionViewModel = ActionFormBinding.this.mViewModel;
                if (actionViewModel != null) {
                    MutableLiveData<String> messageText = actionViewModel.getMessageText();
                    if (messageText != null) {
                        messageText.setValue(text);
                    }
                }
            }
        };
        // All bits are set, so hasPendingBindings reports true until the first bind; invalidateAll
        // below then narrows this to bit 8.
        this.mDirtyFlags = -1L;
        // Each captured view has its binding tag cleared once its reference is held in a field.
        this.input.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.buttonBar = linearLayout;
        linearLayout.setTag(null);
        Button button = (Button) objArr[2];
        this.mboundView2 = button;
        button.setTag(null);
        Button button2 = (Button) objArr[3];
        this.mboundView3 = button2;
        button2.setTag(null);
        ProgressBar progressBar = (ProgressBar) objArr[4];
        this.mboundView4 = progressBar;
        progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only fieldId 0, the whole-value change, marks the message text dirty; any other id returns
     * false and schedules no rebind.
     */
    private boolean onChangeViewModelLabel(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is the message text registration and slot 1 is the visibility registration, both
        // made in executeBindings; unknown slots report no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelVisibility((MutableLiveData) obj, fieldId);
        }
        return onChangeViewModelLabel((MutableLiveData) obj, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // 12 is the variable id this binding treats as its view model; any other id returns false
        // to signal that the variable is not in this layout.
        if (12 == variableId) {
            setViewModel((ActionViewModel) obj);
            return true;
        }
        return false;
    }

    /**
     * Bit 4 lies in all three masks used by executeBindings (0xd, 0xe and 0xc), so a new view
     * model refreshes the text, the visibility and both listeners.
     */
    public void setViewModel(ActionViewModel actionViewModel) {
        this.mViewModel = actionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    // Dirty bits: 1 = message text, 2 = visibility, 4 = view model, 8 = initial bind.
    @Override
    protected void executeBindings() {
        // Worked example: after invalidateAll the flags are 8, which matches every mask, so the
        // whole layout is bound and the text watcher is installed. If only the visibility LiveData
        // fires, the flags are 2, only mask 0xe matches, and just the button and progress bar
        // visibility are refreshed.
        long dirtyFlags;
        // The flags are copied and reset under the lock, so a change that arrives while bindings
        // run sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActionViewModel actionViewModel = this.mViewModel;
        int visibility = 0;
        String messageTextValue;
        PrimaryClickListener primaryListener;
        SecondaryClickListener secondaryListener;
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<String> messageText;
                if (actionViewModel != null) {
                    messageText = actionViewModel.getMessageText();
                } else {
                    messageText = null;
                }
                // Re-registering slot 0 moves observation to the current view model's LiveData; a
                // null view model passes null and stops observing.
                updateLiveDataRegistration(0, messageText);
                if (messageText != null) {
                    messageTextValue = messageText.getValue();
                } else {
                    messageTextValue = null;
                }
            } else {
                messageTextValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<Integer> visibilityData;
                if (actionViewModel != null) {
                    visibilityData = actionViewModel.getVisibility();
                } else {
                    visibilityData = null;
                }
                updateLiveDataRegistration(1, visibilityData);
                // safeUnbox turns a missing LiveData or a null value into 0.
                visibility = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
            }
            // Listeners are bound only when a view model exists; otherwise both stay null, and the
            // buttons and input action are given null handlers.
            if ((dirtyFlags & 0xcL) != 0L && actionViewModel != null) {
                PrimaryClickListener primary = this.clickListener;
                // The listener objects are created once and then rebound to whichever view model
                // is current on later passes.
                if (primary == null) {
                    primary = new PrimaryClickListener();
                    this.clickListener = primary;
                }
                primaryListener = primary.bind(actionViewModel);
                SecondaryClickListener secondary = this.secondaryClickListener;
                if (secondary == null) {
                    secondary = new SecondaryClickListener();
                    this.secondaryClickListener = secondary;
                }
                secondaryListener = secondary.bind(actionViewModel);
            } else {
                secondaryListener = null;
                primaryListener = null;
            }
        } else {
            secondaryListener = null;
            messageTextValue = null;
            primaryListener = null;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // The input's action is bound to the same secondary listener as the second button.
            ViewBindingAdapters.bindInputAction(this.input, secondaryListener);
            this.mboundView2.setOnClickListener(primaryListener);
            this.mboundView3.setOnClickListener(secondaryListener);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.input, messageTextValue);
        }
        // The inverse text watcher is installed only on a full bind (bit 8), not on ordinary data
        // changes.
        if ((dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, this.inputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // The same int value is passed both to the second button and to the progress bar, each
            // through its own adapter.
            ViewBindingAdapters.bindButtonVisibility(this.mboundView3, visibility);
            ViewBindingAdapters.bindProgressVisibility(this.mboundView4, visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits, which is harmless because bit 8 falls in
            // every mask checked by executeBindings.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * bind stores the view model and returns null for a null model, so setOnClickListener clears
     * the handler. onClick forwards the tap to onPrimaryClicked on the stored model.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private ActionViewModel value;

        public PrimaryClickListener bind(ActionViewModel actionViewModel) {
            this.value = actionViewModel;
            if (actionViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onPrimaryClicked(view);
        }
    }

    /**
     * Works like PrimaryClickListener, but forwards taps to onSecondaryClicked.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private ActionViewModel value;

        public SecondaryClickListener bind(ActionViewModel actionViewModel) {
            this.value = actionViewModel;
            if (actionViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSecondaryClicked(view);
        }
    }
}
