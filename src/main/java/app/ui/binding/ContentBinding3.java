/*
 * Binds a FibreInfoViewModel to a layout with three titled sections, a divider, a close button, an
 * action button and two included child bindings. Changes arrive in one of two ways: setViewModel
 * sets bit 5, and any of five observed LiveData values sets its own bit 0–4 in mDirtyFlags.
 * executeBindings then takes and clears those bits, re-reads only the LiveData whose masks match,
 * and pushes the values into the views. It finishes by running both child bindings. Bit 6 marks a
 * full refresh, and every update mask also contains bits 5 and 6, so either of them forces every
 * view to be rewritten.
 */
package app.ui.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentBinding3 extends ToolbarButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots in all. The root view in slot 0 hosts two include_view_divider
        // layouts, and their child bindings are placed in slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_view_divider", "include_view_divider"},
            new int[] {10, 11},
            new int[] {app.R.layout.include_view_divider, app.R.layout.include_view_divider});
        // header_layout has an id but no binding expression, so it is mapped by id into slot 12
        // and passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.header_layout, 12);
    }
    // views
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final LinearLayout mFirstSection;
    /**
     * Child binding taken from slot 10; its root visibility follows the ftth string, the same
     * value that drives the first section.
     */
    @NonNull
    private final EmptyBinding mIncludeFirst;
    @NonNull
    private final LinearLayout mSecondSection;
    @NonNull
    private final EmptyBinding mIncludeSecond;
    @NonNull
    private final TextView mFirstTitle;
    @NonNull
    private final TextView mSecondTitle;
    @NonNull
    private final View mDivider;
    @NonNull
    private final LinearLayout mThirdSection;
    @NonNull
    private final TextView mThirdTitle;
    @NonNull
    private final Button mActionButton;
    // listeners
    private SecondaryClickListener mSecondaryListener;
    /**
     * Both click listeners are created lazily in executeBindings and then reused on every later
     * rebind; only the view model they point at is replaced.
     */
    private ActionClickListener mPrimaryListener;

    public ContentBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-entry array using the layout tags, sIncludes
        // and sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching cases 0–4 of onFieldChange.
        // Slot 1 (the close button) and slot 12 (the header) are the views kept by the superclass.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
        );
        // Clearing each view's tag removes the marker that mapBindings used to locate it.
        this.closeButton.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mFirstSection = (android.widget.LinearLayout) bindings[2];
        this.mFirstSection.setTag(null);
        this.mFirstTitle = (android.widget.TextView) bindings[3];
        this.mFirstTitle.setTag(null);
        this.mIncludeFirst = (app.ui.binding.EmptyBinding) bindings[10];
        // Registers the included binding as a child of this one, so it is handled as part of this
        // binding rather than on its own.
        setContainedBinding(this.mIncludeFirst);
        this.mSecondSection = (android.widget.LinearLayout) bindings[4];
        this.mSecondSection.setTag(null);
        this.mSecondTitle = (android.widget.TextView) bindings[5];
        this.mSecondTitle.setTag(null);
        this.mIncludeSecond = (app.ui.binding.EmptyBinding) bindings[11];
        setContainedBinding(this.mIncludeSecond);
        this.mDivider = (android.view.View) bindings[6];
        this.mDivider.setTag(null);
        this.mThirdSection = (android.widget.LinearLayout) bindings[7];
        this.mThirdSection.setTag(null);
        this.mThirdTitle = (android.widget.TextView) bindings[8];
        this.mThirdTitle.setTag(null);
        this.mActionButton = (android.widget.Button) bindings[9];
        this.mActionButton.setTag(null);
        // Ties the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with only the full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 6 alone is enough, because every mask in executeBindings tests it.
                // The children keep their own flags, so they are invalidated separately.
                mDirtyFlags = 0x40L;
        }
        mIncludeFirst.invalidateAll();
        mIncludeSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A rebind is pending if this binding has any dirty bit or if either child reports pending
        // work; the children are asked outside this object's lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeFirst.hasPendingBindings()) {
            return true;
        }
        if (mIncludeSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted. Any other id leaves the model untouched and returns
        // false, so the caller knows the value was not used.
        if (12 == variableId) {
            setViewModel((app.fibre.FibreInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.fibre.FibreInfoViewModel ViewModel) {
        this.model = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) marks a new model. On the next pass all five LiveData are re-read and
            // both listeners are rebuilt. A null model leaves every value and listener null.
            mDirtyFlags |= 0x20L;
        }
        // Observers of variable 12 are notified before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both children, so their LiveData observation follows the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        mIncludeFirst.setLifecycleOwner(lifecycleOwner);
        mIncludeSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration in executeBindings.
        // The cast in each case must match the LiveData type registered in that slot. An unknown
        // slot marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onField1Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onField2Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onField3Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onField4Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onField0Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelNoServiceVisible, int fieldId) {
        // Only fieldId 0 (any change) sets bit 0. Returning true tells the framework that a rebind
        // is needed. Bit 0 reaches only the 0x61 block, which updates the divider's visibility.
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField1Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCanTestWifi, int fieldId) {
        // Sets bit 1 (0x2). This reaches only the 0x62 blocks, which re-read canTestWifi and
        // update the action button's visibility.
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField2Changed(androidx.lifecycle.MutableLiveData<java.lang.String> modelFtthMsisdns, int fieldId) {
        // Sets bit 2 (0x4). This reaches only the 0x64 blocks: the first section's container,
        // title and included divider.
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField3Changed(androidx.lifecycle.MutableLiveData<java.lang.String> modelVoipMsisdns, int fieldId) {
        // Sets bit 3 (0x8). This reaches only the 0x68 blocks: the second section's container,
        // title and included divider.
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField4Changed(androidx.lifecycle.MutableLiveData<java.lang.String> modelWbbMsisdns, int fieldId) {
        // Sets bit 4 (0x10). This reaches only the 0x70 blocks: the third section's container and
        // title.
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A LiveData change that arrives while
        // views are being updated sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. A null model therefore leaves every LiveData, value
        // and listener unset, and those defaults flow into the views.
        androidx.lifecycle.LiveData<java.lang.Boolean> modelNoServiceVisible = null;
        java.lang.Boolean modelNoServiceVisibleGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelCanTestWifi = null;
        java.lang.Boolean modelCanTestWifiGet = null;
        app.fibre.FibreInfoViewModel model = this.model;
        app.ui.binding.ContentBinding3.ActionClickListener modelOnDismissClickAndroidx = null;
        boolean modelCanTestWifiGetBoxed = false;
        boolean modelNoServiceVisibleGetBoxed = false;
        app.ui.binding.ContentBinding3.SecondaryClickListener modelOnTestWifiClickAndroidx = null;
        androidx.lifecycle.LiveData<java.lang.String> modelFtthMsisdns = null;
        java.lang.String modelFtthMsisdnsGet = null;
        androidx.lifecycle.LiveData<java.lang.String> modelVoipMsisdns = null;
        java.lang.String modelVoipMsisdnsGet = null;
        androidx.lifecycle.LiveData<java.lang.String> modelWbbMsisdns = null;
        java.lang.String modelWbbMsisdnsGet = null;

        // 0x7f covers bits 0–6. When none are set, no value is read, and the view updates below
        // are skipped by their own masks.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Worked case: dirty = 0x1 (only noServiceVisible changed). Then 0x1 & 0x61 is
            // nonzero, so this block runs, while the 0x60, 0x62, 0x64, 0x68 and 0x70 blocks all
            // give zero and are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                        if (model != null) {
                            // read model.noServiceVisible
                            modelNoServiceVisible = model.getNoServiceVisible();
                        }
                        // Keeps observation slot 0 pointed at the current LiveData, or at nothing
                        // when the model or its LiveData is null.
                        updateLiveDataRegistration(0, modelNoServiceVisible);


                        // If the LiveData is missing, the value stays null, and safeUnbox below
                        // turns that into false.
                        if (modelNoServiceVisible != null) {
                            // read model.noServiceVisible.getValue()
                            modelNoServiceVisibleGet = modelNoServiceVisible.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.noServiceVisible.getValue())
                        modelNoServiceVisibleGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(modelNoServiceVisibleGet);
                }
            if ((dirtyFlags & 0x60L) != 0) {



                        // The listeners are rebuilt only when the model or full-refresh bit is
                        // set. When the model is null, both stay null and the buttons receive null
                        // listeners.
                        if (model != null) {
                            // read (model::onDismissClick)::android.view.View.OnClickListener
                            modelOnDismissClickAndroidx = mPrimaryListener;
                            if (modelOnDismissClickAndroidx == null) {
                                modelOnDismissClickAndroidx = new ActionClickListener();
                                mPrimaryListener = modelOnDismissClickAndroidx;
                            }
                            // withViewModel rebinds the cached instance to the current model and
                            // returns it.
                            modelOnDismissClickAndroidx = modelOnDismissClickAndroidx.withViewModel(model);

                            // read (model::onTestWifiClick)::android.view.View.OnClickListener
                            modelOnTestWifiClickAndroidx = mSecondaryListener;
                            if (modelOnTestWifiClickAndroidx == null) {
                                modelOnTestWifiClickAndroidx = new SecondaryClickListener();
                                mSecondaryListener = modelOnTestWifiClickAndroidx;
                            }
                            // Same caching as the primary listener, but this one is wired to the
                            // action button and calls onTestWifiClick.
                            modelOnTestWifiClickAndroidx = modelOnTestWifiClickAndroidx.withViewModel(model);
                        }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                        if (model != null) {
                            // read model.canTestWifi
                            modelCanTestWifi = model.getCanTestWifi();
                        }
                        // Slot 1 must match case 1 of onFieldChange, or canTestWifi changes would
                        // set the wrong bit.
                        updateLiveDataRegistration(1, modelCanTestWifi);


                        if (modelCanTestWifi != null) {
                            // read model.canTestWifi.getValue()
                            modelCanTestWifiGet = modelCanTestWifi.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.canTestWifi.getValue())
                        modelCanTestWifiGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(modelCanTestWifiGet);
                }
            // The string values are read as they are, with no unboxing, so a missing value reaches
            // the adapters as null.
            if ((dirtyFlags & 0x64L) != 0) {

                        if (model != null) {
                            // read model.ftthMsisdns
                            modelFtthMsisdns = model.getFtthMsisdns();
                        }
                        // Slots 2, 3 and 4 hold the ftth, voip and wbb strings, in the same order
                        // as cases 2–4 of onFieldChange.
                        updateLiveDataRegistration(2, modelFtthMsisdns);


                        if (modelFtthMsisdns != null) {
                            // read model.ftthMsisdns.getValue()
                            modelFtthMsisdnsGet = modelFtthMsisdns.getValue();
                        }
                }
            if ((dirtyFlags & 0x68L) != 0) {

                        if (model != null) {
                            // read model.voipMsisdns
                            modelVoipMsisdns = model.getVoipMsisdns();
                        }
                        updateLiveDataRegistration(3, modelVoipMsisdns);


                        if (modelVoipMsisdns != null) {
                            // read model.voipMsisdns.getValue()
                            modelVoipMsisdnsGet = modelVoipMsisdns.getValue();
                        }
                }
            if ((dirtyFlags & 0x70L) != 0) {

                        if (model != null) {
                            // read model.wbbMsisdns
                            modelWbbMsisdns = model.getWbbMsisdns();
                        }
                        updateLiveDataRegistration(4, modelWbbMsisdns);


                        if (modelWbbMsisdns != null) {
                            // read model.wbbMsisdns.getValue()
                            modelWbbMsisdnsGet = modelWbbMsisdns.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // closeButton is the superclass's view from slot 1. Both buttons are set together, so
            // they always point at the same model.
            this.closeButton.setOnClickListener(modelOnDismissClickAndroidx);
            this.mActionButton.setOnClickListener(modelOnTestWifiClickAndroidx);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Three views follow the one ftth string: the included divider's root, the section
            // container and the section title.
            app.binding.adapters.ViewBindingAdapters.setVisibilityIfNotEmptyString(this.mIncludeFirst.getRoot(), modelFtthMsisdnsGet);
            app.binding.adapters.ViewBindingAdapters.setVisibilityIfNotEmptyString(this.mFirstSection, modelFtthMsisdnsGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFirstTitle, modelFtthMsisdnsGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The second section uses the voip string in the same way as the first section uses
            // the ftth string.
            app.binding.adapters.ViewBindingAdapters.setVisibilityIfNotEmptyString(this.mIncludeSecond.getRoot(), modelVoipMsisdnsGet);
            app.binding.adapters.ViewBindingAdapters.setVisibilityIfNotEmptyString(this.mSecondSection, modelVoipMsisdnsGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSecondTitle, modelVoipMsisdnsGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The divider's visibility comes from noServiceVisible; a missing value arrives here
            // as false.
            app.binding.adapters.ViewBindingAdapters.setVisibilityFromBool(this.mDivider, modelNoServiceVisibleGetBoxed);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The third section has no included divider, so only its container and title follow
            // the wbb string.
            app.binding.adapters.ViewBindingAdapters.setVisibilityIfNotEmptyString(this.mThirdSection, modelWbbMsisdnsGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mThirdTitle, modelWbbMsisdnsGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Only visibility is set here; the click listener is attached separately under the
            // 0x60 mask.
            app.binding.adapters.ViewBindingAdapters.setVisibilityFromBool(this.mActionButton, modelCanTestWifiGetBoxed);
        }
        // The children's own pending changes are flushed after this binding's views are updated,
        // in the same pass.
        executeBindingsOn(mIncludeFirst);
        executeBindingsOn(mIncludeSecond);
    }
    // Listener Stub Implementations
    public static class ActionClickListener implements android.view.View.OnClickListener{
        /**
         * Set by withViewModel on every model or full refresh; onClick reads it at click time.
         */
        private app.fibre.FibreInfoViewModel mViewModel;
        /**
         * Returns null for a null model, so executeBindings installs no listener in that case.
         */
        public ActionClickListener withViewModel(app.fibre.FibreInfoViewModel value) {
            this.mViewModel = value;
            return mViewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onDismissClick; this listener is attached to the close
            // button.
            this.mViewModel.onDismissClick(arg0); 
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private app.fibre.FibreInfoViewModel mViewModel;
        public SecondaryClickListener withViewModel(app.fibre.FibreInfoViewModel value) {
            // Returns null for a null model, matching ActionClickListener.
            this.mViewModel = value;
            return mViewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onTestWifiClick; this listener is attached to the
            // action button.
            this.mViewModel.onTestWifiClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.noServiceVisible
        flag 1 (0x2L): model.canTestWifi
        flag 2 (0x4L): model.ftthMsisdns
        flag 3 (0x8L): model.voipMsisdns
        flag 4 (0x10L): model.wbbMsisdns
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
