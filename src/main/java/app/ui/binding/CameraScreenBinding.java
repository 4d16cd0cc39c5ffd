/*
 * Abstract binding for a screen that combines a camera preview, a WebView, several image buttons,
 * layouts and eight plain View fields, each held in a public final field set once by the
 * constructor. Callers get an instance through the static inflate methods, which inflate
 * ResourceIdsPrimary.fragment_sim_activation with no parent and cast the result to this type. A
 * concrete subclass supplies setViewModel, the declared way for a WebViewViewModel to reach this
 * binding. The one-argument inflate delegates to the two-argument one with a null component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.viewmodel.web.WebViewViewModel;

public abstract class CameraScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton flashButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageButton switchCameraButton;
    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final ImageButton captureButton;
    @NonNull
    public final ImageButton galleryButton;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final RelativeLayout topBar;
    /**
     * Eight plain View references kept as separate fields; the constructor copies them in the same
     * order it receives them, so argument order decides which view lands in which field.
     */
    @NonNull
    public final View guideView1;
    @NonNull
    public final View guideView2;
    @NonNull
    public final View guideView3;
    @NonNull
    public final View guideView4;
    @NonNull
    public final View guideView5;
    @NonNull
    public final View guideView6;
    @NonNull
    public final View guideView7;
    @NonNull
    public final View guideView8;
    @NonNull
    public final TextView statusText;
    /**
     * PreviewView is the CameraX view that displays a camera stream; only the reference is kept
     * here, and this class starts no camera.
     */
    @NonNull
    public final PreviewView cameraPreview;
    @NonNull
    public final WebView webView;
    @NonNull
    public final LinearLayout bottomRow;
    @NonNull
    public final RelativeLayout rootBar;

    /**
     * Starts as null and is not assigned in this class; setViewModel below is the declared entry
     * point for a WebViewViewModel.
     */
    protected WebViewViewModel viewModel;

    protected CameraScreenBinding(@NonNull Object component,
                                  @NonNull View view,
                                  int layoutId,
                                  @NonNull ImageButton closeButton,
                                  @NonNull ImageButton flashButton,
                                  @NonNull ImageView logoImage,
                                  @NonNull ImageButton switchCameraButton,
                                  @NonNull ConstraintLayout controlsLayout,
                                  @NonNull ImageButton captureButton,
                                  @NonNull ImageButton galleryButton,
                                  @NonNull FrameLayout overlayFrame,
                                  @NonNull RelativeLayout topBar,
                                  @NonNull View guideView1,
                                  @NonNull View guideView2,
                                  @NonNull View guideView3,
                                  @NonNull View guideView4,
                                  @NonNull View guideView5,
                                  @NonNull View guideView6,
                                  @NonNull View guideView7,
                                  @NonNull View guideView8,
                                  @NonNull TextView statusText,
                                  @NonNull PreviewView cameraPreview,
                                  @NonNull WebView webView,
                                  @NonNull LinearLayout bottomRow,
                                  @NonNull RelativeLayout rootBar) {
        super(component, view, layoutId);
        this.closeButton = closeButton;
        this.flashButton = flashButton;
        this.logoImage = logoImage;
        this.switchCameraButton = switchCameraButton;
        this.controlsLayout = controlsLayout;
        this.captureButton = captureButton;
        this.galleryButton = galleryButton;
        this.overlayFrame = overlayFrame;
        this.topBar = topBar;
        this.guideView1 = guideView1;
        this.guideView2 = guideView2;
        this.guideView3 = guideView3;
        this.guideView4 = guideView4;
        this.guideView5 = guideView5;
        this.guideView6 = guideView6;
        this.guideView7 = guideView7;
        this.guideView8 = guideView8;
        this.statusText = statusText;
        this.cameraPreview = cameraPreview;
        this.webView = webView;
        this.bottomRow = bottomRow;
        this.rootBar = rootBar;
    }

    /**
     * Convenience form for callers without a binding component: it ends in the overload below with
     * a null component.
     */
    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates the layout with a null parent and attachToParent false, so the
        // returned root belongs to no view group and the caller must attach it; the cast throws
        // ClassCastException if the binding created for this layout is not a CameraScreenBinding.
        return (CameraScreenBinding) ViewDataBinding.inflateInternal(inflater,
                ResourceIdsPrimary.fragment_sim_activation,
                null,
                false,
                component
        );
    }

    /**
     * Abstract, so the concrete subclass defines what happens with the WebViewViewModel passed in,
     * null included.
     */
    public abstract void setViewModel(@Nullable WebViewViewModel viewModel);
}
