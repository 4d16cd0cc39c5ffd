/*
 * Declares the views of the face capture screen, namely the camera preview and its container, the
 * oval mask and progress ring, an animation, two side icons and two texts. It also declares two
 * bindable variables, a UiState and a LivenessViewModel, and provides static helpers that inflate
 * the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.viewmodel4.UiState;
import com.airbnb.lottie.LottieAnimationView;
import com.albelio.maxis.faceid.components.OvalMaskView;
import com.albelio.maxis.faceid.components.OvalProgressView;
import app.faceid.viewmodel.LivenessViewModel;

public abstract class FaceCaptureBinding extends ViewDataBinding {

    public final ImageView leftIcon;

    public final LottieAnimationView animationView;

    public final ImageView rightIcon;

    public final OvalMaskView maskView;

    public final OvalProgressView progressRing;

    public final TextView instructionText;

    public final TextView statusText;

    public final PreviewView cameraPreview;

    public final FrameLayout previewContainer;

    protected UiState details;

    /**
     * Set through setCaptureState, while details is set through setDetails.
     */
    protected LivenessViewModel viewModel;

    /**
     * Fields are assigned by name, not by parameter position, so a subclass must pass views in
     * this order: left icon, right icon, preview container, animation, mask, progress ring,
     * instruction text, status text, camera preview.
     */
    protected FaceCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView leftIcon, ImageView rightIcon, FrameLayout previewContainer
            , LottieAnimationView animationView, OvalMaskView maskView
            , OvalProgressView progressRing, TextView instructionText, TextView statusText
            , PreviewView cameraPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.animationView = animationView;
        this.rightIcon = rightIcon;
        this.maskView = maskView;
        this.progressRing = progressRing;
        this.instructionText = instructionText;
        this.statusText = statusText;
        this.cameraPreview = cameraPreview;
        this.previewContainer = previewContainer;
    }

    public abstract void setDetails(UiState details);

    public abstract void setCaptureState(LivenessViewModel viewModel);

    public static FaceCaptureBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToGroup) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, group, attachToGroup, null);
    }

    public static FaceCaptureBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToGroup, Object bindingComponent) {
        // When attachToGroup is true the inflated root is added to group; otherwise group only
        // supplies layout parameters and the root stays detached.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.face_capture, group, attachToGroup, bindingComponent);
    }
}
