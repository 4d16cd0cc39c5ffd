/*
 * Binds one selection row. The index and the UiState choose a scan page LiveData, observed in slot
 * 0, whose Bitmap fills iconView3 and hides it when null; title fills labelView; a click on
 * actionLayout hands index to the SummaryViewModel callback. Setters and LiveData changes set
 * bits, and executeBindings() applies the groups those bits select. Bits: 0x1 page LiveData, 0x2
 * viewModel, 0x4 index, 0x8 title, 0x10 callback, 0x20 first pass.
 */
package app.binding2;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.faceid.BR;
import app.faceid.R;
import app.viewmodel4.UiState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import app.faceid.viewmodel.SummaryViewModel;
import face.detection.BindingAdapters;

public class SelectionItemBindingImpl extends SelectionItemBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 5 is found by its id; executeBindings() never touches it.
    sViewsWithIds.put(R.id.iconView, 5);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final TextView actionText;

  @Nullable
  private final OnClickListener clickCallback;

  @NonNull
  private final ImageView iconView3;

  public   SelectionItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SelectionItemBindingImpl(final DataBindingComponent bindingComponent, final View root, @NonNull final Object[] bindings
    ) {
    // Local field count 1, which is the page LiveData slot that onFieldChange() handles.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[5]
        , (TextView) bindings[1]
        );
    this.headerLayout.setTag(null);
    this.actionLayout.setTag(null);
    this.actionText = (TextView) bindings[3];
    this.actionText.setTag(null);
    // Slot 4 is the image that shows the page bitmap; the base iconView is a separate view.
    this.iconView3 = (ImageView) bindings[4];
    this.iconView3.setTag(null);
    this.labelView.setTag(null);
    this.setRootTag(root);
    // listeners
    this.clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is in every mask, so the first pass sets the listener and action text and binds
        // both the page image and the title.
        mDirtyFlags = 32L;
    }
    requestRebind();
  }

  /**
   * A LiveData value change reports BR._all and sets bit 0x1, which is in the 0x27 mask, so the
   * next pass re-reads the bitmap.
   */
  private boolean onChangeLiveData(final MutableLiveData liveData, final int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLiveData((MutableLiveData) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((UiState) variable);
    }
    else if (BR.index == variableId) {
      setIndex((java.lang.Integer) variable);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.callback == variableId) {
      setCallback((SummaryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIndex(@Nullable final java.lang.Integer Index) {
    this.index = Index;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.index);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable final UiState ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable final java.lang.String Title) {
    this.title = Title;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  @Override
  public void setCallback(@Nullable final SummaryViewModel Callback) {
    this.callback = Callback;
    synchronized(this) {
        // No mask tests bit 0x10; onClick() reads callback when the click happens.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.callback);
    super.requestRebind();
  }
  /**
   * Reads index and callback into locals at click time; with a null callback the click does
   * nothing, and sourceId is ignored.
   */
  @Override
  public final void onClick(final int sourceId, final View callbackArg_0) {
    // callback
    final Integer index = this.index;
    final SummaryViewModel temp = this.callback;
    final boolean callbackNotNull = temp != null;

    if (callbackNotNull) {
      temp.select(index);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final UiState viewModel = this.viewModel;
    final Integer index = this.index;
    final java.lang.String title = this.title;
    Bitmap iconBitmap = null;
    int iconVisibility = 0;

    if ((dirtyFlags & 0x27L) != 0) {
        // Example: index 2 with a non-null viewModel registers getScanPage(2) in slot 0.
        final int indexUnboxed = safeUnbox(index);
        LiveData liveDataIcon;
        if (viewModel != null) {
          liveDataIcon = viewModel.getScanPage(indexUnboxed);
        }
        else {
          liveDataIcon = null;
        }
        // Replaces whatever was observed in slot 0. After an index or viewModel change, updates
        // from the previous page no longer mark this binding dirty, and a null viewModel leaves
        // nothing observed.
        this.updateLiveDataRegistration(0, liveDataIcon);

        if (liveDataIcon != null) {
          iconBitmap = (Bitmap) liveDataIcon.getValue();
        }
        final boolean iconBitmapNull = iconBitmap == null;
        if ((dirtyFlags & 0x27L) != 0) {
          dirtyFlags |= iconBitmapNull ? 0x80L : 0x40L;
        }
        // iconBitmap == null ? View.GONE : View.VISIBLE
        if (iconBitmapNull) {
          // No LiveData or a null value hides iconView3; a bitmap leaves visibility at 0, which is
          // View.VISIBLE.
          iconVisibility = View.GONE;
        }
    }

    if ((dirtyFlags & 0x20L) != 0) {
       // Set once per invalidateAll(); clicks on actionLayout reach onClick() through
       // clickCallback.
       this.actionLayout.setOnClickListener(clickCallback);
       TextViewBindingAdapter.setText(this.actionText, this.actionText.getResources().getString(R.string.actionTextString));
    }
    if ((dirtyFlags & 0x27L) != 0) {
        this.iconView3.setVisibility(iconVisibility);
        // Also runs when the bitmap is null, so setImageBitmap receives null along with the GONE
        // visibility.
        BindingAdapters.setImageBitmap(this.iconView3, iconBitmap);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        // A title change alone (0x8) reaches labelView without touching the page registration.
        TextViewBindingAdapter.setText(this.labelView, title);
    }
  }
}
