/*
 * Binds a card of views to a PopUpViewModel through Android data binding: a title, a subtitle, an
 * image, a confirm button with its text, and back and action buttons. The constructor locates the
 * views, hands most of them to ButtonCardBinding, keeps the root and the action button as fields
 * and calls invalidateAll for a first bind. Changes are recorded as bits in dirtyFlags under
 * synchronized(this), with one bit per observed LiveData, one for setViewModel and one catch-all.
 * executeBindings clears the mask, re-reads and re-registers only the LiveData whose bits are set,
 * and writes the results to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import popup.PopUpViewModel;

public class ItemDetailBinding2 extends ButtonCardBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only card_layout is found by id, and it lands in slot 7 of the 8-entry bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.card_layout, 7);
    }
    // views
    private final RelativeLayout rootLayout;
    private final Button actionButton;
    private FirstButtonClickListener firstClickListener;
    private SecondButtonClickListener secondClickListener;
    private ThirdButtonClickListener thirdClickListener;

    /**
     * All bits are set at start, so the binding reports pending work until the first pass clears
     * the mask.
     */
    private long dirtyFlags = -1;

    public ItemDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 8 is the bindings array size: slots 0 to 6 are tagged views, and slot 7 comes from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local observer slots, matching registration ids 0 to 4 in executeBindings. Slot 0 (the
        // root) and slot 5 (actionButton) are kept in this class rather than in the base class.
        super(bindingComponent, root, 5
            , (ImageButton) bindings[1]
            , (Button) bindings[6]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.backButton.setTag(null);
        this.confirmButton.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone reruns every block, since each mask in executeBindings (0x60, 0x61,
                // 0x66, 0x68, 0x70) contains it.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 (0x10) marks the confirm text block, mask 0x70. Field id 0 returns true so a rebind is
     * scheduled; other ids are ignored.
     */
    private boolean onFirstFieldChanged(androidx.lifecycle.MutableLiveData viewModelConfirmText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 3 (0x8) marks the title block, mask 0x68.
     */
    private boolean onSecondFieldChanged(androidx.lifecycle.MutableLiveData viewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 1 (0x2) marks the image block, mask 0x66, which re-reads the image URL as well.
     */
    private boolean onThirdFieldChanged(androidx.lifecycle.MutableLiveData viewModelImageResource, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 2 (0x4) marks the same image block, so a change to either image value reloads the image
     * with both current values.
     */
    private boolean onFourthFieldChanged(androidx.lifecycle.MutableLiveData viewModelImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0 (0x1) marks the subtitle block, mask 0x61.
     */
    private boolean onFifthFieldChanged(androidx.lifecycle.MutableLiveData viewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slots: 0 subtitle, 1 image resource, 2 image URL, 3 title, 4 confirm text. Handler names do
     * not follow slot order, so when editing keep the slot, the bit set in its handler and the
     * mask in executeBindings in step.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFifthFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onThirdFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onFourthFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onSecondFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onFirstFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id for viewModel; any other id returns false.
        if (12 == variableId) {
            setViewModel((PopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PopUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) is in every block mask, so a new view model re-reads every value and
            // moves all observers to its LiveData.
            dirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock; changes made during the pass set new bits and
        // cause another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PopUpViewModel viewModel = this.viewModel;
        String viewModelSubtitleValue = null;
        String viewModelTitleValue = null;
        String viewModelImageUrlValue = null;
        String viewModelConfirmTextValue = null;
        int viewModelImageResourceInt = 0;
        FirstButtonClickListener viewModelOnBackClicked = null;
        SecondButtonClickListener viewModelOnActionClicked = null;
        ThirdButtonClickListener viewModelOnConfirmClicked = null;

        // Example: if only the title LiveData changes, the mask is 0x8. 0x7f & 0x8 is nonzero, but
        // among the blocks only 0x68 & 0x8 is nonzero, so only the title is read and set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.LiveData viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.getSubtitle()
                    viewModelSubtitle = viewModel.getDescriptionLiveData();
                }
                updateLiveDataRegistration(0, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = (String) viewModelSubtitle.getValue();
                }
            }
            // The listener objects are made once and reused. With no view model, all three stay
            // null and the buttons lose their listeners below.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel::onBackClicked
                if (firstClickListener == null) {
                    firstClickListener = new FirstButtonClickListener();
                }
                // Attached to backButton; its onClick calls onCloseClicked.
                viewModelOnBackClicked = firstClickListener.setValue(viewModel);

                // read viewModel::onActionClicked
                if (secondClickListener == null) {
                    secondClickListener = new SecondButtonClickListener();
                }
                // Attached to actionButton; its onClick calls onDismissClicked.
                viewModelOnActionClicked = secondClickListener.setValue(viewModel);

                // read viewModel::onConfirmClicked
                if (thirdClickListener == null) {
                    thirdClickListener = new ThirdButtonClickListener();
                }
                // Attached to confirmButton; its onClick calls onFindOutMoreClicked.
                viewModelOnConfirmClicked = thirdClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x66L) != 0) {
                androidx.lifecycle.LiveData viewModelImageResource = null;
                androidx.lifecycle.LiveData viewModelImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.getImageResource() and viewModel.getImageUrl()
                    viewModelImageResource = viewModel.getBannerVisibilityLiveData();
                    viewModelImageUrl = viewModel.getImageLiveData();
                }
                // Slot 1 observes getBannerVisibilityLiveData and slot 2 observes
                // getImageLiveData; registering null drops the previous observation.
                updateLiveDataRegistration(1, viewModelImageResource);
                updateLiveDataRegistration(2, viewModelImageUrl);

                Integer viewModelImageResourceValue = viewModelImageResource != null ? (Integer) viewModelImageResource.getValue() : null;
                if (viewModelImageUrl != null) {
                    viewModelImageUrlValue = (String) viewModelImageUrl.getValue();
                }
                // A null Integer, from a missing LiveData or value, becomes 0 before it reaches
                // loadImage.
                viewModelImageResourceInt = ViewDataBinding.safeUnbox(viewModelImageResourceValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.LiveData viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitleLiveData();
                }
                updateLiveDataRegistration(3, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleValue = (String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.lifecycle.LiveData viewModelConfirmText = null;
                if (viewModel != null) {
                    // read viewModel.getConfirmText()
                    viewModelConfirmText = viewModel.getCtaTextLiveData();
                }
                updateLiveDataRegistration(4, viewModelConfirmText);

                if (viewModelConfirmText != null) {
                    viewModelConfirmTextValue = (String) viewModelConfirmText.getValue();
                }
            }
        }
        // Also runs when the listeners are null, which clears earlier ones once the view model is
        // gone.
        if ((dirtyFlags & 0x60L) != 0) {
            this.backButton.setOnClickListener(viewModelOnBackClicked);
            this.confirmButton.setOnClickListener(viewModelOnConfirmClicked);
            this.actionButton.setOnClickListener(viewModelOnActionClicked);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // confirmButton shows the text from getCtaTextLiveData; null text is passed through to
            // the adapter.
            TextViewBindingAdapter.setText(this.confirmButton, viewModelConfirmTextValue);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // loadImage receives both the URL string and the int together, each possibly null or
            // 0.
            ViewBindingAdapters.loadImage(this.logoImage, viewModelImageUrlValue, viewModelImageResourceInt);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Subtitle text comes from getDescriptionLiveData and may be null.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleValue);
        }
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.getSubtitle()
    //   flag 1 (0x2L): viewModel.getImageResource()
    //   flag 2 (0x4L): viewModel.getImageUrl()
    //   flag 3 (0x8L): viewModel.getTitle()
    //   flag 4 (0x10L): viewModel.getConfirmText()
    //   flag 5 (0x20L): viewModel
    //   flag 6 (0x40L): null
    // end

    public static class FirstButtonClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to. setValue returns null for a null model, so no
         * listener is attached without a target.
         */
        private PopUpViewModel value;
        public FirstButtonClickListener setValue(PopUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClicked(arg0);
        }
    }
    public static class SecondButtonClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern; used for actionButton.
         */
        private PopUpViewModel value;
        public SecondButtonClickListener setValue(PopUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDismissClicked(arg0);
        }
    }
    public static class ThirdButtonClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern; used for confirmButton.
         */
        private PopUpViewModel value;
        public ThirdButtonClickListener setValue(PopUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFindOutMoreClicked(arg0);
        }
    }
}
