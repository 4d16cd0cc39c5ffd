/*
 * Binds a form screen to a TopUpSuccessViewModel through Android data binding: a title, a progress
 * bar, three buttons and a layout whose visibility is toggled. The constructor locates the views,
 * hands most of them to ProgressButtonsBinding and calls invalidateAll for the first bind. Three
 * LiveData values, the view model itself and a catch-all each own a bit in dirtyFlags, guarded by
 * synchronized(this). executeBindings clears the mask, re-reads and re-observes only what is
 * dirty, and updates the matching views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import topupsuccess.TopUpSuccessViewModel;

public class SettingsFormBinding extends ProgressButtonsBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The divider, icon and message text are found by id into slots 7 to 9 of the 10-entry
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.divider, 7);
        sViewsWithIds.put(ResourceIds.icon_image, 8);
        sViewsWithIds.put(ResourceIds.message_text, 9);
    }
    // views
    private final ScrollView formScrollView;
    private final LinearLayout formLayout;
    private FormFirstClickListener firstClickListener;
    private FormSecondClickListener secondClickListener;

    /**
     * Starts with all bits set, so the binding reports pending work before the first pass.
     */
    private long dirtyFlags = -1;

    public SettingsFormBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the array size: slots 0 to 6 are tagged views, and 7 to 9 are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observer slots, one per observed LiveData. Slot 0 (the ScrollView root) and slot
        // 2 (the LinearLayout) are kept in this class.
        super(bindingComponent, root, 3
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[4]
            , (ImageView) bindings[8]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (View) bindings[7]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.formScrollView = (ScrollView) bindings[0];
        this.formScrollView.setTag(null);
        this.formLayout = (LinearLayout) bindings[2];
        this.formLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every block mask (0x18, 0x19, 0x1a, 0x1c), so it reruns every block.
                dirtyFlags = 0x10L;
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
     * Bit 0 (0x1) marks the title block, mask 0x19. Field id 0 returns true so a rebind is
     * scheduled.
     */
    private boolean onFirstFieldChanged(androidx.lifecycle.MutableLiveData viewModelTitle, int fieldId) {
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
     * Bit 2 (0x4) marks the visibility block, mask 0x1c.
     */
    private boolean onSecondFieldChanged(androidx.lifecycle.MutableLiveData viewModelFormVisible, int fieldId) {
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
     * Bit 1 (0x2) marks the loading block, mask 0x1a, which reads getSelectedIndex.
     */
    private boolean onThirdFieldChanged(androidx.lifecycle.MutableLiveData viewModelLoadingState, int fieldId) {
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
     * Slots: 0 title, 1 selected index, 2 saved-cards visibility. A new observed value needs a
     * matching slot here, a bit in its handler and a mask in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onThirdFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onSecondFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id for viewModel; any other id returns false.
        if (12 == variableId) {
            setViewModel((TopUpSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TopUpSuccessViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is in every block mask, so a new view model re-reads all values and
            // moves all observers.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock so that concurrent changes trigger another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopUpSuccessViewModel viewModel = this.viewModel;
        boolean notViewModelFormVisible = false;
        String viewModelTitleValue = null;
        int viewModelLoadingStateInt = 0;
        FormFirstClickListener viewModelOnSubmitClicked = null;
        FormSecondClickListener viewModelOnCloseClicked = null;
        boolean viewModelFormVisibleValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleValue = (String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData viewModelLoadingState = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedIndex()
                    viewModelLoadingState = viewModel.getSelectedIndex();
                }
                updateLiveDataRegistration(1, viewModelLoadingState);

                // A null Integer becomes 0, and both setContentVisibility and setLoadingVisibility
                // then receive that 0.
                viewModelLoadingStateInt = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Integer) viewModelLoadingState.getValue() : null);
            }
            // Both listeners are created once and reused; with no view model, they stay null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel::onSubmitClicked
                if (firstClickListener == null) {
                    firstClickListener = new FormFirstClickListener();
                }
                // Used for thirdButton; its onClick calls onSubmitClicked.
                viewModelOnSubmitClicked = firstClickListener.setValue(viewModel);

                // read viewModel::onPrimaryClick
                if (secondClickListener == null) {
                    secondClickListener = new FormSecondClickListener();
                }
                // Used for both firstButton and secondButton; its onClick calls onPrimaryClick.
                viewModelOnCloseClicked = secondClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.LiveData viewModelFormVisible = null;
                if (viewModel != null) {
                    // read viewModel.getSavedCardsVisible()
                    viewModelFormVisible = viewModel.getSavedCardsVisible();
                }
                updateLiveDataRegistration(2, viewModelFormVisible);

                // A missing Boolean becomes false. Example: with no value yet, formLayout gets
                // false and secondButton gets true; a value of true flips both.
                viewModelFormVisibleValue = ViewDataBinding.safeUnbox(viewModelFormVisible != null ? (Boolean) viewModelFormVisible.getValue() : null);
                notViewModelFormVisible = ViewDataBinding.safeUnbox(!viewModelFormVisibleValue);
            }
        }
        // Also runs with null listeners, which clears earlier ones once the view model is gone.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.setClickHandler(this.firstButton, viewModelOnCloseClicked);
            ViewBindingAdapters.setClickHandler(this.secondButton, viewModelOnCloseClicked);
            ViewBindingAdapters.setActionClickHandler(this.thirdButton, viewModelOnSubmitClicked);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // secondButton and formLayout always receive opposite values of the same flag.
            ViewBindingAdapters.setVisible(this.secondButton, notViewModelFormVisible);
            ViewBindingAdapters.setVisible(this.formLayout, viewModelFormVisibleValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // thirdButton and loadingBar receive the same int, through adapters for content and
            // for loading visibility.
            ViewBindingAdapters.setContentVisibility(this.thirdButton, viewModelLoadingStateInt);
            ViewBindingAdapters.setLoadingVisibility(this.loadingBar, viewModelLoadingStateInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.getTitle()
    //   flag 1 (0x2L): viewModel.getSelectedIndex()
    //   flag 2 (0x4L): viewModel.getSavedCardsVisible()
    //   flag 3 (0x8L): viewModel
    //   flag 4 (0x10L): null
    // end

    public static class FormFirstClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to. setValue returns null for a null model, so no
         * listener is attached without a target.
         */
        private TopUpSuccessViewModel value;
        public FormFirstClickListener setValue(TopUpSuccessViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClicked(arg0);
        }
    }
    public static class FormSecondClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern; this target receives onPrimaryClick.
         */
        private TopUpSuccessViewModel value;
        public FormSecondClickListener setValue(TopUpSuccessViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrimaryClick(arg0);
        }
    }
}
