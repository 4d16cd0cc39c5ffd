/*
 * Declares the abstract binding for the face result layout. It holds public final references to
 * the root ConstraintLayout, a status image, and title and message texts, plus protected state and
 * header view-model variables that a concrete subclass sets through setState and setViewModel.
 * Both inflate methods end in ViewDataBinding.inflateInternal on LayoutIds.face_result and cast
 * the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.viewmodel4.UiState;
import app.faceid.viewmodel.HeaderViewModel;

public abstract class FaceResultBaseBinding extends ViewDataBinding {
    public final ImageView statusImage;
    public final TextView messageText;
    protected UiState state;
    protected HeaderViewModel viewModel;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;

    protected FaceResultBaseBinding(Object bindingComponent, View root, int position,
                                    ConstraintLayout rootLayout, ImageView statusImage, TextView titleText,
                                    TextView messageText) {
        super(bindingComponent, root, position);
        this.rootLayout = rootLayout;
        this.statusImage = statusImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setState(UiState state);

    public abstract void setViewModel(HeaderViewModel viewModel);

    /**
     * Calls getDefaultComponent() without using its value, then inflates with a null component
     * through the four-argument overload.
     */
    public static FaceResultBaseBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FaceResultBaseBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot,
                                                Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not a subtype
        // of this class.
        return (FaceResultBaseBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.face_result, root, attachToRoot, component);
    }
}
