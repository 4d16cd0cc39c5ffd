/*
 * Abstract binding for a PDF viewer screen that holds back and share buttons, a PDFView and a
 * PdfViewModel field for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.pdfview.PDFView;

import app.bills.pdf.PdfViewModel;

public abstract class PdfViewerBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final PDFView pdfView;
    public final ImageButton shareButton;
    /**
     * This field is named viewModel rather than mViewModel like the sibling bindings, and
     * subclasses must use this name.
     */
    protected PdfViewModel viewModel;

    protected PdfViewerBinding(Object bindingComponent, View view, int localFieldCount, ImageButton imageButton, PDFView pDFView, ImageButton imageButton2) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = imageButton;
        this.pdfView = pDFView;
        this.shareButton = imageButton2;
    }
}
