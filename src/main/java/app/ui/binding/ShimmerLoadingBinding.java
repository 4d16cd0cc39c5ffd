/*
 * Binds a shimmer loading layout to a HomeViewModel presenter, showing or hiding trailingImage
 * from the presenter's getServiceStatus LiveData. A change of that LiveData, setPresenter and
 * invalidateAll set bits 0x1, 0x2 and 0x4 of mDirtyFlags and request a rebind. executeBindings
 * clears the bits and, if any was set, re-observes the LiveData and applies its value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.home.HomeViewModel;
import app.resources2.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerLoadingBinding extends ShimmerBinding4 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 2 to 5 follow the tagged root (0) and trailingImage (1), giving the count of 6 passed
    // to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.shimmer_view_container, 2);
    sViewsWithIds.put(ResourceIds.shimmer_divider, 3);
    sViewsWithIds.put(ResourceIds.shimmer_image, 4);
    sViewsWithIds.put(ResourceIds.shimmer_guideline, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ShimmerLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ShimmerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of LiveData observer slots; the only one, slot 0, holds getServiceStatus.
    super(bindingComponent, root, 1
        , (View) bindings[3]
        , (Guideline) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (ShimmerFrameLayout) bindings[2]
    );
    this.trailingImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the invalidate bit; the single mask 0x7 in executeBindings includes it, so the
      // first pass always binds.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 12 is accepted; others return false.
    if (12 == variableId) {
      setPresenter((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable HomeViewModel presenter) {
    this.presenter = presenter;
    synchronized(this) {
      // 0x2 marks a new presenter, so the next pass re-reads getServiceStatus from it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBooleanLiveData((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBooleanLiveData(LiveData<Boolean> booleanLiveData, int fieldId) {
    // Only fieldId 0 from slot 0 sets bit 0x1; anything else is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock so a change during binding starts another pass.
      mDirtyFlags = 0;
    }
    boolean androidDatabindingpresenterServiceStatus_jAVA_LANG_OBJECT_NULL = false;
    HomeViewModel presenter0 = presenter;
    LiveData<Boolean> presenterServiceStatus = null;

    // 0x7 covers all three bits, so any change re-reads the status.
    if ((dirtyFlags & 0x7L) != 0) {

        if (presenter0 != null) {
            // read presenter.getServiceStatus()
            presenterServiceStatus = presenter0.getServiceStatus();
        }
        // Moves the slot 0 observer to the current LiveData, or drops it when the presenter or its
        // LiveData is null.
        updateLiveDataRegistration(0, presenterServiceStatus);

        // read safeUnbox(presenter.getServiceStatus().getValue())
        androidDatabindingpresenterServiceStatus_jAVA_LANG_OBJECT_NULL = safeUnbox(presenterServiceStatus != null ? presenterServiceStatus.getValue() : null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Uses the same 0x7 mask as the read, so the image is updated on every pass that had any
        // bit set.
        ViewBindingAdapters.setImageVisibility(this.trailingImage, androidDatabindingpresenterServiceStatus_jAVA_LANG_OBJECT_NULL);
    }
  }
}
