/*
 * Binds an add-on item view model to a result card through three observed LiveData values, an
 * image url string, a quota-pass Boolean and an icon title string, plus a card click that calls
 * onItemClick. Each source has its own dirty bit (0x1 image, 0x2 quota pass, 0x4 title), with 0x8
 * for a new view model and 0x10 for a full refresh, and executeBindings reads only the sources
 * whose mask matches. The image value also picks the subtitle's horizontal padding, and the quota
 * flag sends opposite visibility flags to the title and subtitle text views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import addon.AddOnItemViewModel;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.DimenRes;
import app.resources2.ResourceIds;

public class ResultCardBinding extends CardItemBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is the one view found by id; it reaches the superclass as a LinearLayout.
        sViewsWithIds.put(ResourceIds.resultCardContent, 5);
    }

    /**
     * Created lazily on the first bind with a non-null view model and reused afterwards.
     */
    private ResultCardClickListener cardClickListener;
    private long dirtyFlags = -1L;

    public ResultCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ResultCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots; slot 0, the FrameLayout, is the root.
        super(bindingComponent, root, 3, (CardView) bindings[1], (FrameLayout) bindings[0], (ImageView) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        this.cardContainer.setTag(null);
        this.frameContainer.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((AddOnItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddOnItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 8L is bit 0x8, present in every mask, so a new view model refreshes all views.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered with iconImageLiveData, slot 1 with quotaPassLiveData and slot 2
        // with iconTitleLiveData, whatever the handler names say.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSubtitle((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeIcon((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 falls only in mask 0x19: image loading, image visibility and subtitle padding.
     */
    private boolean onChangeTitle(MutableLiveData ViewModelIconImageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in mask 0x1a: the title and subtitle visibility flags.
     */
    private boolean onChangeSubtitle(MutableLiveData ViewModelQuotaPassLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls only in mask 0x1c: the title and subtitle text.
     */
    private boolean onChangeIcon(MutableLiveData ViewModelIconTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock so changes during this pass schedule another
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelQuotaPassLiveDataBoolean = false;
        boolean javaLangBooleanFalse = false;
        boolean viewModelQuotaPassLiveDataBooleanFalse = false;
        String viewModelIconTitleLiveDataString = null;
        ResultCardClickListener cardClickListenerSetDataViewModelAndViewModelNull = null;
        boolean viewModelIconImageLiveDataNull = false;
        String viewModelIconImageLiveDataJavaLangObjectNull = null;
        ResultCardClickListener cardClickListener = null;
        float subtitleTextResourcesGetDimensionViewModelIconImageLiveDataBoolean = 0f;
        LiveData viewModelIconImageLiveData = null;
        LiveData viewModelQuotaPassLiveData = null;
        LiveData viewModelIconTitleLiveData = null;

        AddOnItemViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.iconImageLiveData
                            viewModelIconImageLiveData = viewModel.getIconImageLiveData();
                        }
                    // Re-registering each pass swaps in a new view model's LiveData; a null view
                    // model registers null, leaving slot 0 unobserved.
                    updateLiveDataRegistration(0, viewModelIconImageLiveData);

                    if (viewModelIconImageLiveData != null) {
                        // read viewModel.iconImageLiveData.getValue()
                        viewModelIconImageLiveDataJavaLangObjectNull = (String) viewModelIconImageLiveData.getValue();
                    }

                    // The null test comes first so a null string never reaches isEmpty.
                    viewModelIconImageLiveDataNull = (viewModelIconImageLiveDataJavaLangObjectNull) == (null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelIconImageLiveDataNull) {
                                // 0x100 and 0x80 are set only on the local copy: they steer the
                                // rest of this pass and are never stored back. 0x80 marks a
                                // non-null string that still needs its empty check.
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.quotaPassLiveData
                            viewModelQuotaPassLiveData = viewModel.getQuotaPassLiveData();
                        }
                    updateLiveDataRegistration(1, viewModelQuotaPassLiveData);

                    // read safeUnbox(viewModel.quotaPassLiveData.getValue())
                    viewModelQuotaPassLiveDataBoolean = ViewDataBinding.safeUnbox(viewModelQuotaPassLiveData != null ? (Boolean) viewModelQuotaPassLiveData.getValue() : null);
                    // read safeUnbox(!safeUnbox(viewModel.quotaPassLiveData.getValue()))
                    viewModelQuotaPassLiveDataBooleanFalse = ViewDataBinding.safeUnbox(!viewModelQuotaPassLiveDataBoolean);
                }
                // The listener is refreshed only for a new view model or a full refresh.
                if (((dirtyFlags & 0x18L) != 0) && (viewModel != null)) {
                        if (cardClickListener == null) {
                            // reuse existing field object
                            cardClickListener = this.cardClickListener;
                            if (cardClickListener == null) {
                                this.cardClickListener = new ResultCardClickListener();
                                cardClickListener = this.cardClickListener;
                            }
                        }

                        // setData returns the listener itself because the view model was checked
                        // non-null.
                        cardClickListenerSetDataViewModelAndViewModelNull = cardClickListener.setData(viewModel);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.iconTitleLiveData
                            viewModelIconTitleLiveData = viewModel.getIconTitleLiveData();
                        }
                    updateLiveDataRegistration(2, viewModelIconTitleLiveData);

                    if (viewModelIconTitleLiveData != null) {
                        // read viewModel.iconTitleLiveData.getValue()
                        viewModelIconTitleLiveDataString = (String) viewModelIconTitleLiveData.getValue();
                    }
                }
        }

        // Runs only when the image string is non-null; an empty string "" makes the flag true.
        if (((dirtyFlags & 0x80L) != 0) && viewModelIconImageLiveDataJavaLangObjectNull != null) {
                    // read viewModel.iconImageLiveData.getValue().isEmpty()
                    javaLangBooleanFalse = viewModelIconImageLiveDataJavaLangObjectNull.isEmpty();
        }

        // The flag ends true for a null or empty image string and false for any non-empty one;
        // true selects DimenRes.compact and false DimenRes.dimen_default.
        if ((dirtyFlags & 0x19L) != 0) {
                // a missing or empty image uses the compact dimension
                if(viewModelIconImageLiveDataNull) {
                        javaLangBooleanFalse = true;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        // Records the chosen branch in local bits only.
                        dirtyFlags |= javaLangBooleanFalse ? 0x40L : 0x20L;
                }
                // Resources.getDimension returns the dimension in pixels as a float, which is
                // handed to the padding adapter.
                subtitleTextResourcesGetDimensionViewModelIconImageLiveDataBoolean = subtitleText.getResources().getDimension(javaLangBooleanFalse ? DimenRes.compact : DimenRes.dimen_default);
        }
            if ((dirtyFlags & 0x18L) != 0) {
                ViewBindingAdapters.setSafeClick(this.cardContainer, cardClickListenerSetDataViewModelAndViewModelNull);
            }
            // Both image adapters receive the same string, which may be null.
            if ((dirtyFlags & 0x19L) != 0) {
                ViewBindingAdapters.loadImageUrlOrHide(this.imageView, viewModelIconImageLiveDataJavaLangObjectNull);
                ViewBindingAdapters.setVisibilityIfNotEmptyString(this.imageView, viewModelIconImageLiveDataJavaLangObjectNull);
                ViewBindingAdapters.setHorizontalPadding(this.subtitleText, subtitleTextResourcesGetDimensionViewModelIconImageLiveDataBoolean);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // Both text views receive the same icon title string; the quota-based flags below
                // are what set them apart.
                TextViewBindingAdapter.setText(this.titleText, viewModelIconTitleLiveDataString);
                TextViewBindingAdapter.setText(this.subtitleText, viewModelIconTitleLiveDataString);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // Example: quota true gives titleText false and subtitleText true; quota false or
                // missing gives the reverse.
                ViewBindingAdapters.setVisibilityFromBool(this.titleText, viewModelQuotaPassLiveDataBooleanFalse);
                ViewBindingAdapters.setVisibilityFromBool(this.subtitleText, viewModelQuotaPassLiveDataBoolean);
            }
    }
    // Listener Stub Implementations
    public static class ResultCardClickListener implements View.OnClickListener{
        private AddOnItemViewModel value;
        public ResultCardClickListener setData(AddOnItemViewModel item) {
            this.value = item;
            // Returns null for a null item so no listener with a missing target is bound.
            return (value) == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards each card click, with the clicked view, to the held view model's
            // onItemClick.
            this.value.onItemClick(arg0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask, so the first pass reads all three LiveData values and
                // binds the click.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
