/*
 * Abstract binding for the new-user fragment layout. It gives callers final references to its back
 * button, header, image and RecyclerView, and takes a QuickLinkViewModel through the abstract
 * setViewModel. The one-argument inflate fetches the default binding component and passes it to
 * the two-argument form, which calls inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIdsPrimary;
import login.QuickLinkViewModel;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final LinearLayout header;

  public final ImageView image;

  public final RecyclerView list;

  protected QuickLinkViewModel viewModel;

  protected RecyclerScreenBinding(Object bindingComponent, View root, int localFieldCount,
      ImageButton backButton, LinearLayout header, ImageView image, RecyclerView list) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.header = header;
    this.image = image;
    this.list = list;
  }

  /**
   * No parent is given and attachToParent is false, so the root comes back detached and without
   * parent-derived layout parameters.
   */
  public static RecyclerScreenBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.fragment_new_user, null,
        false, bindingComponent);
  }

  public static RecyclerScreenBinding inflate(LayoutInflater inflater) {
    // The default component is fetched and passed below, so it is what reaches
    // inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(QuickLinkViewModel viewModel);
}
