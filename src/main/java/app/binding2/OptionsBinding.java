/*
 * Holds the views of an options layout as final fields: an icon view, three rows, four icons and a
 * status text. It also holds a DocumentViewModel presenter variable, set through setPresenter().
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.faceid.viewmodel.DocumentViewModel;

public abstract class OptionsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout thirdRow;

  protected DocumentViewModel presenter;

  /**
   * The parameters come in a different order from the field declarations, with ThirdRow before the
   * icons; each is assigned to the field of the same name.
   */
  protected OptionsBinding(final Object bindingComponent, final View root, final int localFieldCount
      , final ImageView IconView, final LinearLayout FirstRow, final LinearLayout SecondRow
      , final LinearLayout ThirdRow, final ImageView FirstIcon, final ImageView SecondIcon
      , final ImageView ThirdIcon, final ImageView FourthIcon, final TextView StatusText) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = IconView;
    this.firstRow = FirstRow;
    this.secondRow = SecondRow;
    this.thirdRow = ThirdRow;
    this.firstIcon = FirstIcon;
    this.secondIcon = SecondIcon;
    this.thirdIcon = ThirdIcon;
    this.fourthIcon = FourthIcon;
    this.statusText = StatusText;
  }

  /**
   * Abstract; storing the presenter and marking it for rebind is left to a subclass.
   */
  public abstract void setPresenter(@Nullable DocumentViewModel Presenter);
}
