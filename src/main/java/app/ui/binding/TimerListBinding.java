/*
 * Two-way binds a card layout to a CardViewModel. getTitle, getSubtitle and getDescription are
 * written into three TextViews, getContents into a RecyclerView, and two views forward clicks to
 * the model. Text changed in those three TextViews flows back into the same LiveData through three
 * InverseBindingListeners, which are attached only on a full rebind. LiveData changes and a new
 * model set bits in dirtyFlags under the binding's lock. executeBindings later refreshes just the
 * views those bits cover.
 */
package app.ui.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import java.util.List;
import app.guide.CardViewModel;

public class TimerListBinding extends CardButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so every view is found through its binding tag in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout rootLayout;
    private final TextView timeView;
    private final TextView labelView;
    private final TextView statusView;
    private final RecyclerView listView;
    // variables
    private SkipClickListener skipListener;
    private ToggleClickListener toggleListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener firstCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.timeStatus
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(timeView);
            // The model is read at the time of the edit, not captured earlier, so text goes to
            // whichever model is set now.
            CardViewModel viewModel = TimerListBinding.this.viewModel;
            if (viewModel != null) {
                // viewModel.getSubtitle()
                MutableLiveData viewModelTimeStatus = viewModel.getSubtitle();
                if (viewModelTimeStatus != null) {
                    viewModelTimeStatus.setValue(text);
                }
            }
        }
    };
    /**
     * Does the same write-back for labelView, storing its text into getTitle.
     */
    private androidx.databinding.InverseBindingListener secondCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.label
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(labelView);
            CardViewModel viewModel = TimerListBinding.this.viewModel;
            if (viewModel != null) {
                // viewModel.getTitle()
                MutableLiveData viewModelLabel = viewModel.getTitle();
                if (viewModelLabel != null) {
                    viewModelLabel.setValue(text);
                }
            }
        }
    };
    /**
     * Does the same write-back for statusView, storing its text into getDescription.
     */
    private androidx.databinding.InverseBindingListener thirdCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.statusText
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(statusView);
            CardViewModel viewModel = TimerListBinding.this.viewModel;
            if (viewModel != null) {
                // viewModel.getDescription()
                MutableLiveData viewModelStatusText = viewModel.getDescription();
                if (viewModelStatusText != null) {
                    viewModelStatusText.setValue(text);
                }
            }
        }
    };
    private long dirtyFlags = -1;

    public TimerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private TimerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed LiveData slots: 0 title, 1 subtitle, 2 description and 3 contents.
        super(bindingComponent, root, 4
                , (TextView) bindings[1]
                , (Button) bindings[6]
        );
        // views
        this.messageText.setTag("animSkip");
        // Instead of being cleared, messageText above, actionButton, timeView and labelView keep
        // the string tags given here, which getTag on those views returns afterwards.
        this.actionButton.setTag("anim");
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.timeView = ((TextView) bindings[2]);
        this.timeView.setTag("anim");
        this.labelView = ((TextView) bindings[3]);
        this.labelView.setTag("anim");
        this.statusView = ((TextView) bindings[4]);
        this.statusView.setTag(null);
        this.listView = ((RecyclerView) bindings[5]);
        this.listView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // dirty flag
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        CardViewModel viewModel = this.viewModel;
        // viewModel.getTitle() value
        java.lang.String viewModelLabelGet = null;
        // viewModel.getSkipListener(viewModel)
        SkipClickListener viewModelSkipListener = null;
        // viewModel.getTimeToggleListener(viewModel)
        ToggleClickListener viewModelTimeToggleListener = null;
        // viewModel.getSubtitle() value
        java.lang.String viewModelTimeStatusGet = null;
        // viewModel.getDescription() value
        java.lang.String viewModelStatusTextGet = null;
        // viewModel.getContents() value
        List timeListItem = null;

        // Bits are 0x1 title, 0x2 subtitle, 0x4 description, 0x8 contents, 0x10 new model and 0x20
        // full rebind. Each mask adds 0x30 to a field's bit; for example, a contents change alone
        // gives 0x08, which runs only the 0x38 list block.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel.label
                MutableLiveData viewModelLabel = null;
                if ((viewModel) != (null))
                    viewModelLabel = viewModel.getTitle();
                updateLiveDataRegistration(0, viewModelLabel);

                if ((viewModelLabel) != (null)) {
                    viewModelLabelGet = (java.lang.String) viewModelLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                if ((viewModel) != (null)) {

                    // read viewModel.getSkipListener(viewModel)
                    viewModelSkipListener = (((this.skipListener) == (null)) ? (this.skipListener = new SkipClickListener()) : this.skipListener).setValue(viewModel);

                    // read viewModel.getTimeToggleListener(viewModel)
                    viewModelTimeToggleListener = (((this.toggleListener) == (null)) ? (this.toggleListener = new ToggleClickListener()) : this.toggleListener).setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel.timeStatus
                MutableLiveData viewModelTimeStatus = null;
                if ((viewModel) != (null))
                    viewModelTimeStatus = viewModel.getSubtitle();
                updateLiveDataRegistration(1, viewModelTimeStatus);

                if ((viewModelTimeStatus) != (null)) {
                    viewModelTimeStatusGet = (java.lang.String) viewModelTimeStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                // read viewModel.statusText
                MutableLiveData viewModelStatusText = null;
                if ((viewModel) != (null))
                    viewModelStatusText = viewModel.getDescription();
                updateLiveDataRegistration(2, viewModelStatusText);

                if ((viewModelStatusText) != (null)) {
                    viewModelStatusTextGet = (java.lang.String) viewModelStatusText.getValue();
                }
            }
            // timeListItem stays null when there is no model, no contents LiveData or no value in
            // it.
            if ((dirtyFlags & 0x38L) != 0) {

                // read viewModel.timeList
                MutableLiveData viewModelTimeList = null;
                if ((viewModel) != (null))
                    viewModelTimeList = viewModel.getContents();
                updateLiveDataRegistration(3, viewModelTimeList);

                if ((viewModelTimeList) != (null)) {
                    timeListItem = (List) viewModelTimeList.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // messageText gets the toggle listener, which forwards to onCloseClick, and
            // actionButton gets the skip listener.
            this.messageText.setOnClickListener(viewModelTimeToggleListener);
            this.actionButton.setOnClickListener(viewModelSkipListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // On the first pass this runs before the watchers are attached, so timeView's initial
            // text is not sent back. Later writes do trigger the watcher;
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which stops the round trip from repeating.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewModelTimeStatusGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind, not on a model change, because each callback looks
            // up the current model itself. labelView and statusView receive their text after this
            // on the first pass, so their initial text is also sent back through the callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeView, null, null, null, firstCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.labelView, null, null, null, secondCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.statusView, null, null, null, thirdCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelLabelGet);
            ViewBindingAdapters.bindLabel(this.labelView, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapters.setItems(this.listView, timeListItem);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask and is the only bit that attaches the text watchers.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is accepted, the same id setViewModel passes to notifyPropertyChanged.
        if (12 == variableId) {
            this.setViewModel((CardViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(CardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 re-runs every block except the watcher one, moving observers and click
            // listeners to the new model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (title) sets 0x1, slot 1 (subtitle) sets 0x2, slot 2 (description) sets 0x4 and
        // slot 3 (contents) sets 0x8. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTimeStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeLabelText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeStatusText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeDetail((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTimeStatus(MutableLiveData viewModelTimeStatus, int fieldId) {
        // fieldId 0 is the id LiveData changes arrive with. Any other id is ignored and returns
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelText(MutableLiveData viewModelLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusText(MutableLiveData viewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetail(androidx.lifecycle.MutableLiveData viewModelTimeList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * setValue returns null for a null model, so its result can go straight to setOnClickListener.
     * onClick forwards to onCloseClick on the stored model.
     */
    public static class ToggleClickListener implements android.view.View.OnClickListener {
        private CardViewModel value;

        public ToggleClickListener setValue(CardViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        public void onClick(android.view.View view) {
            this.value.onCloseClick(view);
        }
    }

    /**
     * Follows the same pattern as ToggleClickListener, forwarding to onSkipClick.
     */
    public static class SkipClickListener implements android.view.View.OnClickListener {
        private CardViewModel value;

        public SkipClickListener setValue(CardViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        public void onClick(android.view.View view) {
            this.value.onSkipClick(view);
        }
    }

}
