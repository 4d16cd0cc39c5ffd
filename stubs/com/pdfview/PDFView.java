// Stand-in for the PDFView library's view (com.pdfview.PDFView), not the real library: it draws
// the pages of a PDF file one under the other with the platform's PdfRenderer.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

public class PDFView extends ImageView {

    private File file;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    /** Renders every page at the view's width (or the page's own width before layout). */
    public void show() {
        if (file == null) {
            return;
        }
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int pageCount = renderer.getPageCount();
            if (pageCount == 0) {
                return;
            }
            Bitmap[] pages = new Bitmap[pageCount];
            int width = 0;
            int height = 0;
            for (int i = 0; i < pageCount; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int pageWidth = getWidth() > 0 ? getWidth() : page.getWidth();
                    int pageHeight = Math.max(1, page.getHeight() * pageWidth / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages[i] = bitmap;
                    width = Math.max(width, pageWidth);
                    height += pageHeight;
                }
            }
            Bitmap document = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(document);
            int top = 0;
            for (Bitmap page : pages) {
                canvas.drawBitmap(page, 0, top, null);
                top += page.getHeight();
                page.recycle();
            }
            setImageBitmap(document);
        } catch (IOException | RuntimeException | LinkageError e) {
            // Also where the platform's renderer can't run (no native PDF library on a JVM host):
            // the view stays blank.
            setImageDrawable(null);
        }
    }
}
