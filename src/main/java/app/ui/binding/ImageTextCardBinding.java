/*
 * Concrete binding that fills a card of three icons and five text views from a
 * TroubleshootActionViewModel. The constructor maps the tagged views, hands eight of them to
 * ProductBinding, keeps the root and schedules a first bind. setViewModel marks bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings snapshots those bits and, if either is set, reads
 * every getter and pushes the values through the binding adapters. No observables are registered,
 * so the views change only when a model is set or the binding is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import troubleshoot.TroubleshootActionViewModel;

public class ImageTextCardBinding extends ProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds  = null;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // values
    private long mDirtyFlags = -1;

    public ImageTextCardBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots: index 0 is the root and 1 to 8 are the tagged child views. With both lookup
        // tables null, views are found by binding tags only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ImageTextCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings
    ) {
        // Zero observable fields. The slot order given here must match ProductBinding's
        // constructor parameter order, since the three ImageViews and five TextViews are told
        // apart only by position.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                );
        // Clears the binding-tag markers that mapBindings read, leaving each view's tag free.
        this.leftIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.footerText.setTag(null);

        // Registers this binding on the root before invalidateAll schedules the first
        // executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the only variable id this layout accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (12 == variableId) {
            setViewModel((TroubleshootActionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TroubleshootActionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The bit is set under the same lock executeBindings takes to read and clear the flags, so
        // a model set during a pass is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TroubleshootActionViewModel viewModel = mViewModel;
        // Both bits have the same effect here: every view depends only on the model, so either one
        // rebinds all of them.
        long bindingDirtyFlags = dirtyFlags & 0x3L;
        boolean viewModelLabelIsEmpty = false;
        String viewModelLabel = null;
        String viewModelDetail;
        String viewModelPosition;
        String viewModelNoteDescription;
        String viewModelNoteLabel;
        float viewModelDimension;
        int viewModelImage1Value;
        int viewModelImage2Value;
        int viewModelImage3Value;
        boolean viewModelLabelNotEmpty;

        if (bindingDirtyFlags != 0) {
            Integer viewModelImage1;
            Integer viewModelImage2;
            Integer viewModelImage3;
            if (viewModel != null) {
                // read viewModel.label
                viewModelLabel = viewModel.getLabel();
                // read viewModel.detail
                viewModelDetail = viewModel.getDetail();
                // read viewModel.position
                viewModelPosition = viewModel.getPosition();
                // read viewModel.image2
                viewModelImage2 = viewModel.getImage2();
                // read viewModel.noteDescription
                viewModelNoteDescription = viewModel.getNoteDescription();
                // read viewModel.image3
                viewModelImage3 = viewModel.getImage3();
                // read viewModel.noteLabel
                viewModelNoteLabel = viewModel.getNoteLabel();
                // read viewModel.dimension
                viewModelDimension = viewModel.getDimension();
                // read viewModel.image1
                viewModelImage1 = viewModel.getImage1();
            } else {
                viewModelImage1 = null;
                viewModelPosition = null;
                viewModelImage2 = null;
                viewModelNoteDescription = null;
                viewModelImage3 = null;
                viewModelNoteLabel = null;
                viewModelDimension = 0.0F;
                viewModelDetail = null;
            }
            // With a null label this check is skipped and viewModelLabelIsEmpty stays false, so
            // viewModelLabelNotEmpty becomes true. For example, a null label gives priceText
            // visibility true, while an empty label gives false.
            if (viewModelLabel != null) {
                // read viewModel.label.isEmpty()
                viewModelLabelIsEmpty = viewModelLabel.isEmpty();
            }
            // safeUnbox turns a null Integer into 0, so a missing image or a null model passes
            // resource id 0 to the adapter.
            viewModelImage2Value = ViewDataBinding.safeUnbox(viewModelImage2);
            viewModelImage3Value = ViewDataBinding.safeUnbox(viewModelImage3);
            viewModelImage1Value = ViewDataBinding.safeUnbox(viewModelImage1);
            // read !viewModel.label.isEmpty()
            viewModelLabelNotEmpty = !viewModelLabelIsEmpty;
        } else {
            viewModelImage1Value = 0;
            viewModelImage2Value = 0;
            viewModelImage3Value = 0;
            viewModelPosition = null;
            viewModelNoteDescription = null;
            viewModelNoteLabel = null;
            viewModelDimension = 0.0F;
            viewModelLabelNotEmpty = false;
            viewModelDetail = null;
        }

        if (bindingDirtyFlags != 0) {
            ViewBindingAdapters.setImageResource(this.leftIcon, viewModelImage1Value);
            ViewBindingAdapters.setImageResource(this.centerIcon, viewModelImage2Value);
            ViewBindingAdapters.setImageResource(this.rightIcon, viewModelImage3Value);
            // titleText's size comes from getDimension (0 when the model is null) and its text
            // from getDetail. priceText shows getPosition, but its visibility follows the label.
            TextViewBindingAdapter.setTextSize(this.titleText, viewModelDimension);
            ViewBindingAdapters.setTextAndVisibilityString(this.titleText, viewModelDetail);
            ViewBindingAdapters.setTextAndVisibilityString(this.subtitleText, viewModelLabel);
            TextViewBindingAdapter.setText(this.priceText, viewModelPosition);
            ViewBindingAdapters.setVisibilityFromBool(this.priceText, viewModelLabelNotEmpty);
            ViewBindingAdapters.setTextAndVisibilityString(this.discountText, viewModelNoteDescription);
            ViewBindingAdapters.setTextAndVisibilityString(this.footerText, viewModelNoteLabel);
        }
    }
    // Instance Functions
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
                // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost because
                // 0x2 alone rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
