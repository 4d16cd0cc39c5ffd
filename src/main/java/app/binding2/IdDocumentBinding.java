/*
 * Data-binding base for the ID document preview, which holds the views its subclass finds in the
 * layout and the two variables that subclass binds: a UiState and a DocumentCaptureViewModel.
 * Callers get an instance from inflate, which inflates LayoutIds.FRAGMENT_PREVIEW through
 * ViewDataBinding and casts the result. They then hand over the variables through the two abstract
 * setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.LayoutIds;
import app.faceid.viewmodel.DocumentCaptureViewModel;
import app.viewmodel4.UiState;
import com.albelio.maxis.faceid.components.MyKadMask;
import com.albelio.maxis.faceid.components.PassportMask;

/**
 * Base binding of the ID document capture screen; its implementation maps the views.
 */
public abstract class IdDocumentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final Button backButton;
    @NonNull
    public final View cardFrame;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final MyKadMask myKadMask;
    @NonNull
    public final PassportMask passportMask;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView instructionText;
    @NonNull
    public final ConstraintLayout bottomPanel;
    @Nullable
    protected UiState uiState;
    @Nullable
    protected DocumentCaptureViewModel captureModel;

    /**
     * Passes the binding component, root and local field count up to ViewDataBinding, then stores
     * each view exactly as given; the last parameter, the ConstraintLayout, becomes bottomPanel.
     */
    protected IdDocumentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton nextButton, Button backButton, View cardFrame, ImageView previewImage, TextView hintText, MyKadMask myKadMask, PassportMask passportMask, TextView subtitleText, TextView titleText, TextView headerText, TextView instructionText, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.cardFrame = cardFrame;
        this.previewImage = previewImage;
        this.hintText = hintText;
        this.myKadMask = myKadMask;
        this.passportMask = passportMask;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.headerText = headerText;
        this.instructionText = instructionText;
        this.bottomPanel = constraintLayout;
    }

    /**
     * Despite its name, this setter takes the UiState; the capture model has its own setter below.
     */
    public abstract void setViewModel(@Nullable UiState uiState);

    public abstract void setCaptureModel(@Nullable DocumentCaptureViewModel captureModel);

    @NonNull
    public static IdDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds, so both overloads end in
        // the same inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IdDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding that inflateInternal builds for this layout is a
        // subclass of this class. With attachToRoot true the inflated view is also added to root.
        return (IdDocumentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.FRAGMENT_PREVIEW, root, attachToRoot, component);
    }
}

