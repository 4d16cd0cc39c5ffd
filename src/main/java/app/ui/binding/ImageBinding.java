/*
 * Abstract binding exposing one ImageView and a nullable PassesViewModel field. It declares no
 * setter, so the field is written only by this package or by subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.passes.PassesViewModel;

public abstract class ImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @Nullable
    protected PassesViewModel viewModel;

    protected ImageBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.image = imageView;
    }
}
