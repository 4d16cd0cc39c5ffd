/*
 * Binds a six-view card to a WhatsHotViewModel. Four LiveData slots (title, ctaText, description,
 * image) each have their own dirty bit; 0x10 marks a new model and 0x20 a full rebind. Each
 * observed value goes to one view: the image to iconImage, the title to labelText, the description
 * as HTML to titleText and ctaText to the action button's label. Two reusable listeners send close
 * and action-button taps to onCloseClick and onCtaClick. Change callbacks only set bits.
 * executeBindings reads and writes only what those bits select, so an unrelated change never
 * rewrites a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import html.HtmlBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import whatshot.WhatsHotViewModel;

public class FormBinding extends IconTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final ImageButton closeButton;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final Button actionButton;
    private FormSecondaryClickListener secondaryListener;
    private FormPrimaryClickListener primaryListener;

    /**
     * Starts all ones, but the constructor's invalidateAll call replaces this with 0x20 before any
     * pass runs.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    public FormBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects six views into indexes 0 to 5. Indexes 1 and 3 go to the superclass
        // and the others to this class's fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private FormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 4 is the number of observed LiveData slots: 0 title, 1 ctaText, 2 description, 3 image,
        // matching the updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // iconImage and labelText are superclass fields filled by super from bindings 1 and 3, so
        // their tags are cleared here after super returns.
        this.iconImage.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.closeButton = (ImageButton) bindings[2];
        this.closeButton.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask used in executeBindings (0x30, 0x31, 0x32, 0x34,
                // 0x38), so one pass after this rewrites every view.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Slot 0, the title LiveData. Bit 0x1 re-reads the title and rewrites labelText.
     */
    private boolean onTitleChanged(final MutableLiveData liveData, final int fieldId) {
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
     * Handles slot 1, which is registered with the ctaText LiveData. Bit 0x2 gates the caption
     * read and the action button's label.
     */
    private boolean onSubtitleChanged(final MutableLiveData liveData, final int fieldId) {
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
     * Handles slot 2, which is registered with the description LiveData. Bit 0x4 gates the HTML
     * written to titleText.
     */
    private boolean onCaptionChanged(final MutableLiveData liveData, final int fieldId) {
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
     * Slot 3, the image LiveData. Bit 0x8 gates the image load into iconImage.
     */
    private boolean onIconChanged(final MutableLiveData liveData, final int fieldId) {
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

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so these cases
        // must stay in step with the registrations in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onSubtitleChanged((MutableLiveData) object, fieldId);
            case 2 :
                return onCaptionChanged((MutableLiveData) object, fieldId);
            case 3 :
                return onIconChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((WhatsHotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is inside every read and write mask, so a new model re-reads all four LiveData,
     * re-registers every slot and rebinds both listeners.
     */
    public void setViewModel(@Nullable final WhatsHotViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together under the lock keeps a change flagged mid-pass
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WhatsHotViewModel viewModel = this.viewModel;
        String imageUrl = null;
        String title;
        String caption;
        String subtitle;
        FormPrimaryClickListener primaryClick;
        FormSecondaryClickListener secondaryClick;

        // 0x10: view model changed, lower bits: observed fields changed
        if ((dirtyFlags & 0x3fL) != 0) {

            // Each value is re-read only when its own bit, 0x10 or 0x20 is set. Otherwise the
            // local stays null, and the write below is skipped by the same mask, so the null is
            // never applied.
            if ((dirtyFlags & 0x31L) != 0) {
                    LiveData title1 = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        title1 = viewModel.getTitleState();
                    }
                    // Re-registering moves observation to the current model's LiveData. A null
                    // argument drops the slot, so a replaced model stops marking this binding
                    // dirty.
                    updateLiveDataRegistration(0, title1);

                    if (title1 != null) {
                        title = (String) title1.getValue();
                    } else {
                        title = null;
                    }
            } else {
                    title = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    LiveData caption1 = null;
                    if (viewModel != null) {
                        // read viewModel.ctaText
                        caption1 = viewModel.getCtaTextState();
                    }
                    updateLiveDataRegistration(1, caption1);

                    if (caption1 != null) {
                        caption = (String) caption1.getValue();
                    } else {
                        caption = null;
                    }
            } else {
                    caption = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    LiveData subtitle1 = null;
                    if (viewModel != null) {
                        // read viewModel.description
                        subtitle1 = viewModel.getDescriptionState();
                    }
                    updateLiveDataRegistration(2, subtitle1);

                    if (subtitle1 != null) {
                        subtitle = (String) subtitle1.getValue();
                    } else {
                        subtitle = null;
                    }
            } else {
                    subtitle = null;
            }
            // Both listeners are rebound only on a model change or full rebind. With a null model
            // both stay null, and setOnClickListener(null) then removes the close and action
            // handlers.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read (viewModel::onCloseClick)::onClick
                    primaryClick = ((primaryListener == null) ? (primaryListener = new FormPrimaryClickListener()) : primaryListener).bind(viewModel);
                    // read (viewModel::onCtaClick)::onClick
                    secondaryClick = ((secondaryListener == null) ? (secondaryListener = new FormSecondaryClickListener()) : secondaryListener).bind(viewModel);
            } else {
                    primaryClick = null;
                    secondaryClick = null;
            }
            // imageUrl is only assigned inside this branch, so it stays null when the model or its
            // image LiveData is absent.
            if ((dirtyFlags & 0x38L) != 0) {
                    LiveData imageState1 = null;
                    if (viewModel != null) {
                        // read viewModel.imageState
                        imageState1 = viewModel.getImageState();
                    }
                    updateLiveDataRegistration(3, imageState1);

                    if (imageState1 != null) {
                        imageUrl = (String) imageState1.getValue();
                    }
            }
        } else {
            imageUrl = null;
            title = null;
            caption = null;
            subtitle = null;
            primaryClick = null;
            secondaryClick = null;
        }
        // Example: ctaText changes, onFieldChange(1) sets 0x2, and this pass reads only the
        // caption. 0x38, 0x30, 0x34 and 0x31 all miss, so only the action button's label is
        // rewritten.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapters.loadImageUrlOrHide(this.iconImage, imageUrl);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.closeButton.setOnClickListener(primaryClick);
            this.actionButton.setOnClickListener(secondaryClick);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // titleText receives the description value, rendered as HTML. The title value goes to
            // labelText below.
            HtmlBindingAdapter.setHtml(this.titleText, subtitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, caption);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, title);
        }
    }

    // Listener Stub Implementations
    public static class FormPrimaryClickListener implements View.OnClickListener{
        private WhatsHotViewModel value;
        /**
         * Returns null for a null model, so the click views get no listener rather than one
         * holding no model.
         */
        public FormPrimaryClickListener bind(WhatsHotViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
    public static class FormSecondaryClickListener implements View.OnClickListener{
        private WhatsHotViewModel value;
        public FormSecondaryClickListener bind(WhatsHotViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCtaClick(arg0);
        }
    }
}
