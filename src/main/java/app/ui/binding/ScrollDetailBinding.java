/*
 * Binds a PromptDialogViewModel to a scrollable dialog: a title, a message text and the two
 * buttons inherited from DualButtonBinding. Four LiveData strings are observed: the negative and
 * positive labels, the message and the title. Each change sets one bit in dirtyFlags, so
 * executeBindings re-reads and re-applies only that value, while setViewModel and invalidateAll
 * set bits that refresh everything. Both button click listeners are reusable objects that are
 * pointed at the current model whenever the model changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.promptdialog.PromptDialogViewModel;
import app.resources2.ResourceIds;
public class ScrollDetailBinding extends DualButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views that have ids but no binding expressions are captured by id: the button panel at index
     * 5 and the divider at index 6, which the constructor passes to the superclass.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Created on first bind and reused; only the model they call changes.
     */
    private PrimaryClickListener primaryListener;
    private SecondaryClickListener secondaryListener;
    /**
     * Bits: 0x1 negative label (slot 0), 0x2 message (slot 1), 0x4 title (slot 2), 0x8 positive
     * label (slot 3), 0x10 new view model and 0x20 full invalidation. The initial -1 is replaced
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ScrollView scrollView;
    private final TextView subtitleText;
    private final TextView titleText;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.buttonPanel, 5);
        viewsWithIds.put(ResourceIds.divider, 6);
    }

    public ScrollDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: scroll root 0, title 1, message text 2, primary button 3, secondary button
        // 4, panel 5 and divider 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private ScrollDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one per observed LiveData; the superclass stores the buttons,
        // panel and divider.
        super(bindingComponent, root, 4, (Button) bindings[3], (Button) bindings[4], (LinearLayout) bindings[5], (View) bindings[6]);
        // Tags are cleared only on the views bound by expressions; the panel and divider are not
        // touched here.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchId) {
        // Slot numbers come from the updateLiveDataRegistration calls: slot 1 is getMessageState()
        // via onSubtitleChanged, slot 2 is getTitleState() via onBodyChanged and slot 3 is
        // getPositiveState() via onFooterChanged.
        switch(localFieldId) {
            case 0 :
                return onNegativeChanged((androidx.lifecycle.MutableLiveData) object, branchId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData) object, branchId);
            case 2 :
                return onBodyChanged((androidx.lifecycle.MutableLiveData) object, branchId);
            case 3 :
                return onFooterChanged((androidx.lifecycle.MutableLiveData) object, branchId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 sets the model; any other id returns false.
        if (12 == variableId) {
            setViewModel((PromptDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData promptDialogViewModelMutableTitle, int fieldId) {
        // Only field id 0 counts, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onNegativeChanged(androidx.lifecycle.MutableLiveData promptDialogViewModelMutableNegativeStringCharSequence, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBodyChanged(androidx.lifecycle.MutableLiveData promptDialogViewModelMutableMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFooterChanged(androidx.lifecycle.MutableLiveData promptDialogViewModelMutablePositiveStringCharSequence, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrimaryClickListener promptDialogViewModelOnPrimaryClick = null;
        String promptDialogViewModelMutableNegativeStringCharSequenceValue = null;
        String promptDialogViewModelMutablePositiveStringCharSequenceValue = null;
        SecondaryClickListener promptDialogViewModelOnSecondaryClick = null;
        String promptDialogViewModelMutableMessageValue = null;
        String promptDialogViewModelMutableTitleValue = null;
        androidx.lifecycle.LiveData promptDialogViewModelMutableNegative = null;
        PromptDialogViewModel viewModel = this.viewModel;
        boolean promptDialogViewModelMutableMessageValueIsEmptyBooleanValueNot = false;
        androidx.lifecycle.LiveData promptDialogViewModelMutablePositive = null;
        androidx.lifecycle.LiveData promptDialogViewModelMutableMessage = null;
        androidx.lifecycle.LiveData promptDialogViewModelMutableTitle = null;


        // Mask 0x3f is any bit at all.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 pairs the negative bit with the new-model and invalidation bits 0x30; each
            // later mask pairs one LiveData bit with 0x30 the same way.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    promptDialogViewModelMutableNegative = viewModel.getNegativeState();
                }
                updateLiveDataRegistration(0, promptDialogViewModelMutableNegative);
                // A null LiveData yields a null label; the cast expects the LiveData to hold a
                // String.
                promptDialogViewModelMutableNegativeStringCharSequenceValue = ((promptDialogViewModelMutableNegative != null) ? ((String) promptDialogViewModelMutableNegative.getValue()) : (null));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    promptDialogViewModelMutableMessage = viewModel.getMessageState();
                }
                updateLiveDataRegistration(1, promptDialogViewModelMutableMessage);
                // For example, "" makes the flag below false and "OK" makes it true. A null
                // message also gives true, since the null case falls back to false before the
                // negation.
                promptDialogViewModelMutableMessageValue = ((promptDialogViewModelMutableMessage != null) ? ((String) promptDialogViewModelMutableMessage.getValue()) : (null));
                // the message view is shown only for a non-empty message
                promptDialogViewModelMutableMessageValueIsEmptyBooleanValueNot = !((promptDialogViewModelMutableMessageValue != null) ? (promptDialogViewModelMutableMessageValue.isEmpty()) : (false));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    promptDialogViewModelMutableTitle = viewModel.getTitleState();
                }
                updateLiveDataRegistration(2, promptDialogViewModelMutableTitle);
                promptDialogViewModelMutableTitleValue = ((promptDialogViewModelMutableTitle != null) ? ((String) promptDialogViewModelMutableTitle.getValue()) : (null));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    promptDialogViewModelMutablePositive = viewModel.getPositiveState();
                }
                updateLiveDataRegistration(3, promptDialogViewModelMutablePositive);
                promptDialogViewModelMutablePositiveStringCharSequenceValue = ((promptDialogViewModelMutablePositive != null) ? ((String) promptDialogViewModelMutablePositive.getValue()) : (null));
            }
            // Listeners are rebuilt only for a new model or a full invalidation, never for a
            // LiveData change.
            if ((dirtyFlags & 0x30L) != 0) {
                // With a null model both listener values stay null, and those nulls are passed to
                // setOnClick below.
                if (viewModel != null) {
                    if (this.primaryListener == null) {
                        this.primaryListener = new PrimaryClickListener();
                    }
                    // a() returns the shared listener, now pointed at this model.
                    promptDialogViewModelOnPrimaryClick = this.primaryListener.a(viewModel);
                    if (this.secondaryListener == null) {
                        this.secondaryListener = new SecondaryClickListener();
                    }
                    promptDialogViewModelOnSecondaryClick = this.secondaryListener.a(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The primary button shows the negative label; its listener calls onCancelClicked.
            TextViewBindingAdapter.setText(this.primaryButton, promptDialogViewModelMutableNegativeStringCharSequenceValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapters.setOnClick(this.primaryButton, promptDialogViewModelOnPrimaryClick);
            ViewBindingAdapters.setOnClick(this.secondaryButton, promptDialogViewModelOnSecondaryClick);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The secondary button shows the positive label; its listener calls onConfirmClicked.
            TextViewBindingAdapter.setText(this.secondaryButton, promptDialogViewModelMutablePositiveStringCharSequenceValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapters.setText(this.titleText, promptDialogViewModelMutableTitleValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The message text and its visibility come from the same snapshot, so they always
            // change together.
            TextViewBindingAdapter.setText(this.subtitleText, promptDialogViewModelMutableMessageValue);
            ViewBindingAdapters.setVisible(this.subtitleText, promptDialogViewModelMutableMessageValueIsEmptyBooleanValueNot);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20, which passes every mask, and replaces any other pending bits.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public void setViewModel(PromptDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings, so a new model refreshes all views
            // and both listeners.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public static class PrimaryClickListener implements View.OnClickListener{
        private PromptDialogViewModel value;
        /**
         * Points the shared listener at the given model and returns it, or returns null for a null
         * model so the button gets no listener.
         */
        public PrimaryClickListener a(PromptDialogViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Only reached once attached, which a() allows only for a non-null model.
            this.value.onCancelClicked(arg0);
        }
    }

    public static class SecondaryClickListener implements View.OnClickListener{
        private PromptDialogViewModel value;
        public SecondaryClickListener a(PromptDialogViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onConfirmClicked(arg0);
        }
    }
}
