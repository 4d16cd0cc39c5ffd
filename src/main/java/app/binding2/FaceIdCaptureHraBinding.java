/*
 * Declares the bound views and the two variables of the capture layout inflated from
 * LayoutIds.faceid_capture_hra, and leaves the binding work to a subclass that implements
 * setUiState and setViewModel. inflate resolves the layout through DataBindingUtil and casts the
 * result; the protected constructor only stores each view it receives. A host fragment reference
 * is kept beside the binding variables and takes no part in rebinding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.albelio.maxis.faceid.components.MyKadMaskHRA;
import com.albelio.maxis.faceid.components.PassportMaskHRA;

import app.faceid.viewmodel.DocUploadViewModel;
import app.LayoutIds;
import app.viewmodel4.UiState;

public abstract class FaceIdCaptureHraBinding extends ViewDataBinding {

    /**
     * Holds the view passed as the constructor's root parameter, which is separate from the
     * binding's root view _root.
     */
    @NonNull
    public final ConstraintLayout overlayView;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final View divider;
    @NonNull
    public final CheckBox consentCheckBox;
    @NonNull
    public final ConstraintLayout captureLayout;
    @NonNull
    public final ImageView guideImage;
    @NonNull
    public final ImageView cameraHint;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final MyKadMaskHRA mykadMask;
    @NonNull
    public final PassportMaskHRA passportMask;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final PreviewView previewView;

    /**
     * Protected so that the subclass's setters can store them and its binding pass can read them.
     */
    protected UiState uiState;
    protected DocUploadViewModel viewModel;

    /**
     * Uses the default DataBindingComponent registered on DataBindingUtil, which can be null.
     */
    @NonNull
    public static FaceIdCaptureHraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaceIdCaptureHraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast needs the layout's registered binding to be a FaceIdCaptureHraBinding; any
        // other binding type throws ClassCastException here.
        return (FaceIdCaptureHraBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.faceid_capture_hra, root, attachToRoot, bindingComponent);
    }

    protected FaceIdCaptureHraBinding(Object _bindingComponent, View _root,
        int localFieldCount
        , ConstraintLayout root
        , LottieAnimationView loadingAnimation
        , AppCompatButton nextButton
        , AppCompatButton backButton
        , View divider
        , CheckBox consentCheckBox
        , ConstraintLayout captureLayout
        , ImageView guideImage
        , ImageView cameraHint
        , TextView hintText
        , MyKadMaskHRA mykadMask
        , PassportMaskHRA passportMask
        , TextView titleText
        , TextView subtitleText
        , TextView captionText
        , TextView errorText
        , PreviewView previewView
        ) {
        // localFieldCount sizes the base class's table of observed fields, so it must match the
        // slots the subclass registers.
        super(_bindingComponent, _root, localFieldCount);
        // The constructor parameter named root becomes overlayView.
        this.overlayView = root;
        this.loadingAnimation = loadingAnimation;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.divider = divider;
        this.consentCheckBox = consentCheckBox;
        this.captureLayout = captureLayout;
        this.guideImage = guideImage;
        this.cameraHint = cameraHint;
        this.hintText = hintText;
        this.mykadMask = mykadMask;
        this.passportMask = passportMask;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.errorText = errorText;
        this.previewView = previewView;
    }

    public abstract void setUiState(@Nullable UiState uiState);
    public abstract void setViewModel(@Nullable DocUploadViewModel viewModel);

    /** The screen that hosts this layout. */
    @Nullable
    private androidx.fragment.app.Fragment hostFragment;

    /**
     * Returns null until setFragment has stored a fragment.
     */
    @Nullable
    public androidx.fragment.app.Fragment getFragment() {
        return hostFragment;
    }

    /**
     * Stores the reference only: it sets no dirty bit and requests no rebind, so no view changes
     * when it is called.
     */
    public void setFragment(@Nullable androidx.fragment.app.Fragment fragment) {
        this.hostFragment = fragment;
    }
}
