/*
 * Binds the main screen's bottom-navigation layout to a MainViewModel, showing or hiding ten tab
 * icons, a splash animation and the fragment container from seven LiveData values. The view model
 * arrives through setViewModel or setVariable, and LiveData changes arrive through onFieldChange;
 * both only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock, reads just the LiveData whose bits are set, and updates only the
 * matching views. Each tab value drives a pair of icons, and invalidateAll forces every view to
 * update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.binding.adapters.ViewBindingAdapters;
import app.main.MainViewModel;
import app.resources2.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavBinding extends MainNavBinding {
  /**
   * No included layouts are mapped for this binding.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids that carry no binding tag to fixed slots 13 to 16 of the 17-slot array built by
   * mapBindings; slots 0 to 12 hold the views the constructor reads back and untags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.navImage, 13);
    sViewsWithIds.put(ResourceIds.navAnimation, 14);
    sViewsWithIds.put(ResourceIds.navFrame, 15);
    sViewsWithIds.put(ResourceIds.bottomNavigation, 16);
  }
  // views
  private final ImageView tabIcon1;
  private final ImageView tabIcon2;
  private final ImageView tabIcon3;
  private final ImageView tabIcon4;
  private final ImageView tabIcon5;
  private final ImageView tabIcon6;
  private final ImageView tabIcon7;
  private final ImageView tabIcon8;
  private final ImageView tabIcon9;
  private final ImageView tabIcon10;
  // one bit per observed LiveData (0x1..0x40), 0x80 for the view model, 0x100 for a full rebind
  private long mDirtyFlags = -1L;

  public BottomNavBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and returns an array indexed by slot, which the private
    // constructor casts view by view; a view of another type in a slot fails with
    // ClassCastException.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private BottomNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the number of LiveData slots this binding observes, matching ids 0 to 6 in
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 7
        , (LottieAnimationView) bindings[14]
        , (BottomNavigationView) bindings[16]
        , (FrameLayout) bindings[0]
        , (FrameLayout) bindings[15]
        , (ImageView) bindings[13]
        , (LottieAnimationView) bindings[1]
        , (FragmentContainerView) bindings[2]
        );
    // Clearing the tags removes the binding markers mapBindings used to find these views, so no
    // leftover tag stays on them.
    this.contentFrame.setTag(null);
    this.splashAnimation.setTag(null);
    // tabIcon1 to tabIcon3 come from slots 10 to 12 and tabIcon4 to tabIcon10 from slots 3 to 9,
    // so these indices have to match the layout's binding tags.
    this.tabIcon1 = (ImageView) bindings[10];
    this.tabIcon1.setTag(null);
    this.tabIcon2 = (ImageView) bindings[11];
    this.tabIcon2.setTag(null);
    this.tabIcon3 = (ImageView) bindings[12];
    this.tabIcon3.setTag(null);
    this.tabIcon4 = (ImageView) bindings[3];
    this.tabIcon4.setTag(null);
    this.tabIcon5 = (ImageView) bindings[4];
    this.tabIcon5.setTag(null);
    this.tabIcon6 = (ImageView) bindings[5];
    this.tabIcon6.setTag(null);
    this.tabIcon7 = (ImageView) bindings[6];
    this.tabIcon7.setTag(null);
    this.tabIcon8 = (ImageView) bindings[7];
    this.tabIcon8.setTag(null);
    this.tabIcon9 = (ImageView) bindings[8];
    this.tabIcon9.setTag(null);
    this.tabIcon10 = (ImageView) bindings[9];
    this.tabIcon10.setTag(null);
    this.fragmentContainer.setTag(null);
    // setRootTag stores this binding on the root view so it can be looked up from the view later;
    // invalidateAll then queues the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: the full-rebind bit 0x100 is in every mask executeBindings
        // tests, so any other pending bits add nothing. It also replaces the -1 start value.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit, including one set by a LiveData change not yet bound, counts as
        // pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 tabFourVisible, 1
    // homeTabVisible, 2 tabThreeVisibility, 3 tabOneVisible, 4 loading, 5 refreshing, 6
    // tabTwoVisibility. Each handler ORs in bit 1 << slot and returns true, which makes the
    // library request a rebind; unknown slots return false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelTabFourVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelHomeTabVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelTabThreeVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3 :
            return onChangeViewModelTabOneVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4 :
            return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 5 :
            return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 6 :
            return onChangeViewModelTabTwoVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTabFourVisible(androidx.lifecycle.MutableLiveData viewModelTabFourVisible, int fieldId) {
    // Only fieldId 0, the whole-value change a LiveData reports, marks the bit; any other id
    // leaves the flags alone and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelHomeTabVisible(androidx.lifecycle.MutableLiveData viewModelHomeTabVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelTabThreeVisibility(androidx.lifecycle.MutableLiveData viewModelTabThreeVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelTabOneVisible(androidx.lifecycle.MutableLiveData viewModelTabOneVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData viewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData viewModelRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelTabTwoVisibility(androidx.lifecycle.MutableLiveData viewModelTabTwoVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
          return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12 is the only variable id this binding accepts; it goes to setViewModel, and any other id
    // returns false so the caller knows nothing was set.
    if (12 == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MainViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x80 is in every LiveData mask, so the next executeBindings re-reads and re-registers
      // all seven LiveData from the new view model, or unregisters them when it is null.
      mDirtyFlags |= 0x80L;
    }
    // Notifies callbacks observing this binding's view-model property before the rebind is
    // scheduled.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long flows;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change that lands while views are
      // being updated sets fresh bits and triggers another pass instead of being lost.
      flows = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainViewModel viewModel = this.viewModel;
    boolean viewModelTabFourVisibleValue;
    int viewModelTabThreeVisibilityValue;
    boolean viewModelRefreshingValue;
    int viewModelTabTwoVisibilityValue;
    boolean viewModelHomeTabVisibleValue;
    boolean viewModelLoadingValue;
    boolean viewModelTabOneVisibleValue;

    // 0x1ff covers every bit, and each inner mask is 0x180 plus one LiveData bit. For example, a
    // homeTabVisible change leaves flows at 0x2, so only the 0x182 block reads its LiveData while
    // the others take defaults; those defaults are never written to views, because the update
    // blocks below test the same masks.
    if ((flows & 0x1ffL) != 0) {
            if ((flows & 0x181L) != 0) {
                    androidx.lifecycle.LiveData viewModelTabFourVisible;
                    if (viewModel != null) {
                        // read viewModel.tabFourVisible
                        viewModelTabFourVisible = viewModel.getTabFourVisible();
                    } else {
                        viewModelTabFourVisible = null;
                    }
                    // Re-registering ties observation to the LiveData the current view model
                    // returns; with a null view model the slot is registered to null and stops
                    // observing the old one.
                    updateLiveDataRegistration(0, viewModelTabFourVisible);
                    // safeUnbox turns a missing LiveData or a null value into false rather than
                    // throwing.
                    viewModelTabFourVisibleValue = ViewDataBinding.safeUnbox(viewModelTabFourVisible != null ? (Boolean) viewModelTabFourVisible.getValue() : null);
            } else {
                    viewModelTabFourVisibleValue = false;
            }
            if ((flows & 0x182L) != 0) {
                    androidx.lifecycle.LiveData viewModelHomeTabVisible;
                    if (viewModel != null) {
                        // read viewModel.homeTabVisible
                        viewModelHomeTabVisible = viewModel.getHomeTabVisible();
                    } else {
                        viewModelHomeTabVisible = null;
                    }
                    updateLiveDataRegistration(1, viewModelHomeTabVisible);
                    viewModelHomeTabVisibleValue = ViewDataBinding.safeUnbox(viewModelHomeTabVisible != null ? (Boolean) viewModelHomeTabVisible.getValue() : null);
            } else {
                    viewModelHomeTabVisibleValue = false;
            }
            if ((flows & 0x184L) != 0) {
                    androidx.lifecycle.LiveData viewModelTabThreeVisibility;
                    if (viewModel != null) {
                        // read viewModel.tabThreeVisibility
                        viewModelTabThreeVisibility = viewModel.getTabThreeVisibility();
                    } else {
                        viewModelTabThreeVisibility = null;
                    }
                    updateLiveDataRegistration(2, viewModelTabThreeVisibility);
                    // A null Integer unboxes to 0, which is View.VISIBLE, so with no view model
                    // tabIcon2 and tabIcon7 end up shown rather than hidden.
                    viewModelTabThreeVisibilityValue = ViewDataBinding.safeUnbox(viewModelTabThreeVisibility != null ? (Integer) viewModelTabThreeVisibility.getValue() : null);
            } else {
                    viewModelTabThreeVisibilityValue = 0;
            }
            if ((flows & 0x188L) != 0) {
                    androidx.lifecycle.LiveData viewModelTabOneVisible;
                    if (viewModel != null) {
                        // read viewModel.tabOneVisible
                        viewModelTabOneVisible = viewModel.getTabOneVisible();
                    } else {
                        viewModelTabOneVisible = null;
                    }
                    updateLiveDataRegistration(3, viewModelTabOneVisible);
                    viewModelTabOneVisibleValue = ViewDataBinding.safeUnbox(viewModelTabOneVisible != null ? (Boolean) viewModelTabOneVisible.getValue() : null);
            } else {
                    viewModelTabOneVisibleValue = false;
            }
            if ((flows & 0x190L) != 0) {
                    androidx.lifecycle.LiveData viewModelLoading;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    } else {
                        viewModelLoading = null;
                    }
                    updateLiveDataRegistration(4, viewModelLoading);
                    viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            } else {
                    viewModelLoadingValue = false;
            }
            if ((flows & 0x1a0L) != 0) {
                    androidx.lifecycle.LiveData viewModelRefreshing;
                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    } else {
                        viewModelRefreshing = null;
                    }
                    updateLiveDataRegistration(5, viewModelRefreshing);
                    viewModelRefreshingValue = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null);
            } else {
                    viewModelRefreshingValue = false;
            }
            if ((flows & 0x1c0L) != 0) {
                    androidx.lifecycle.LiveData viewModelTabTwoVisibility;
                    if (viewModel != null) {
                        // read viewModel.tabTwoVisibility
                        viewModelTabTwoVisibility = viewModel.getTabTwoVisibility();
                    } else {
                        viewModelTabTwoVisibility = null;
                    }
                    updateLiveDataRegistration(6, viewModelTabTwoVisibility);
                    viewModelTabTwoVisibilityValue = ViewDataBinding.safeUnbox(viewModelTabTwoVisibility != null ? (Integer) viewModelTabTwoVisibility.getValue() : null);
            } else {
                    viewModelTabTwoVisibilityValue = 0;
            }
    } else {
            viewModelTabTwoVisibilityValue = 0;
            viewModelLoadingValue = false;
            viewModelTabFourVisibleValue = false;
            viewModelTabThreeVisibilityValue = 0;
            viewModelHomeTabVisibleValue = false;
            viewModelTabOneVisibleValue = false;
            viewModelRefreshingValue = false;
    }
    if ((flows & 0x190L) != 0) {
        // loading is the only value bound to the splash animation, through the project's
        // image-visibility adapter.
        ViewBindingAdapters.setImageVisibility(this.splashAnimation, viewModelLoadingValue);
    }
    // Each tab value drives a pair of icons: tabTwoVisibility feeds tabIcon1 and tabIcon6,
    // tabThreeVisibility feeds tabIcon2 and tabIcon7, both as raw visibility ints, and the three
    // boolean tab values feed tabIcon3 to tabIcon5 and tabIcon8 to tabIcon10 through
    // ViewBindingAdapters.setVisible.
    if ((flows & 0x1c0L) != 0) {
        this.tabIcon1.setVisibility(viewModelTabTwoVisibilityValue);
        this.tabIcon6.setVisibility(viewModelTabTwoVisibilityValue);
    }
    if ((flows & 0x184L) != 0) {
        this.tabIcon2.setVisibility(viewModelTabThreeVisibilityValue);
        this.tabIcon7.setVisibility(viewModelTabThreeVisibilityValue);
    }
    if ((flows & 0x181L) != 0) {
        ViewBindingAdapters.setVisible(this.tabIcon3, viewModelTabFourVisibleValue);
        ViewBindingAdapters.setVisible(this.tabIcon8, viewModelTabFourVisibleValue);
    }
    if ((flows & 0x182L) != 0) {
        ViewBindingAdapters.setVisible(this.tabIcon4, viewModelHomeTabVisibleValue);
        ViewBindingAdapters.setVisible(this.tabIcon9, viewModelHomeTabVisibleValue);
    }
    if ((flows & 0x188L) != 0) {
        ViewBindingAdapters.setVisible(this.tabIcon5, viewModelTabOneVisibleValue);
        ViewBindingAdapters.setVisible(this.tabIcon10, viewModelTabOneVisibleValue);
    }
    if ((flows & 0x1a0L) != 0) {
        // refreshing is the only value bound to the fragment container.
        ViewBindingAdapters.setVisibilityFromBool(this.fragmentContainer, viewModelRefreshingValue);
    }
  }

}
