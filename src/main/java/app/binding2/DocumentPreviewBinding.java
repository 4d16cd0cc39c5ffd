/*
 * Keeps typed references to the views of the document preview layout: a header include, a preview
 * image and two text views. It is created through the static inflate methods. Callers then pass a
 * UiState and a HeaderViewModel through the abstract setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.viewmodel4.UiState;
import app.faceid.viewmodel.HeaderViewModel;

public abstract class DocumentPreviewBinding extends ViewDataBinding {

    public final HeaderBinding header;
    public final ImageView previewImage;
    public final TextView titleText;
    public final TextView subtitleText;

    protected UiState viewModel;
    protected HeaderViewModel documentState;

    /**
     * The int is passed to ViewDataBinding as the number of observed fields. The view references
     * are final and are set only here.
     */
    protected DocumentPreviewBinding(Object obj, View view, int i, HeaderBinding headerbinding, ImageView imageview, TextView textview, TextView textview1) {
        super(obj, view, i);
        header = headerbinding;
        previewImage = imageview;
        titleText = textview;
        subtitleText = textview1;
    }

    public static DocumentPreviewBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        // The default component is looked up, but no component is passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutinflater, viewgroup, flag, null);
    }

    /**
     * Inflates LayoutIds.documentPreview under viewgroup, attaching only when flag is true, and
     * casts the result to this type.
     */
    public static DocumentPreviewBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, Object obj) {
        return (DocumentPreviewBinding) ViewDataBinding.inflateInternal(layoutinflater, LayoutIds.documentPreview, viewgroup, flag, obj);
    }

    public abstract void setViewModel(UiState uistate);

    public abstract void setDocumentState(HeaderViewModel viewmodelheaderviewmodel);

}
