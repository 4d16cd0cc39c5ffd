/*
 * Binds a shimmer placeholder card that has no variables and no observed data. The
 * ShimmerFrameLayout root and one CardView are captured, and each binding pass only clears
 * dirtyFlags. The constructor still calls invalidateAll, so one pass is scheduled.
 */
package app.ui.binding;

import app.resources2.ResourceIds;

public class ShimmerCardBinding extends app.ui.binding.ShimmerCardBaseBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingComponent = null;

  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Puts the card view at index 1 of the two-slot array from mapBindings; index 0 holds the root
    // shimmer layout.
    sViewsWithIds.put(ResourceIds.shimmerCard, 1);
  }

  @androidx.annotation.NonNull
  private final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  private long dirtyFlags = -1L;

  public ShimmerCardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {

    this(bindingComponent, root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, ShimmerCardBinding.bindingComponent, sViewsWithIds));
  }

  private ShimmerCardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root, @androidx.annotation.NonNull java.lang.Object[] views) {
    // 0 observed fields, so no LiveData or observable slot exists and onFieldChange has nothing to
    // route.
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) views[1]);

    this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) views[0];
    this.shimmerLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
    // Reports every variable as handled without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @androidx.annotation.Nullable java.lang.Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no views to update, a pass only clears the flags so that hasPendingBindings turns
      // false.
      this.dirtyFlags = 0;
    }
  }
}
