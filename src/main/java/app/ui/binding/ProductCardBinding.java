/*
 * Binds a step-by-step card to a TroubleshootStepsViewModel: setViewModel and the LiveData
 * callbacks set dirty bits, and executeBindings turns them into reads and view writes. Observer
 * slots 0, 1 and 2 hold stepCount, currentStep and isLastStep and mark bits 0x1, 0x2 and 0x4. Bit
 * 0x8 marks a new view model and 0x10 a full invalidation. Step numbers become text in the title
 * and price views, currentStep and isLastStep set the visibility of the image and the details
 * button, and those two views carry listeners for the view model's previous and next actions.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import troubleshoot.TroubleshootStepsViewModel;

public class ProductCardBinding extends BaseProductBinding  {

    /**
     * No included layouts or id-only views; the five bound views are found by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final ImageView productImage;
    private final TextView productTitle;
    private final TextView productPrice;
    private final ImageView productDetailsButton;
    private ProductCardBinding.PrimaryClickListener primaryClickListener;
    private ProductCardBinding.SecondaryClickListener secondaryClickListener;
    /**
     * All ones until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ProductCardBinding(DataBindingComponent bindingComponent, View root) {
        // The five slots are 0 root, 1 image, 2 title, 3 price and 4 details button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match observer slots 0 to 2.
        super(bindingComponent, root, 3
            );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productTitle = (TextView) bindings[2];
        this.productTitle.setTag(null);
        this.productPrice = (TextView) bindings[3];
        this.productPrice.setTag(null);
        this.productDetailsButton = (ImageView) bindings[4];
        this.productDetailsButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            // 0x10 alone is enough because every update mask in executeBindings contains it.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 12 is handled; other ids return false.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((TroubleshootStepsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TroubleshootStepsViewModel ViewModel) {
        // Bit 0x8 is in every mask, so all three LiveData fields are re-read and re-registered and
        // both listeners are rebound.
        this.viewModel = ViewModel;
        synchronized(this) {
            // set dirty flag
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    )  {
        // Slots follow the updateLiveDataRegistration calls: 0 stepCount, 1 currentStep, 2
        // isLastStep. A true return schedules a rebind.
        switch (localFieldId) {
            case 0: {
                return onImageChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onCurrentStepChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onPriceChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onImageChanged(androidx.lifecycle.MutableLiveData LiveDataViewModelImage, int fieldId)  {
        // Slot 0 is stepCount; bit 0x1 reaches only mask 0x19, the step count text. Field ids
        // other than 0 are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCurrentStepChanged(androidx.lifecycle.MutableLiveData CurrentStep, int fieldId)  {
        // Slot 1 is currentStep; bit 0x2 refreshes both the title text and the image visibility.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPriceChanged(androidx.lifecycle.MutableLiveData Price, int fieldId)  {
        // Slot 2 is isLastStep; bit 0x4 refreshes only the details button visibility.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass schedule another
        // one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String stringViewModelCurrentStepToString = null;
        java.lang.String StringViewModelStepCountToString = null;
        java.lang.Integer LiveDataViewModelCurrentStep1 = null;
        java.lang.Boolean LiveDataViewModelIsLastStep = null;
        // previous control is shown unless the current step is 1
        boolean currentStepIsNotOne = false;
        boolean isNotLastStep = false;
        TroubleshootStepsViewModel viewModel = this.viewModel;
        LiveData<Integer> LiveDataViewModelStepCount_1 = null;
        LiveData<Integer> LiveDataViewModelCurrentStep_1 = null;
        ProductCardBinding.SecondaryClickListener androidViewViewOnClickListener_ = null;
        java.lang.Integer LiveDataViewModelStepCount1 = null;
        ProductCardBinding.PrimaryClickListener androidViewViewOnClickListener__1 = null;
        LiveData<Boolean> LiveDataViewModelIsLastStep_1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means a new view model or an invalidation. Both listeners are created once and
            // rebound to the current view model; with a null view model the locals stay null and
            // the click handlers are cleared.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        if (primaryClickListener == null) {
                            primaryClickListener = new ProductCardBinding.PrimaryClickListener();
                        }
                        androidViewViewOnClickListener__1 = primaryClickListener.bind(viewModel);


                        if (secondaryClickListener == null) {
                            secondaryClickListener = new ProductCardBinding.SecondaryClickListener();
                        }
                        androidViewViewOnClickListener_ = secondaryClickListener.bind(viewModel);
                    }
            }


            // Registering slot 0 even with null unhooks the previous view model's stepCount.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stepCount
                        LiveDataViewModelStepCount_1 = viewModel.getStepCount();
                    }
                updateLiveDataRegistration(0, LiveDataViewModelStepCount_1);


                    if (LiveDataViewModelStepCount_1 != null) {
                        // read viewModel.stepCount.getValue()
                        LiveDataViewModelStepCount1 = LiveDataViewModelStepCount_1.getValue();
                    }


                    // A null count leaves the text null; otherwise 5 becomes "5".
                    if (LiveDataViewModelStepCount1 != null) {
                        // read viewModel.stepCount.getValue().toString()
                        StringViewModelStepCountToString = LiveDataViewModelStepCount1.toString();
                    }
            }


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentStep
                        LiveDataViewModelCurrentStep_1 = viewModel.getCurrentStep();
                    }
                updateLiveDataRegistration(1, LiveDataViewModelCurrentStep_1);


                    if (LiveDataViewModelCurrentStep_1 != null) {
                        // read viewModel.currentStep.getValue()
                        LiveDataViewModelCurrentStep1 = LiveDataViewModelCurrentStep_1.getValue();
                    }


                    if (LiveDataViewModelCurrentStep1 != null) {
                        // read viewModel.currentStep.getValue().toString()
                        stringViewModelCurrentStepToString = LiveDataViewModelCurrentStep1.toString();
                    }


                // safeUnbox maps a null step to 0, so the flag is true for a null step or any step
                // but 1. For example, step 1 gives false and step 3 gives true.
                currentStepIsNotOne = androidx.databinding.ViewDataBinding.safeUnbox(LiveDataViewModelCurrentStep1) != 1;
            }


            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLastStep
                        LiveDataViewModelIsLastStep_1 = viewModel.getIsLastStep();
                    }
                updateLiveDataRegistration(2, LiveDataViewModelIsLastStep_1);


                    if (LiveDataViewModelIsLastStep_1 != null) {
                        // read viewModel.isLastStep.getValue()
                        LiveDataViewModelIsLastStep = LiveDataViewModelIsLastStep_1.getValue();
                    }


                // The inner safeUnbox turns a null isLastStep into false, so isNotLastStep is true
                // when the value is false or unset and false only when it is true. The outer
                // safeUnbox just passes the boolean through.
                isNotLastStep = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(LiveDataViewModelIsLastStep));
            }
        }
        // productImage gets the secondary listener, which calls onPreviousClicked, and
        // productDetailsButton the primary one, which calls onNextClicked.
        if ((dirtyFlags & 0x18L) != 0) {

            this.productImage.setOnClickListener(androidViewViewOnClickListener_);
            this.productDetailsButton.setOnClickListener(androidViewViewOnClickListener__1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Image visibility and title text both come from currentStep, so they share mask 0x1a.
            ViewBindingAdapters.setVisibilityInvisibleIf(this.productImage, currentStepIsNotOne);
            TextViewBindingAdapter.setText(this.productTitle, stringViewModelCurrentStepToString);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The step count string goes to productPrice.
            TextViewBindingAdapter.setText(this.productPrice, StringViewModelStepCountToString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Visibility comes from isNotLastStep alone, computed from isLastStep.
            ViewBindingAdapters.setVisibilityInvisibleIf(this.productDetailsButton, isNotLastStep);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private TroubleshootStepsViewModel value;
        /**
         * Returns null for a null view model; executeBindings calls it only with a non-null one.
         */
        public ProductCardBinding.PrimaryClickListener bind(TroubleshootStepsViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onNextClicked; value is non-null because executeBindings binds only a
            // non-null view model.
            this.value.onNextClicked(view);
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private TroubleshootStepsViewModel value;
        /**
         * Same pattern as the primary listener: null in gives null out.
         */
        public ProductCardBinding.SecondaryClickListener bind(TroubleshootStepsViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onPreviousClicked, with value set by bind from a non-null view model.
            this.value.onPreviousClicked(view);
        }
    }
}
