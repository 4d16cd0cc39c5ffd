/*
 * Binds an eSIM install view model, set as variable 12, to a screen whose views are fields of
 * ControlsBinding: a header image, three texts, two buttons and the bar around the buttons. Eight
 * LiveData values occupy slots 0 to 7, and a change in one sets its bit so executeBindings touches
 * only the views that read it. setViewModel sets 0x100 and invalidateAll sets 0x200, and every
 * section's mask includes both, so either one rebinds everything. Click handlers are two nested
 * listener classes kept in fields and repointed at the current view model on each such rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.esim.install.ESimInstallViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of fragment_sim_replacement_installation: maps its tagged views into the fields of ControlsBinding and binds
 * the view model's installation state to them: the header icon, title, message and the line's number under them,
 * the two buttons (their texts and clicks), the button bar while a call to action is shown, and the second button
 * while retry is offered.
 */
public class FragmentSimReplacementInstallationBinding extends ControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 header, 0x2 title, 0x4 description, 0x8 SIM info, 0x10 primary text, 0x20 secondary text, 0x40 call to
    // action shown, 0x80 retry shown (the local field ids 0 to 7), 0x100 a variable change, 0x200 a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Created on first use and reused; setValue repoints them at the current view model.
     */
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;

    public FragmentSimReplacementInstallationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 tagged views: 0 the root and 1 to 10 the views handed to ControlsBinding in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSimReplacementInstallationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots used in executeBindings.
        super(bindingComponent, root, 8
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.iconImage.setTag(null);
        this.buttonBar.setTag(null);
        this.contentFrame.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x200, which each section mask includes, so the next
            // pass re-registers every slot and rebinds every view.
            mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (12 == variableId) {
            setViewModel((ESimInstallViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ESimInstallViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // 0x100 is in every mask too, so swapping the view model refreshes all views and both
            // click handlers.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids are the ids passed to updateLiveDataRegistration in executeBindings.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 7) {
            synchronized (this) {
                // For example, slot 5 (secondary text) sets 0x20; only mask 0x320 matches it, so
                // only the right button's text is set while its visibility and handler stay as
                // they are.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ESimInstallViewModel viewModel = this.viewModel;
        Object header = null;
        String title = null;
        String description = null;
        String msisdnMessage = null;
        String primaryText = null;
        String secondaryText = null;
        boolean ctaVisible = false;
        boolean retryVisible = false;
        PrimaryClickListener onPrimaryClick = null;
        SecondaryClickListener onSecondaryClick = null;

        // Each mask is 0x300 plus one slot bit, e.g. 0x301 = 0x200 | 0x100 | 0x1 for the header.
        if ((dirtyFlags & 0x301L) != 0L) {
            LiveData<Object> headerData = viewModel != null ? viewModel.getHeader() : null;
            updateLiveDataRegistration(0, headerData);
            header = headerData != null ? headerData.getValue() : null;
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            LiveData<String> titleData = viewModel != null ? viewModel.getTitle() : null;
            updateLiveDataRegistration(1, titleData);
            title = titleData != null ? titleData.getValue() : null;
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            LiveData<String> descriptionData = viewModel != null ? viewModel.getDescription() : null;
            updateLiveDataRegistration(2, descriptionData);
            description = descriptionData != null ? descriptionData.getValue() : null;
        }
        // The number line reads the SIM info, so it is bound again whenever that changes.
        if ((dirtyFlags & 0x308L) != 0L) {
            updateLiveDataRegistration(3, viewModel != null ? viewModel.getSimInfo() : null);
            // The text comes from a getter, not from the LiveData, so it is refreshed only because
            // slot 3 is registered and its changes set 0x8.
            msisdnMessage = viewModel != null ? viewModel.getMsisdnMessage() : null;
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            LiveData<String> primaryData = viewModel != null ? viewModel.getPrimaryButtonText() : null;
            updateLiveDataRegistration(4, primaryData);
            primaryText = primaryData != null ? primaryData.getValue() : null;
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            LiveData<String> secondaryData = viewModel != null ? viewModel.getSecondaryButtonText() : null;
            updateLiveDataRegistration(5, secondaryData);
            secondaryText = secondaryData != null ? secondaryData.getValue() : null;
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            LiveData<Boolean> ctaData = viewModel != null ? viewModel.getCtaVisible() : null;
            updateLiveDataRegistration(6, ctaData);
            // safeUnbox maps a null value to false, so with no view model or no value the bar is
            // treated as not shown.
            ctaVisible = ViewDataBinding.safeUnbox(ctaData != null ? ctaData.getValue() : null);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            LiveData<Boolean> retryData = viewModel != null ? viewModel.getRetryVisible() : null;
            updateLiveDataRegistration(7, retryData);
            retryVisible = ViewDataBinding.safeUnbox(retryData != null ? retryData.getValue() : null);
        }
        // Without a view model both listener locals stay null and the buttons get null handlers.
        if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
            if (primaryClickListener == null) {
                primaryClickListener = new PrimaryClickListener();
            }
            onPrimaryClick = primaryClickListener.setValue(viewModel);
            if (secondaryClickListener == null) {
                secondaryClickListener = new SecondaryClickListener();
            }
            onSecondaryClick = secondaryClickListener.setValue(viewModel);
        }

        if ((dirtyFlags & 0x301L) != 0L) {
            // Only a Drawable header is shown; any other value, or null, passes a null drawable.
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, header instanceof Drawable ? (Drawable) header : null);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, description);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, msisdnMessage);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            // leftButton shows the primary text and rightButton the secondary; rightButton's
            // visibility also follows the retry flag below.
            TextViewBindingAdapter.setText(this.leftButton, primaryText);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            TextViewBindingAdapter.setText(this.rightButton, secondaryText);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(this.buttonBar, ctaVisible);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            // This runs on slot 7 alone, separate from the bar's visibility on slot 6.
            ViewBindingAdapters.setVisibilityFromBool(this.rightButton, retryVisible);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // Set after the texts and visibility, with null handlers when there is no view model.
            ViewBindingAdapters.setSafeClick(this.leftButton, onPrimaryClick);
            ViewBindingAdapters.setSafeClick(this.rightButton, onSecondaryClick);
        }
    }

    /**
     * Forwards clicks to onPrimaryClick of the stored view model; setValue returns null for a null
     * model, so callers can pass its result straight on.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private ESimInstallViewModel value;

        public PrimaryClickListener setValue(ESimInstallViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onPrimaryClick(view);
        }
    }

    /**
     * Same pattern as PrimaryClickListener, calling onSecondaryClick instead.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private ESimInstallViewModel value;

        public SecondaryClickListener setValue(ESimInstallViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSecondaryClick(view);
        }
    }
}
