/*
 * Keeps a status row layout in step with a DirectDebitViewModel: two progress bars, a switch and
 * the row around it, a subtitle, a footer link and three click targets. LiveData change callbacks,
 * setViewModel and invalidateAll only set bits in dirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock, re-reads only the LiveData values whose
 * bits are set, re-registers their observers and pushes the values into the views. The switch also
 * writes back: toggleInverseListener copies its checked state into the toggleOn LiveData. Three
 * small listener classes hold the current view model and forward clicks to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.ui.directdebit.DirectDebitViewModel;

/**
 * The superclass ActionRowBinding holds actionButton, subtitleText, footerText and the viewModel
 * field that this class fills and reads. The private finals below are the views this class owns
 * itself.
 */
public class ItemStatusBinding extends ActionRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts two layout ids at binding slots 9 and 10, so mapBindings stores those views there. The
     * constructor then hands slot 10 and slot 9 to the superclass as TextViews.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.itemStatusTitle, 9);
        sViewsWithIds.put(ResourceIds.itemStatusHeader, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;
    /**
     * The checked state is two-way: executeBindings sets it from toggleOn, and
     * toggleInverseListener reads it back into the view model.
     */
    @NonNull
    private final SwitchCompat toggleSwitch;
    /**
     * Two adapters in executeBindings write this row's visibility, one fed by lastDigits and one
     * fed by toggleOn.
     */
    @NonNull
    private final RelativeLayout toggleRow;
    @NonNull
    private final ProgressBar secondaryProgressBar;
    @NonNull
    private final ImageButton tertiaryButton;
    // listeners
    private app.ui.binding.ItemStatusBinding.PrimaryClickListener primaryListener;
    /**
     * Each listener object is created on the first pass that has a non-null view model and is
     * reused after that. Later passes only re-point it at the current model.
     */
    private app.ui.binding.ItemStatusBinding.SecondaryClickListener secondaryListener;
    private app.ui.binding.ItemStatusBinding.TertiaryClickListener tertiaryListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener toggleInverseListener = new InverseBindingListener() {
        // Runs when the switch's checked state changes; it is registered once, under flag 0x80. It
        // stores isChecked into viewModel.getToggleOn() and writes nothing if either the view
        // model or that LiveData is null. If the binding observes that LiveData, the change comes
        // back through onChangeToggleOn as flag 0x4, and the next pass sets the same value on the
        // switch.
        @Override
        public void onChange() {
            // Inverse of viewModel.getToggleOn().getValue()
            //         is viewModel.getToggleOn().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = toggleSwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            DirectDebitViewModel viewModel = ItemStatusBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getToggleOn()
            androidx.lifecycle.MutableLiveData viewModelGetToggleOn = null;
            // viewModel.getToggleOn() != null
            boolean viewModelToggleOnJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGetToggleOn = viewModel.getToggleOn();

                viewModelToggleOnJavaLangObjectNull = (viewModelGetToggleOn) != (null);
                if (viewModelToggleOnJavaLangObjectNull) {

                    viewModelGetToggleOn.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Bit set of pending work, laid out as in the flag mapping below. -1 marks everything dirty
     * until the constructor's invalidateAll replaces it with 0x80. Every later read and write
     * happens inside synchronized(this).
     */
    private long dirtyFlags = -1;
    @SuppressWarnings("unchecked")
    public ItemStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an 11-slot array, indices 0 to 10, which the
        // private constructor casts to view types. Slots 9 and 10 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 6 is the number of LiveData observer slots, matching localFieldId 0 to 5 in
        // onFieldChange and the ids given to updateLiveDataRegistration. Slots 1, 10, 6, 9 and 4
        // become actionButton and four TextViews in the superclass.
        super(bindingComponent, root, 6
                , (ImageButton) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
        );
        // Each view taken from the array has its tag cleared once its reference is stored.
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.toggleSwitch = (SwitchCompat) bindings[3];
        this.toggleSwitch.setTag(null);
        this.toggleRow = (RelativeLayout) bindings[5];
        this.toggleRow.setTag(null);
        this.secondaryProgressBar = (ProgressBar) bindings[7];
        this.secondaryProgressBar.setTag(null);
        this.tertiaryButton = (ImageButton) bindings[8];
        this.tertiaryButton.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Tags the root with this binding, then schedules the first full pass through flag 0x80.
        invalidateAll();
    }

    /**
     * flag mapping
     *   flag 0 (0x1L): progress
     *   flag 1 (0x2L): tncUrl
     *   flag 2 (0x4L): toggleOn
     *   flag 3 (0x8L): progressVisible
     *   flag 4 (0x10L): lastDigits
     *   flag 5 (0x20L): toggleLabel
     *   flag 6 (0x40L): viewModel
     *   flag 7 (0x80L): null
     */
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set: right after construction, and after any onChange
        // method or setViewModel call whose bit executeBindings has not yet consumed.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the bits instead of ORing them. 0x80 alone is enough because every mask
            // tested in executeBindings includes 0x80, so one full pass re-reads all values and
            // installs the switch's inverse listener.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n; for example, slot 5 (toggleLabel) sets 0x20. An unknown slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeTncUrl((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeToggleOn((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeProgressVisible((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeLastDigits((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeToggleLabel((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(MutableLiveData ViewModelProgress, int fieldId) {
        // Only fieldId 0 marks the bit; this is the whole-object id that LiveData observers
        // report. Any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 shares mask 0xe2 with toggleLabel's bit 0x20, because the footer link adapter needs
     * both values.
     */
    private boolean onChangeTncUrl(MutableLiveData ViewModelTncUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives both the switch's checked state and one of the two visibility writes on
     * toggleRow.
     */
    private boolean onChangeToggleOn(MutableLiveData ViewModelToggleOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 affects only secondaryProgressBar.
     */
    private boolean onChangeProgressVisible(MutableLiveData ViewModelProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives subtitleText and the other visibility write on toggleRow.
     */
    private boolean onChangeLastDigits(MutableLiveData ViewModelLastDigits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleLabel(MutableLiveData ViewModelToggleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 12, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        switch(variableId) {
            case 12 :
                setViewModel((DirectDebitViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * A null model is allowed. Bit 0x40 is in every value mask, so the next pass re-reads each
     * LiveData from the new model and swaps the observers. The switch listener setup, which tests
     * only 0x80, is skipped.
     */
    public void setViewModel(@Nullable DirectDebitViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step. Changes that arrive while the views are
        // being updated then set fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults (null, 0, false) are what reach the views when the view model or a
        // LiveData is null, since each read below is skipped in that case.
        java.lang.String viewModelTncUrlViewModelGetTncUrlGet = null;
        java.lang.String viewModelToggleLabelViewModelGetToggleLabelGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTncUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToggleLabel = null;
        java.lang.String viewModelLastDigitsViewModelGetLastDigitsGet = null;
        int viewModelProgressViewModelGetProgressGetjavaLangIntegerJavaLangObjectNullViewModelGetProgressGetjavaLangInteger0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastDigits = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelToggleOn = null;
        DirectDebitViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        int viewModelProgressVisibleViewModelGetProgressVisibleGetjavaLangIntegerJavaLangObjectNullViewModelGetProgressVisibleGetjavaLangInteger = 0;
        boolean viewModelToggleOnViewModelGetToggleOnGetjavaLangBooleanJavaLangObjectNullViewModelGetToggleOnGetjavaLangBoolean = false;
        app.ui.binding.ItemStatusBinding.PrimaryClickListener viewModelProgressJavaLangStringViewModelPrimaryListenerSetViewModelViewModel = null;
        app.ui.binding.ItemStatusBinding.SecondaryClickListener viewModelTncUrlViewModelToggleLabelViewModelSecondaryListenerSetViewModelViewModel = null;
        app.ui.binding.ItemStatusBinding.TertiaryClickListener viewModelToggleOnViewModelTertiaryListenerSetViewModelViewModel = null;

        // 0xff covers bits 0 to 7. Every later mask lies inside it, so when no bit is set nothing
        // is read here.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is progress (0x1), viewModel (0x40) and full invalidate (0x80). With a null
            // view model, viewModelProgress stays null, slot 0 is updated with null, which drops
            // its previous observer, and safeUnbox turns the missing value into 0.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getProgress()
                        viewModelProgress = viewModel.getProgress();
                    }
                    updateLiveDataRegistration(0, viewModelProgress);


                    // read ViewDataBinding.safeUnbox(viewModel.getProgress().getValue())
                    viewModelProgressViewModelGetProgressGetjavaLangIntegerJavaLangObjectNullViewModelGetProgressGetjavaLangInteger0 = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            // tncUrl and toggleLabel are always read and registered together. For example, flags
            // 0x20 give 0x20 & 0xe2 != 0, so a label change re-reads the URL as well.
            if ((dirtyFlags & 0xe2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTncUrl()
                        viewModelTncUrl = viewModel.getTncUrl();
                        // read viewModel.getToggleLabel()
                        viewModelToggleLabel = viewModel.getToggleLabel();
                    }
                    updateLiveDataRegistration(1, viewModelTncUrl);
                    updateLiveDataRegistration(5, viewModelToggleLabel);


                    if (viewModelTncUrl != null) {
                        // read viewModel.getTncUrl().getValue()
                        viewModelTncUrlViewModelGetTncUrlGet = viewModelTncUrl.getValue();
                    }
                    if (viewModelToggleLabel != null) {
                        // read viewModel.getToggleLabel().getValue()
                        viewModelToggleLabelViewModelGetToggleLabelGet = viewModelToggleLabel.getValue();
                    }
            }
            // A missing toggleOn value unboxes to false, so the switch shows unchecked.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getToggleOn()
                        viewModelToggleOn = viewModel.getToggleOn();
                    }
                    updateLiveDataRegistration(2, viewModelToggleOn);


                    // read ViewDataBinding.safeUnbox(viewModel.getToggleOn().getValue())
                    viewModelToggleOnViewModelGetToggleOnGetjavaLangBooleanJavaLangObjectNullViewModelGetToggleOnGetjavaLangBoolean = ViewDataBinding.safeUnbox(viewModelToggleOn != null ? viewModelToggleOn.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getProgressVisible()
                        viewModelProgressVisible = viewModel.getProgressVisible();
                    }
                    updateLiveDataRegistration(3, viewModelProgressVisible);


                    // read ViewDataBinding.safeUnbox(viewModel.getProgressVisible().getValue())
                    viewModelProgressVisibleViewModelGetProgressVisibleGetjavaLangIntegerJavaLangObjectNullViewModelGetProgressVisibleGetjavaLangInteger = ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? viewModelProgressVisible.getValue() : null);
            }
            // lastDigits stays a String, and stays null when absent, because it feeds text and an
            // empty-string visibility check.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getLastDigits()
                        viewModelLastDigits = viewModel.getLastDigits();
                    }
                    updateLiveDataRegistration(4, viewModelLastDigits);


                    if (viewModelLastDigits != null) {
                        // read viewModel.getLastDigits().getValue()
                        viewModelLastDigitsViewModelGetLastDigitsGet = viewModelLastDigits.getValue();
                    }
            }
            // Listeners are refreshed only when the view model changes or on a full invalidate.
            // With a null view model, the three locals stay null, and the block below clears all
            // three click listeners.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        if (primaryListener == null) {
                            primaryListener = new app.ui.binding.ItemStatusBinding.PrimaryClickListener();
                        }
                        viewModelProgressJavaLangStringViewModelPrimaryListenerSetViewModelViewModel = primaryListener.setViewModel(viewModel);

                        if (secondaryListener == null) {
                            secondaryListener = new app.ui.binding.ItemStatusBinding.SecondaryClickListener();
                        }
                        viewModelTncUrlViewModelToggleLabelViewModelSecondaryListenerSetViewModelViewModel = secondaryListener.setViewModel(viewModel);

                        if (tertiaryListener == null) {
                            tertiaryListener = new app.ui.binding.ItemStatusBinding.TertiaryClickListener();
                        }
                        viewModelToggleOnViewModelTertiaryListenerSetViewModelViewModel = tertiaryListener.setViewModel(viewModel);
                    }
            }
        }
        // actionButton reaches onBackClicked, toggleSwitch reaches onToggleClicked and
        // tertiaryButton reaches onEnableClicked, each through its listener object.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.actionButton.setOnClickListener(viewModelTncUrlViewModelToggleLabelViewModelSecondaryListenerSetViewModelViewModel);
            this.toggleSwitch.setOnClickListener(viewModelProgressJavaLangStringViewModelPrimaryListenerSetViewModelViewModel);
            this.tertiaryButton.setOnClickListener(viewModelToggleOnViewModelTertiaryListenerSetViewModelViewModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelLastDigitsViewModelGetLastDigitsGet);
            ViewBindingAdapters.setVisibilityIfNotEmptyString(this.toggleRow, viewModelLastDigitsViewModelGetLastDigitsGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, viewModelProgressViewModelGetProgressGetjavaLangIntegerJavaLangObjectNullViewModelGetProgressGetjavaLangInteger0);
        }
        // toggleRow's visibility was already written from lastDigits above. When the lastDigits
        // and toggleOn bits are both set in one pass, this toggleOn write runs after it.
        if ((dirtyFlags & 0xc4L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelToggleOnViewModelGetToggleOnGetjavaLangBooleanJavaLangObjectNullViewModelGetToggleOnGetjavaLangBoolean);
            ViewBindingAdapters.setVisibilityFromBool(this.toggleRow, viewModelToggleOnViewModelGetToggleOnGetjavaLangBooleanJavaLangObjectNullViewModelGetToggleOnGetjavaLangBoolean);
        }
        // Installed only on a full invalidate (0x80), not when the view model changes. This works
        // because toggleInverseListener reads the viewModel field each time it fires.
        if ((dirtyFlags & 0x80L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch
                , null
                , toggleInverseListener);
        }
        // A null progressVisible reaches the adapter as 0.
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.secondaryProgressBar, viewModelProgressVisibleViewModelGetProgressVisibleGetjavaLangIntegerJavaLangObjectNullViewModelGetProgressVisibleGetjavaLangInteger);
        }
        // Gets both strings, which may be null, together with the view model itself and a constant
        // true.
        if ((dirtyFlags & 0xe2L) != 0) {

            ViewBindingAdapters.setClickableLinkText(this.footerText, viewModelToggleLabelViewModelGetToggleLabelGet, viewModelTncUrlViewModelGetTncUrlGet, viewModel, true);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        /**
         * The view model clicks are forwarded to. executeBindings sets it through setViewModel
         * only when its own model is non-null.
         */
        private DirectDebitViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the result can go straight to
         * setOnClickListener and clear the listener when there is no model.
         */
        public PrimaryClickListener setViewModel(DirectDebitViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings has attached this object, because it
            // calls setViewModel only with a non-null model.
            this.value.onToggleClicked(arg0); 
        }
    }
    /**
     * Same shape as PrimaryClickListener; it is attached to actionButton and forwards to
     * onBackClicked.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private DirectDebitViewModel value;
        public SecondaryClickListener setViewModel(DirectDebitViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }
    /**
     * Same shape again; it is attached to tertiaryButton and forwards to onEnableClicked.
     */
    public static class TertiaryClickListener implements android.view.View.OnClickListener{
        private DirectDebitViewModel value;
        public TertiaryClickListener setViewModel(DirectDebitViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEnableClicked(arg0); 
        }
    }
}
