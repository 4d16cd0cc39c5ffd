/*
 * Abstract binding for the quick top-up item layout. It exposes an ImageView and a TextView, keeps
 * a QuickTopUpItemViewModel for subclasses, and inflates the layout through the data-binding
 * library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import quicktopup.QuickTopUpItemViewModel;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    // variables
    protected QuickTopUpItemViewModel viewModel;

    protected ImageTextBinding2(Object bindingComponent, View view, int localFieldCount, ImageView imageView, TextView textView) {
        super(bindingComponent, view, localFieldCount
        );
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setItem(@Nullable QuickTopUpItemViewModel item);

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        // inflateInternal inflates item_quick_topup into root, attaching it only when attachToRoot
        // is true, and returns the binding made for that layout. The cast fails if that binding
        // does not extend ImageTextBinding2.
        return (ImageTextBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_quick_topup, root, attachToRoot, component
        );
    }
}
