/*
 * Binds a loading layout to a HeroBannerViewModel by loading the view model's banner image into
 * the loading ImageView. Setting the view model or a change in the observed banner LiveData sets
 * bits in a shared dirty mask and requests a rebind. executeBindings later takes that mask,
 * re-registers the observer on the current LiveData, reads its value and hands it to the image
 * adapter. Each observed-change path goes through onFieldChange, and the mask is only read and
 * written under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.herobanner.HeroBannerViewModel;
import app.resources2.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;

public class LottieAnimationBinding extends LoadingAnimationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the lottieAnimation view id to slot 2, so mapBindings places that view at
        // bindings[2] and the constructor can pass it to the superclass.
        sViewsWithIds.put(ResourceIds.lottieAnimation, 2);
    }
    // runtime
    private long mDirtyFlags = -1L;

    public LottieAnimationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LottieAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; it matches the single registration at slot 0
        // made in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (LottieAnimationView) bindings[2]
            );
        // Clears the placeholder tags that mapBindings used to find these views, so they no longer
        // look like unbound views.
        this.rootLayout.setTag(null);
        this.loadingImage.setTag(null);
        setRootTag(root);
        // Starts with every bit dirty so the first executeBindings pass reads the view model and
        // sets the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Dirty bits: 0x1 is the banner LiveData in slot 0, 0x2 is the view model, and 0x4
                // forces a full rebind; 0x7 covers all three.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; returning true tells the
                // framework to schedule a rebind.
                return onChangeModelFlag((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelFlag(MutableLiveData Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false, so the caller can tell that
        // this layout does not declare it.
        if (12 == variableId) {
            setViewModel((HeroBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(HeroBannerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the mask under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        HeroBannerViewModel viewModel = this.viewModel;
        java.lang.String modelJavaLangStringNull = null;

        if ((dirtyFlags & 0x7L) != 0) {
                LiveData model = null;

                if (viewModel != null) {
                    // read viewModel.getBannerImage()
                    model = viewModel.getBannerImage();
                }
            // Re-registering on each pass moves the observer to the new view model's LiveData; a
            // null view model leaves slot 0 with nothing to observe.
            updateLiveDataRegistration(0, model);

                if (model != null) {
                    // read viewModel.getBannerImage().getValue()
                    modelJavaLangStringNull = (String) model.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model, null LiveData or null value all pass null for the URL.
            ViewBindingAdapters.loadImageUrlOrHide(this.loadingImage, modelJavaLangStringNull);
        }
    }
}
