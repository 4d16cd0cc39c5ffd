/*
 * Declares the abstract binding for the document scan layout. It keeps public final references to
 * the layout's buttons, texts, preview image, card frame and two mask views, plus protected state
 * and view-model variables that a concrete subclass fills through setState and setViewModel. The
 * static inflate methods inflate LayoutIds.document_scan through ViewDataBinding.inflateInternal
 * and cast the result, so the binding class made for that layout must extend this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albelio.maxis.faceid.components.MyKadMaskHRA;
import com.albelio.maxis.faceid.components.PassportMaskHRA;

import app.LayoutIds;
import app.viewmodel4.UiState;
import app.faceid.viewmodel.DocumentCaptureViewModel;

public abstract class DocumentScanBaseBinding extends ViewDataBinding {
    public final AppCompatButton confirmButton;
    public final View cardFrame;
    public final TextView hintText1;
    public final TextView hintText2;
    public final MyKadMaskHRA myKadMask;
    public final PassportMaskHRA passportMask;
    public final ImageView previewImage;
    public final Button retakeButton;
    public final TextView scoreText;
    /**
     * Held here but read by the subclass when it rebinds; nothing in this class reads or writes
     * them.
     */
    protected UiState state;
    protected DocumentCaptureViewModel viewModel;
    public final TextView subtitleText;
    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    /**
     * Each view argument is stored unchanged in its matching public field, and position is passed
     * straight on to the ViewDataBinding constructor.
     */
    protected DocumentScanBaseBinding(Object bindingComponent, View root, int position,
                                      AppCompatButton confirmButton, Button retakeButton, View cardFrame,
                                      ImageView previewImage, TextView scoreText, MyKadMaskHRA myKadMask, PassportMaskHRA passportMask,
                                      TextView titleText, TextView subtitleText, TextView hintText1, TextView hintText2,
                                      ConstraintLayout rootLayout) {
        super(bindingComponent, root, position);
        this.confirmButton = confirmButton;
        this.retakeButton = retakeButton;
        this.cardFrame = cardFrame;
        this.previewImage = previewImage;
        this.scoreText = scoreText;
        this.myKadMask = myKadMask;
        this.passportMask = passportMask;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText1 = hintText1;
        this.hintText2 = hintText2;
        this.rootLayout = rootLayout;
    }

    public abstract void setState(UiState state);

    public abstract void setViewModel(DocumentCaptureViewModel viewModel);

    /**
     * Inflates with the default binding component; DataBindingUtil.getDefaultComponent() is called first and its result is
     * unused.
     */
    public static DocumentScanBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast throws ClassCastException if the binding that inflateInternal builds for this
     * layout is not a subtype of this class.
     */
    public static DocumentScanBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DocumentScanBaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.document_scan, root, attachToRoot, component);
    }
}
