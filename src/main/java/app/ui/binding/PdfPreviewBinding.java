/*
 * Binds a PdfViewModel's LiveData to a PDF preview screen with a progress bar, close and share
 * buttons, a WebView and a PDFView, taking some views from PdfViewerBinding. Setting the view
 * model, or a change in one of its three observed LiveData, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the affected views. Bits 0x8 (view model) and 0x10 (full rebind) lie in every mask and
 * force every value to be re-read. Three click listener classes forward back, close and share
 * clicks to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.io.File;

import app.binding.adapters.ViewBindingAdapters;
import app.bills.pdf.PdfViewModel;

public class PdfPreviewBinding extends PdfViewerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no extra id lookups declared, mapBindings fills the seven slots
        // without them.
        sViewsWithIds = null;
    }

    public PdfPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PdfPreviewBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 3 passed up is the number of local observable field ids, matching cases 0 to 2 of
        // onFieldChange; slot 0 is the LinearLayout container.
        super(bindingComponent, root, 3
              , (android.widget.ImageButton) bindings[1]
              , (com.pdfview.PDFView) bindings[5]
              , (android.widget.ImageButton) bindings[4]
              );
        this.backButton.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[3];
        this.closeButton.setTag(null);
        this.webView = (android.webkit.WebView) bindings[6];
        this.webView.setTag(null);
        this.pdfView.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask in executeBindings (0x18, 0x19, 0x1a, 0x1c), so this
                // one bit forces a full re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the view model; any other id returns false.
        if (12 == variableId) {
            setViewModel((PdfViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PdfViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new model re-reads all three LiveData, re-registers their
            // observers and rebinds the buttons.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot used in updateLiveDataRegistration: 0 gives 0x1, 1 gives
        // 0x2 and 2 gives 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPdfPath((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeModelVisibility((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeModelPdfFile((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 is the visibility LiveData; bit 0x1 matches mask 0x19 and refreshes the
     * progress bar, close and share buttons. Only fieldId 0 counts as a change.
     */
    private boolean onChangeModelPdfPath(MutableLiveData ModelPdfPath, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Local field 1 is the PDF path LiveData; bit 0x2 matches mask 0x1a and reloads the WebView.
     */
    private boolean onChangeModelVisibility(MutableLiveData ModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Local field 2 is the PDF file LiveData; bit 0x4 matches mask 0x1c and refreshes the PDFView.
     */
    private boolean onChangeModelPdfFile(MutableLiveData ModelPdfFile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change arriving mid-pass sets fresh
            // bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PdfViewModel viewModel = this.viewModel;
        // Starts at 0 because it is assigned only under mask 0x19 and used only under that same
        // mask; a null LiveData value also unboxes to 0.
        int ModelVisibilityInt0 = 0;
        ActionClickListener backClickListener;
        TertiaryClickListener closeClickListener;
        File ModelPdfFileGet;
        String ModelPdfPathGet;
        PrimaryClickListener shareClickListener;

        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData ModelVisibility;
                if (viewModel != null) {
                    ModelVisibility = viewModel.getVisibility();
                } else {
                    ModelVisibility = null;
                }
                updateLiveDataRegistration(0, ModelVisibility);
                ModelVisibilityInt0 = ViewDataBinding.safeUnbox(ModelVisibility != null ? (Integer) ModelVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData ModelPdfPath;
                if (viewModel != null) {
                    ModelPdfPath = viewModel.getPdfPath();
                } else {
                    ModelPdfPath = null;
                }
                updateLiveDataRegistration(1, ModelPdfPath);
                if (ModelPdfPath != null) {
                    ModelPdfPathGet = (String) ModelPdfPath.getValue();
                } else {
                    ModelPdfPathGet = null;
                }
            } else {
                ModelPdfPathGet = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData ModelPdfFile;
                if (viewModel != null) {
                    ModelPdfFile = viewModel.getPdfFile();
                } else {
                    ModelPdfFile = null;
                }
                updateLiveDataRegistration(2, ModelPdfFile);
                if (ModelPdfFile != null) {
                    ModelPdfFileGet = (File) ModelPdfFile.getValue();
                } else {
                    ModelPdfFileGet = null;
                }
            } else {
                ModelPdfFileGet = null;
            }
            // Listeners are retargeted only when the model changes or on a full rebind; with a
            // null model all three are null, which clears the buttons' click handling.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                PrimaryClickListener primary = primaryClickListener;
                if (primary == null) {
                    primary = new PrimaryClickListener();
                    primaryClickListener = primary;
                }
                shareClickListener = primary.setValue(viewModel);
                ActionClickListener action = actionClickListener;
                if (action == null) {
                    action = new ActionClickListener();
                    actionClickListener = action;
                }
                backClickListener = action.setValue(viewModel);
                TertiaryClickListener tertiary = tertiaryClickListener;
                if (tertiary == null) {
                    tertiary = new TertiaryClickListener();
                    tertiaryClickListener = tertiary;
                }
                closeClickListener = tertiary.setValue(viewModel);
            } else {
                closeClickListener = null;
                backClickListener = null;
                shareClickListener = null;
            }
        } else {
            closeClickListener = null;
            shareClickListener = null;
            ModelPdfPathGet = null;
            backClickListener = null;
            ModelPdfFileGet = null;
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            this.backButton.setOnClickListener(backClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            this.shareButton.setOnClickListener(shareClickListener);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            // One visibility integer drives the progress bar and both buttons through the adapters
            // named here.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, ModelVisibilityInt0);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.closeButton, ModelVisibilityInt0);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.shareButton, ModelVisibilityInt0);
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            // The path string is both loaded into the WebView and used for its visibility; it is
            // null when no model is set.
            ViewBindingAdapters.loadUrl(this.webView, ModelPdfPathGet);
            ViewBindingAdapters.setVisibilityIfNotEmptyString(this.webView, ModelPdfPathGet);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // The file, possibly null, is handed to showPdf each time its LiveData or the model
            // changes.
            ViewBindingAdapters.showPdf(this.pdfView, ModelPdfFileGet);
        }
    }


    /**
     * These are created lazily on the first model bind and reused afterwards.
     */
    private PrimaryClickListener primaryClickListener;
    private ActionClickListener actionClickListener;
    private TertiaryClickListener tertiaryClickListener;
    // Bits 0x1-0x4 mark the observed LiveData, 0x8 the view model, 0x10 a full rebind
    private long mDirtyFlags = -1L;
    private final LinearLayout container;
    private final ProgressBar progressBar;
    private final ImageButton closeButton;
    private final WebView webView;
    /**
     * Forwards back button clicks to onAction of the model last passed to setValue; setValue
     * returns null for a null model.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private PdfViewModel value;
        public ActionClickListener setValue(PdfViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAction(arg0);
        }
    }
    /**
     * Forwards share button clicks to onShareClick.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private PdfViewModel value;
        public PrimaryClickListener setValue(PdfViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0);
        }
    }
    /**
     * Forwards close button clicks to onCloseClick.
     */
    public static class TertiaryClickListener implements android.view.View.OnClickListener{
        private PdfViewModel value;
        public TertiaryClickListener setValue(PdfViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
}
