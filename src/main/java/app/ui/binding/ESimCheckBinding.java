/*
 * Binds an eSim eligibility view model to a check screen: three LiveData values (incompatible
 * title, compatibility status, incompatible description) and a back click handler are pushed into
 * an icon, texts, an HTML subtitle and a criteria RecyclerView. Setting the view model, a LiveData
 * change reported through onFieldChange, or invalidateAll each set a bit in dirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * inputs changed. Bits 0x1, 0x2 and 0x4 stand for the three LiveData slots, 0x8 for a new view
 * model and 0x10 for a full refresh, and every read or write of dirtyFlags happens under the
 * binding's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import html.HtmlBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.ResourceIds;
import esim.ui.EsimEligibilityViewModel;
import my.com.selmezo.hotlink.model.ESimCheckList;
import my.com.selmezo.hotlink.model.ESimCriteriaStatus;

import app.binding.adapters.ViewBindingAdapters;

public class ESimCheckBinding extends ActionPanelBinding  {

    /**
     * No included layouts, so mapBindings gets no include table to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The one view found by resource id rather than by tag goes to slot 8 of the nine-slot
        // bindings array, which the constructor hands to the superclass as a LinearLayout.
        sViewsWithIds.put(ResourceIds.eSimCheckContent, 8);
    }

    /**
     * Created lazily on the first bind with a non-null view model and kept afterwards, so the
     * action button is always handed this same instance with its target view model swapped in.
     */
    private ESimCheckClickListener clickListener;
    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll narrows it
     * to 0x10.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ImageView statusIcon;
    private final TextView statusTitle;
    private final TextView statusSubtitle;
    private final RecyclerView criteriaList;

    public ESimCheckBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns the nine bound views indexed by slot, which the
        // private constructor then casts and stores.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ESimCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (0 to 2) that updateLiveDataRegistration and
        // onFieldChange use; slots 5 to 8 become the superclass's button, content layout and two
        // text views.
        super(bindingComponent, root, 3, (Button) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[6], (TextView) bindings[5]);
        // Each bound view's tag is cleared once mapBindings has used it to locate the view.
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.statusTitle = (TextView) bindings[2];
        this.statusTitle.setTag(null);
        this.statusSubtitle = (TextView) bindings[3];
        this.statusSubtitle.setTag(null);
        this.criteriaList = (RecyclerView) bindings[4];
        this.criteriaList.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules a full first bind so the views are filled even before any variable is set.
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
        // Only variable id 12 is accepted, and it must hold an EsimEligibilityViewModel or the
        // cast fails; any other id leaves the binding untouched and returns false.
        if (12 == variableId) {
            setViewModel((EsimEligibilityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EsimEligibilityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bits are OR-ed in so pending LiveData bits survive; 0x8 is part of every mask used
            // in executeBindings, so a new view model refreshes every view.
            dirtyFlags |= 0x8L;
        }
        // Observers of this binding hear that variable 12 changed, and requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration: 0 holds
        // incompatibleTitle, 1 compatibilityStatus and 2 incompatibleDescription; an unknown slot
        // returns false so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSubtitle((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeStatus((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the view dirty; bit 0x1 sits only in mask 0x19, so just the title text
     * rebinds.
     */
    private boolean onChangeTitle(MutableLiveData ViewModelIncompatibleTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs only to mask 0x1a, so this refreshes the status icon, status title, HTML
     * subtitle and criteria list.
     */
    private boolean onChangeSubtitle(MutableLiveData ViewModelCompatibilityStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs only to mask 0x1c, so this refreshes the subtitle text alone.
     */
    private boolean onChangeStatus(MutableLiveData ViewModelIncompatibleDescription, int fieldId) {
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
        // Copying and zeroing under the lock means a change arriving while views are being updated
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults stay null or 0 when the view model or a LiveData value is missing, and those
        // defaults are what the views receive.
        String viewModelCompatibilityStatusESimCompatibleStatusDetailSubtitle = null;
        String viewModelCompatibilityStatusESimCompatibleStatusTitle = null;
        int viewModelCompatibilityStatusIcon = 0;
        ESimCriteriaStatus viewModelCompatibilityStatus = null;
        String viewModelIncompatibleTitle = null;
        String viewModelIncompatibleDescription = null;
        ESimCheckClickListener clickListenerSetDataViewModelAndViewModelNull = null;
        LiveData viewModelIncompatibleTitleLiveData = null;
        ESimCheckList viewModelCompatibilityStatusDeviceCriteria = null;

        ESimCheckClickListener clickListener = null;
        LiveData viewModelCompatibilityStatusLiveData = null;
        LiveData viewModelIncompatibleDescriptionLiveData = null;
        EsimEligibilityViewModel viewModel = this.viewModel;
        // 0x1f covers all five bits, so a pass with nothing pending reads nothing.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Example: only the title LiveData changed, flags are 0x1; 0x1 & 0x19 is nonzero,
                // while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only this block and the title
                // update run.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.incompatibleTitle
                            viewModelIncompatibleTitleLiveData = viewModel.getIncompatibleTitle();
                        }
                    // Registering on every pass lets a new view model's LiveData replace the old
                    // observer in slot 0; with a null view model the slot is given null, so
                    // nothing stays observed there.
                    updateLiveDataRegistration(0, viewModelIncompatibleTitleLiveData);

                    if (viewModelIncompatibleTitleLiveData != null) {
                        // read viewModel.incompatibleTitle.getValue()
                        viewModelIncompatibleTitle = (String) viewModelIncompatibleTitleLiveData.getValue();
                    }
                }
                // The listener is refreshed only for a new view model or a full refresh, never for
                // a LiveData change alone.
                if (((dirtyFlags & 0x18L) != 0) && (viewModel != null)) {
                        if (clickListener == null) {
                            // reuse existing field object
                            clickListener = this.clickListener;
                            if (clickListener == null) {
                                this.clickListener = new ESimCheckClickListener();
                                clickListener = this.clickListener;
                            }
                        }
                        // setData returns the listener itself here because the view model was
                        // checked non-null.
                        clickListenerSetDataViewModelAndViewModelNull = clickListener.setData(viewModel);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.compatibilityStatus
                            viewModelCompatibilityStatusLiveData = viewModel.getCompatibilityStatus();
                        }
                    updateLiveDataRegistration(1, viewModelCompatibilityStatusLiveData);

                    if (viewModelCompatibilityStatusLiveData != null) {
                        // read viewModel.compatibilityStatus.getValue()
                        viewModelCompatibilityStatus = (ESimCriteriaStatus) viewModelCompatibilityStatusLiveData.getValue();
                    }

                    // With no status value the title, subtitle and criteria stay null and the icon
                    // id stays 0.
                    if (viewModelCompatibilityStatus != null) {
                        // read viewModel.compatibilityStatus.getESimCompatibleStatusTitle()
                        viewModelCompatibilityStatusESimCompatibleStatusTitle = viewModelCompatibilityStatus.getESimCompatibleStatusTitle();
                        // read viewModel.compatibilityStatus.getDeviceCriteria()
                        viewModelCompatibilityStatusDeviceCriteria = viewModelCompatibilityStatus.getDeviceCriteria();
                        // read viewModel.compatibilityStatus.getIcon()
                        viewModelCompatibilityStatusIcon = viewModelCompatibilityStatus.getIcon();
                        // read viewModel.compatibilityStatus.getESimCompatibleStatusDetailSubtitle()
                        viewModelCompatibilityStatusESimCompatibleStatusDetailSubtitle = viewModelCompatibilityStatus.getESimCompatibleStatusDetailSubtitle();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.incompatibleDescription
                            viewModelIncompatibleDescriptionLiveData = viewModel.getIncompatibleDescription();
                        }
                    updateLiveDataRegistration(2, viewModelIncompatibleDescriptionLiveData);

                    if (viewModelIncompatibleDescriptionLiveData != null) {
                        // read viewModel.incompatibleDescription.getValue()
                        viewModelIncompatibleDescription = (String) viewModelIncompatibleDescriptionLiveData.getValue();
                    }
                }
        }
        // Each apply step uses the same mask as the read that produced its value, so a view is
        // only touched when its input was recomputed.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.setSafeClick(this.actionButton, clickListenerSetDataViewModelAndViewModelNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The icon resource id is 0 whenever the status is missing.
            ViewBindingAdapters.setImageOrHide(this.statusIcon, viewModelCompatibilityStatusIcon);
            ViewBindingAdapters.setTextAndVisibilityString(this.statusTitle, viewModelCompatibilityStatusESimCompatibleStatusTitle);
            // The status subtitle goes through the HTML adapter, while the status title is set as
            // a plain string with its visibility.
            HtmlBindingAdapter.setHtmlText(this.statusSubtitle, viewModelCompatibilityStatusESimCompatibleStatusDetailSubtitle);
            ViewBindingAdapters.setReplacementChecklist(this.criteriaList, viewModelCompatibilityStatusDeviceCriteria);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            HtmlBindingAdapter.setHtmlText(this.subtitleText, viewModelIncompatibleDescription);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelIncompatibleTitle);
        }
    }
    // Listener Stub Implementations
    public static class ESimCheckClickListener implements View.OnClickListener{
        private EsimEligibilityViewModel value;
        public ESimCheckClickListener setData(EsimEligibilityViewModel item) {
            this.value = item;
            // Returns null for a null item so the caller binds no listener instead of one with no
            // target.
            return (value) == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBackClicked(arg0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x10 is in every mask, so any finer bits it replaces
                // would not change what rebinds.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
