/*
 * Fills the header's four text views from string resources, and does so only on a pass that
 * follows invalidateAll(). The constructor maps six views, hands four of them to the base class
 * and keeps the root layout and a fourth text view itself. It then calls invalidateAll(), which
 * sets bit 0x1 and requests the first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.faceid.R;
import face.detection.BindingAdapters;

/**
 * Header binding with fixed text only: it has no variables and no observed fields, so it binds
 * once per invalidateAll().
 */
public class HeaderBindingImpl extends HeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The icon has no bound value and is found by its id as slot 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerIconView, 5);
  }

  /**
   * All bits are set until the constructor's invalidateAll() replaces them with 0x1, so
   * hasPendingBindings() reports true from the start.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView valueText;

  public   HeaderBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HeaderBindingImpl(final DataBindingComponent bindingComponent, final View root, @NonNull final Object[] bindings
    ) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (ImageView) bindings[5]
        );
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.captionText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slot 1 has no field in HeaderBinding, so it is held here to receive the value text.
    this.valueText = (TextView) bindings[1];
    this.valueText.setTag(null);
    this.setRootTag(root);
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
        // Assigns rather than ORs; 0x1 is the only bit this binding tests.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Nothing is observed, since the local field count is 0, so no slot change can arrive.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable final Object variable)  {
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock; a second pass without another invalidateAll() sets no
      // text.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Each resource is read from its own view's resources; these are re-applied only after invalidateAll().
    if ((dirtyFlags & 0x1L) != 0) {
       BindingAdapters.setText(this.titleText, this.titleText.getResources().getString(R.string.titleTextString));
           BindingAdapters.setText(this.subtitleText, this.subtitleText.getResources().getString(R.string.subtitleTextString));
           BindingAdapters.setText(this.captionText, this.captionText.getResources().getString(R.string.captionTextString));
           BindingAdapters.setText(this.valueText, this.valueText.getResources().getString(R.string.valueTextString));
    }
  }
}
