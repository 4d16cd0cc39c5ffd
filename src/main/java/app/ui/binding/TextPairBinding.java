/*
 * Binding base holding two text labels for a LoadingModel. setViewModel is left to subclasses, and
 * no inflate method or getter is declared, so the protected field is reachable only from
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvizo.LoadingModel;

public abstract class TextPairBinding extends ViewDataBinding {
  public final TextView firstLabel;

  public final TextView secondLabel;

  protected LoadingModel viewModel;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  public abstract void setViewModel(LoadingModel viewModel);
}
