/*
 * Abstract binding for a reward history card layout with an image and three text views, fed a
 * CardViewModel through the abstract setModel. The static inflate methods inflate that layout
 * through ViewDataBinding.inflateInternal and cast the result to this type.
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
import rewards.history.CardViewModel;

public abstract class InfoBinding extends ViewDataBinding {

    public final ImageView imageView;
    protected CardViewModel model;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView bodyView;

    protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView titleView
        , TextView subtitleView
        , TextView bodyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
    }

    /**
     * Subclasses decide how the model reaches the views; null is accepted.
     */
    public abstract void setModel(@Nullable CardViewModel model);

    @NonNull
    public static InfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static InfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if the rewardHistoryCard layout produces a binding that extends
        // InfoBinding; otherwise it throws ClassCastException.
        return (InfoBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.rewardHistoryCard, root, attachToRoot, bindingComponent);
    }

}
