/*
 * Inflates and binds the single-view item layout. Both inflate overloads end in bind, which casts
 * the root to TextView without looking up any child id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * View binding of item_melve_vio, one tag of a deal or voucher: the layout is the tag's text view
 * alone, so the root and melveVioTextView are the same view.
 */
public final class MelveVioItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView melveVioTextView;

    private MelveVioItemBinding(@NonNull TextView rootView, @NonNull TextView melveVioTextView) {
        this.rootView = rootView;
        this.melveVioTextView = melveVioTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MelveVioItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the view is inflated detached, without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MelveVioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates with attach false and adds the view by hand, so bind always receives the layout
        // root rather than the parent. Attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.item_melve_vio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MelveVioItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails this cast with ClassCastException.
        TextView melveVioTextView = (TextView) rootView;
        return new MelveVioItemBinding(melveVioTextView, melveVioTextView);
    }
}
