/*
 * Declares the abstract binding for the camera action layout. It holds final references to the
 * layout's seven views and to the two bound variables, which subclasses set through setUiState and
 * setViewModel. The static inflate methods inflate LayoutIds.cameraAction and return the binding
 * the data-binding library creates for that layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.faceid.viewmodel.ActionViewModel;

import app.LayoutIds;
import app.viewmodel4.UiState;

public abstract class CameraActionBinding extends ViewDataBinding {

    // views
    public final AppCompatButton actionButton;
    public final ImageView backgroundImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView messageText;
    public final PreviewView cameraPreview;
    // variables
    protected UiState uiState;
    /**
     * Subclasses read this when binding; it is null until setViewModel is called.
     */
    protected ActionViewModel viewModel;

    protected CameraActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton
        , ImageView backgroundImage
        , TextView titleText
        , TextView subtitleText
        , TextView hintText
        , TextView messageText
        , PreviewView cameraPreview
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass registers;
        // ActionButtonBinding passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.messageText = messageText;
        this.cameraPreview = cameraPreview;
    }

    public abstract void setUiState(UiState uiState);
    public abstract void setViewModel(ActionViewModel viewModel);

    public static CameraActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Both overloads end in inflateInternal; this one passes a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static CameraActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout's binding is not a CameraActionBinding.
        return (CameraActionBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.cameraAction, root, attachToRoot, component);
    }
}
