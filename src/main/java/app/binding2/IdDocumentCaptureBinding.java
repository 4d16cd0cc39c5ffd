/*
 * Declares the abstract binding for the ID document capture layout. It holds final references to
 * twelve views, including the MyKadMask and PassportMask overlays and a camera PreviewView, plus a
 * DocProcessorViewModel and a UiState for subclasses to bind. The static inflate methods inflate
 * LayoutIds.idDocumentCapture and return the binding created for it, so callers reach every view
 * without looking it up.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albelio.maxis.faceid.components.MyKadMask;
import com.albelio.maxis.faceid.components.PassportMask;

import app.faceid.viewmodel.DocProcessorViewModel;

import app.LayoutIds;
import app.viewmodel4.UiState;

public abstract class IdDocumentCaptureBinding extends ViewDataBinding {

    // views
    public final AppCompatButton confirmButton;
    public final View overlayView;
    public final ConstraintLayout contentLayout;
    public final ImageView frameImage;
    public final ImageView logoImage;
    public final TextView titleText;
    public final MyKadMask myKadMask;
    public final PassportMask passportMask;
    public final TextView nameText;
    public final TextView idText;
    public final TextView hintText;
    public final PreviewView cameraPreview;
    // variables
    protected DocProcessorViewModel viewModel;
    protected UiState uiState;

    protected IdDocumentCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton confirmButton
        , View overlayView
        , ConstraintLayout contentLayout
        , ImageView frameImage
        , ImageView logoImage
        , TextView titleText
        , MyKadMask myKadMask
        , PassportMask passportMask
        , TextView nameText
        , TextView idText
        , TextView hintText
        , PreviewView cameraPreview
    ) {
        // The views are stored exactly as passed in; the constructor does no lookup or null check
        // of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.overlayView = overlayView;
        this.contentLayout = contentLayout;
        this.frameImage = frameImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.myKadMask = myKadMask;
        this.passportMask = passportMask;
        this.nameText = nameText;
        this.idText = idText;
        this.hintText = hintText;
        this.cameraPreview = cameraPreview;
    }

    public abstract void setViewModel(DocProcessorViewModel viewModel);
    public abstract void setUiState(UiState uiState);

    public static IdDocumentCaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component to the four-argument overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static IdDocumentCaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if the layout ID maps to a different binding
        // type.
        return (IdDocumentCaptureBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.idDocumentCapture, root, attachToRoot, component);
    }
}
