/*
 * Abstract binding for the oval capture layout. It exposes the CameraX PreviewView, the oval mask
 * and progress views, the Lottie scan animation, two icons, two texts and the header's nested
 * CardActionsBinding as final fields. It also declares a UiState and a LivenessViewModel2, which
 * subclasses bind through the abstract setters. The static inflate methods hand
 * LayoutIds.ovalCapture to ViewDataBinding's inflation.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.viewmodel4.UiState;
import app.faceid.viewmodel.LivenessViewModel2;

import com.airbnb.lottie.LottieAnimationView;
import com.albelio.maxis.faceid.components.OvalMaskView;
import com.albelio.maxis.faceid.components.OvalProgressView;

public abstract class OvalCaptureBinding extends ViewDataBinding {

    /**
     * Binding of the header layout nested inside this one; the header's views are reached through
     * it rather than through fields here.
     */
    @NonNull
    public final CardActionsBinding headerBinding;
    @NonNull
    public final TextView instructionText;
    @NonNull
    public final FrameLayout previewFrame;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final OvalMaskView ovalMask;
    @NonNull
    public final OvalProgressView ovalProgress;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LottieAnimationView scanAnimation;
    // variables
    protected UiState viewModel;
    protected LivenessViewModel2 presenter;


    /**
     * Stores the view references only; it sets no tags, listeners or variables.
     */
    protected OvalCaptureBinding(Object bindingComponent, View view, int localFieldCount,
                                 CardActionsBinding headerBinding, ImageView leftIcon, ImageView rightIcon, FrameLayout previewFrame, LottieAnimationView scanAnimation, OvalMaskView ovalMask, OvalProgressView ovalProgress, TextView instructionText, TextView statusText, PreviewView previewView
    ) {
        super(bindingComponent, view, localFieldCount);

        this.headerBinding = headerBinding;
        this.leftIcon = leftIcon;
        this.previewFrame = previewFrame;
        this.scanAnimation = scanAnimation;
        this.ovalMask = ovalMask;
        this.ovalProgress = ovalProgress;
        this.instructionText = instructionText;
        this.statusText = statusText;
        this.previewView = previewView;
        this.rightIcon = rightIcon;
    }

    /**
     * Passes a null binding component on to inflateInternal.
     */
    @androidx.annotation.Nullable
    public static OvalCaptureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    /**
     * Uses the ovalCapture layout id; attachToRoot has its usual LayoutInflater meaning.
     */
    @androidx.annotation.NonNull
    public static OvalCaptureBinding inflateInternal(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object dummy) {
        return inflateInternal(inflater, LayoutIds.ovalCapture, root, attachToRoot,
                dummy);
    }


    /**
     * Both setters accept null, so an implementation has to handle a missing state or presenter.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable UiState viewModel);

    public abstract void setPresenter(@androidx.annotation.Nullable LivenessViewModel2 presenter);

}
