/*
 * Abstract data-binding base for a layout that exposes one CardView; the constructor passes the
 * standard arguments to ViewDataBinding and keeps the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewBinding extends ViewDataBinding {

  public final CardView cardView;

  protected CardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
