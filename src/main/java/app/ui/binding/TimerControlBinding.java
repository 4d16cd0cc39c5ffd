/*
 * Keeps the popup control views in step with a CysaTroViewModel. Setting a model, or a change in
 * one of its five LiveData fields, sets a bit in dirtyFlags and asks for a rebind. executeBindings
 * then reads only the fields whose bits are set and writes them into the title and subtitle texts,
 * the confirm button label and the icon. The three buttons get click listeners that forward to the
 * model's play and stop handlers, and one listener object of each kind is reused across model
 * changes. Every read and write of dirtyFlags happens under the binding's own lock.
 */
package app.ui.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import cysatro.CysaTroViewModel;
import app.resources2.ResourceIds;

/**
 * Binds the popup control layout to a CysaTroViewModel. Bits 0x1 to 0x10 mark title, description,
 * buttonText, imageIcon and imageUrl as changed, 0x20 marks a new view model and 0x40 forces a
 * full rebind, so 0x7f covers all inputs.
 */
public class TimerControlBinding extends SheetBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by resource id rather than by binding tag. popupContent lands at
     * index 7 of the bindings array, which is why mapBindings is asked for 8 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.popupContent, 7);
    }

    // views
    private final RelativeLayout rootLayout;
    private final Button actionButton;
    // variables
    private StopClickListener stopListener;
    private PlayClickListener playListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding runs.
     */
    private long dirtyFlags = -1;

    public TimerControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private TimerControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes, matching field ids 0 to 4
        // in updateLiveDataRegistration and onFieldChange. Mapped indexes 1, 6, 2, 7, 4 and 3 go
        // to the superclass, while 0 and 5 are kept here.
        super(bindingComponent, root, 5
                , (ImageButton) bindings[1]
                , (Button) bindings[6]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // views
        this.closeButton.setTag(null);
        // Clearing the tags removes the markers mapBindings used to locate each view.
        this.confirmButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.actionButton = ((Button) bindings[5]);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // dirty flag
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets a fresh bit for the next pass instead of being wiped at the end.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        CysaTroViewModel viewModel = this.viewModel;
        // viewModel.getStopListener(viewModel)
        StopClickListener viewModelStopListener = null;
        // viewModel.getPlayListener(viewModel)
        PlayClickListener viewModelPlayListener = null;
        // viewModel.getDescription() value
        Spannable viewModelDescriptionGet = null;
        // viewModel.getButtonText() value
        java.lang.String viewModelButtonTextGet = null;
        // viewModel.getImageUrl() value
        java.lang.String viewModelImageUrlGet = null;
        // viewModel.getImageIcon() value, unboxed
        int viewModelImageIconGet = 0;
        // viewModel.getTitle() value
        java.lang.String viewModelTitleGet = null;

        // Each mask below is one field's own bit plus 0x20 and 0x40, so a field is read when it
        // changed, when the model was replaced or on a full rebind. For example, a description
        // change alone gives 0x02, which passes 0x62 but skips 0x61, 0x64 and 0x78.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                // read viewModel.title
                MutableLiveData viewModelTitle = null;
                if ((viewModel) != (null))
                    viewModelTitle = viewModel.getTitle();
                // Runs even when the model is null. Passing null drops the observer in slot 0, and
                // a non-null LiveData moves the observer onto it, so a later title change reaches
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelTitle);

                if ((viewModelTitle) != (null)) {
                    viewModelTitleGet = (java.lang.String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {

                if ((viewModel) != (null)) {

                    // read viewModel.getPlayListener(viewModel)
                    viewModelPlayListener = (((this.playListener) == (null)) ? (this.playListener = new PlayClickListener()) : this.playListener).setValue(viewModel);

                    // read viewModel.getStopListener(viewModel)
                    viewModelStopListener = (((this.stopListener) == (null)) ? (this.stopListener = new StopClickListener()) : this.stopListener).setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                // read viewModel.description
                MutableLiveData viewModelDescription = null;
                if ((viewModel) != (null))
                    viewModelDescription = viewModel.getDescription();
                updateLiveDataRegistration(1, viewModelDescription);

                if ((viewModelDescription) != (null)) {
                    viewModelDescriptionGet = (Spannable) viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                // read viewModel.buttonText
                MutableLiveData viewModelButtonText = null;
                if ((viewModel) != (null))
                    viewModelButtonText = viewModel.getButtonText();
                updateLiveDataRegistration(2, viewModelButtonText);

                if ((viewModelButtonText) != (null)) {
                    viewModelButtonTextGet = (java.lang.String) viewModelButtonText.getValue();
                }
            }
            // Icon and URL share one block because loadImage takes both values together, so a
            // change in either one reloads the image with both.
            if ((dirtyFlags & 0x78L) != 0) {

                // read viewModel.imageIcon and viewModel.imageUrl
                MutableLiveData viewModelImageIcon = null;
                MutableLiveData viewModelImageUrl = null;
                if ((viewModel) != (null)) {
                    viewModelImageIcon = viewModel.getImageIcon();
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                updateLiveDataRegistration(3, viewModelImageIcon);
                updateLiveDataRegistration(4, viewModelImageUrl);

                java.lang.Integer iconModel = viewModelImageIcon != null ? (java.lang.Integer) viewModelImageIcon.getValue() : null;
                viewModelImageUrlGet = viewModelImageUrl != null ? (java.lang.String) viewModelImageUrl.getValue() : null;
                // A missing LiveData or a null value unboxes to 0, so loadImage then gets icon 0
                // along with whatever URL is present.
                viewModelImageIconGet = androidx.databinding.ViewDataBinding.safeUnbox(iconModel);
            }
        }
        // The stop listener goes on both closeButton and actionButton. With no model both
        // listeners stay null, and the three buttons lose their click handlers.
        if ((dirtyFlags & 0x60L) != 0) {
            this.closeButton.setOnClickListener(viewModelStopListener);
            this.confirmButton.setOnClickListener(viewModelPlayListener);
            this.actionButton.setOnClickListener(viewModelStopListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The buttonText value is applied to confirmButton, not to actionButton.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            ViewBindingAdapters.loadImage(this.iconView, viewModelImageUrlGet, viewModelImageIconGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x40 is part of every mask tested in
            // executeBindings.
            dirtyFlags = 0x40L;
        }
        this.requestRebind();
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
        switch (variableId) {
            // Only id 12 is handled; it is the same id setViewModel passes to
            // notifyPropertyChanged. Any other id returns false.
            case 12:
                this.setViewModel((CysaTroViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(CysaTroViewModel viewModel) {
        // The field is set before the flag, so the pass requested below reads the new model. Bit
        // 0x20 lies in every mask, which re-runs every block and moves all observers and listeners
        // to the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1 description, 2
        // buttonText, 3 imageIcon and 4 imageUrl. Returning true makes the base class schedule a
        // rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeDescription((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeStopEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStopEnabled(MutableLiveData viewModelStopEnabled, int fieldId) {
        // Only fieldId 0, the id LiveData changes are reported with, marks buttonText dirty with
        // 0x4. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(MutableLiveData viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(MutableLiveData viewModelSubtitle, int fieldId) {
        // Sets 0x8 for imageIcon, which feeds the shared 0x78 image block.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(MutableLiveData viewModelProgress, int fieldId) {
        // Sets 0x10 for imageUrl; like 0x8, this reloads the image through the 0x78 block.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeState(MutableLiveData viewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Points at one model at a time. setValue returns itself for a non-null model and null
     * otherwise, so the result can go straight to setOnClickListener.
     */
    public static class PlayClickListener implements android.view.View.OnClickListener {
        private CysaTroViewModel value;

        public PlayClickListener setValue(CysaTroViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        public void onClick(android.view.View view) {
            // Calls the model stored by the last setValue; executeBindings installs this listener
            // only after setting a non-null model.
            this.value.onPlayClick(view);
        }
    }

    /**
     * Follows the same pattern as PlayClickListener but forwards to onStopClick, and closeButton
     * and actionButton share it.
     */
    public static class StopClickListener implements android.view.View.OnClickListener {
        private CysaTroViewModel value;

        public StopClickListener setValue(CysaTroViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        public void onClick(android.view.View view) {
            this.value.onStopClick(view);
        }
    }

}
