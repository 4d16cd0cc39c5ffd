/*
 * Abstract data binding base for a card layout: it holds final references to the title, content
 * area, card, guideline, image, footer and progress bar views, plus a view model field that is not
 * assigned here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.addon.AddOnPurchaseViewModel;

public abstract class CardLayoutBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ConstraintLayout content;

    public final CardView card;

    public final Guideline guideline;

    public final ImageView imageView;

    public final LinearLayout footer;

    public final ProgressBar progressBar;

    /**
     * Not assigned in this class; it is left for subclasses to set and bind.
     */
    protected AddOnPurchaseViewModel cardViewModel;

    /**
     * _localFieldCount passes straight through to ViewDataBinding, which uses it to size the
     * observer slots.
     */
    protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout content, CardView card, Guideline guideline,
      ImageView imageView, LinearLayout footer, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.content = content;
        this.card = card;
        this.guideline = guideline;
        this.imageView = imageView;
        this.footer = footer;
        this.progressBar = progressBar;
    }
}
