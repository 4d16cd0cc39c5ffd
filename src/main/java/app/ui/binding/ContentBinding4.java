/*
 * Binds a shop offers screen to a ShopViewModel by turning its LiveData values into view state.
 * Each LiveData change or view-model swap sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock, re-reads only the
 * sources whose bits are set, and pushes the values into the progress bar, list, header, title,
 * footer and click listener. Footer visibility comes from three inputs: empty offers, loading
 * state and load failure.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.ResourceIds;
import app.shop.ShopViewModel;

import java.util.List;

/**
 * Observes six LiveData slots, numbered 0 to 5 in onFieldChange, each with its own dirty bit from
 * 0x1 to 0x20. Bit 0x40 marks a new view model and 0x80 a full refresh. Bits 0x100 to 0x800 are
 * set only inside executeBindings, to choose branches.
 */
public class ContentBinding4 extends ListScreenBinding3 {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps continue_button to binding index 8. The other bound views are found by mapBindings at the
   * indices the constructor reads.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Kept across rebinds so that a new view model reuses the same listener object.
   */
  private ClickHandler mViewModelOnContinueListener;
  /**
   * All bits start set, so a query before construction finishes reports pending work.
   * invalidateAll then narrows the mask to the full-refresh bit.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;
  private final ProgressBar mboundView1;
  private final ConstraintLayout mboundView2;
  private final TextView mboundView6;
  private final ConstraintLayout mboundView7;

  static {
    sViewsWithIds.put(ResourceIds.continue_button, 8);
  }

  public ContentBinding4(DataBindingComponent bindingComponent, View root) {
    // Nine slots: indices 0 to 7 are tagged layout views and index 8 is the view with
    // continue_button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
  }

  private ContentBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 6 is the number of LiveData slots this binding may observe, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 6
        , (android.widget.ImageButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Tags were only needed for mapBindings to locate the views, so each one is cleared once its
    // view is held.
    this.backButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
    this.mboundView2.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.recyclerView.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    // Bit 0x80 falls inside every mask tested in executeBindings, so the first pass refreshes
    // every view.
    invalidateAll();
  }

  /**
   * Replaces the pending bits rather than ORing into them, because 0x80 alone already satisfies
   * every mask.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 128L;
    }
    requestRebind();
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

  /**
   * Only variable id 12, the view model, is accepted. Any other id leaves the binding unchanged
   * and returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (12 == variableId) {
      setViewModel((ShopViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x40 is part of every group mask in executeBindings. The next pass therefore re-fetches
   * and re-registers all six LiveData sources from the new model.
   */
  public void setViewModel(ShopViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 64L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  /**
   * The slot number of the observed LiveData that emitted decides which dirty bit is set.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFooterState((LiveData) object, fieldId);
      case 1 :
        return onChangeLoadingState((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeHeaderState((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeAdapter((MutableLiveData) object, fieldId);
      case 4 :
        return onChangeTitleState((MutableLiveData) object, fieldId);
      case 5 :
        return onChangeEmptyOffers((MutableLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 counts as a change. Returning true makes the base class schedule a rebind.
   */
  private boolean onChangeFooterState(LiveData footerState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingState(MutableLiveData loadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderState(MutableLiveData headerState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdapter(MutableLiveData adapter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleState(MutableLiveData titleState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyOffers(MutableLiveData emptyOffers, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing the flags under the lock keeps bits that arrive during this pass for
      // the next pass instead of erasing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ShopViewModel viewModel = this.viewModel;
    boolean footerVisible = false;
    ClickHandler continueListener;
    LiveData loadingState;
    Integer loadingStateValue;
    boolean headerVisible;
    List adapterValue;
    Spannable titleValue;
    boolean emptyOffers;
    int loadingStateInt;

    // 0xff covers the six LiveData bits plus the view-model and full-refresh bits. If none of
    // these is set, every value keeps its default.
    if ((dirtyFlags & 0xffL) != 0L) {
      // 0xc0 means view model or full refresh. A null view model yields a null listener, which
      // clears any earlier one.
      if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
        ClickHandler handler = mViewModelOnContinueListener;
        if (handler == null) {
          handler = new ClickHandler();
          mViewModelOnContinueListener = handler;
        }
        // setModel returns the cached handler itself for a non-null model, now pointed at the new
        // model.
        continueListener = handler.setModel(viewModel);
      } else {
        continueListener = null;
      }
      if ((dirtyFlags & 0xc2L) != 0L) {
        if (viewModel != null) {
          loadingState = viewModel.getLoadingIndicator();
        } else {
          loadingState = null;
        }
        // Moves the observer in slot 1 to the current loading LiveData, or drops it when that is
        // null. Later emissions then reach onChangeLoadingState.
        updateLiveDataRegistration(1, loadingState);
        if (loadingState != null) {
          loadingStateValue = (Integer) loadingState.getValue();
        } else {
          loadingStateValue = null;
        }
        // safeUnbox turns a null Integer into 0, so a missing model or unset value reads as
        // loading state 0.
        loadingStateInt = ViewDataBinding.safeUnbox(loadingStateValue);
      } else {
        loadingStateInt = 0;
        loadingState = null;
        loadingStateValue = null;
      }
      if ((dirtyFlags & 0xc4L) != 0L) {
        LiveData headerState;
        if (viewModel != null) {
          headerState = viewModel.getShopUnavailable();
        } else {
          headerState = null;
        }
        updateLiveDataRegistration(2, headerState);
        headerVisible = ViewDataBinding.safeUnbox(headerState != null ? (Boolean) headerState.getValue() : null);
      } else {
        headerVisible = false;
      }
      if ((dirtyFlags & 0xc8L) != 0L) {
        LiveData adapter;
        if (viewModel != null) {
          adapter = viewModel.getOffers();
        } else {
          adapter = null;
        }
        updateLiveDataRegistration(3, adapter);
        if (adapter != null) {
          adapterValue = (List) adapter.getValue();
        } else {
          adapterValue = null;
        }
      } else {
        adapterValue = null;
      }
      if ((dirtyFlags & 0xd0L) != 0L) {
        LiveData titleState;
        if (viewModel != null) {
          titleState = viewModel.getMessageText();
        } else {
          titleState = null;
        }
        updateLiveDataRegistration(4, titleState);
        if (titleState != null) {
          titleValue = (Spannable) titleState.getValue();
        } else {
          titleValue = null;
        }
      } else {
        titleValue = null;
      }
      // 0xe3 covers the footer's inputs: load failure, loading, empty offers, view model and full
      // refresh. The result is recorded as 0x800 for empty offers or 0x400 otherwise.
      long emptyOffersDirty = dirtyFlags & 0xe3L;
      if (emptyOffersDirty != 0L) {
        LiveData emptyOffersState;
        if (viewModel != null) {
          emptyOffersState = viewModel.getEmptyOffers();
        } else {
          emptyOffersState = null;
        }
        updateLiveDataRegistration(5, emptyOffersState);
        emptyOffers = ViewDataBinding.safeUnbox(emptyOffersState != null ? (Boolean) emptyOffersState.getValue() : null);
        if (emptyOffersDirty != 0L) {
          if (emptyOffers) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
      } else {
        emptyOffers = false;
      }
    } else {
      headerVisible = false;
      emptyOffers = false;
      loadingStateInt = 0;
      continueListener = null;
      loadingState = null;
      loadingStateValue = null;
      adapterValue = null;
      titleValue = null;
    }

    // with empty offers, the footer is forced visible while the loading state is 0
    boolean showEmptyFooter;
    // Reached only when offers are empty. The loading indicator is fetched again because
    // loadingState is null here if the loading group was skipped.
    if ((dirtyFlags & 0x800L) != 0L) {
      if (viewModel != null) {
        loadingState = viewModel.getLoadingIndicator();
      }
      updateLiveDataRegistration(1, loadingState);
      // When the LiveData is null, the value read earlier is used instead, and null becomes 0.
      loadingStateInt = ViewDataBinding.safeUnbox(loadingState != null ? (Integer) loadingState.getValue() : loadingStateValue);
      if (loadingStateInt == 0) {
        showEmptyFooter = true;
      } else {
        showEmptyFooter = false;
      }
    } else {
      showEmptyFooter = false;
    }
    // Example: empty offers with loading state 0 sets 0x200, and the footer shows without reading
    // load failure. With non-empty offers, 0x100 is set, and the footer shows only if
    // getLoadFailed holds true.
    long footerDirty = dirtyFlags & 0xe3L;
    if (footerDirty != 0L) {
      if (!emptyOffers) {
        showEmptyFooter = false;
      }
      if (footerDirty != 0L) {
        if (showEmptyFooter) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
    } else {
      showEmptyFooter = false;
    }
    boolean footerStateValue;
    // Load failure is read and observed in slot 0 only when empty offers did not already force the
    // footer visible.
    if ((dirtyFlags & 0x100L) != 0L) {
      LiveData footerState;
      if (viewModel != null) {
        footerState = viewModel.getLoadFailed();
      } else {
        footerState = null;
      }
      updateLiveDataRegistration(0, footerState);
      footerStateValue = ViewDataBinding.safeUnbox(footerState != null ? (Boolean) footerState.getValue() : null);
    } else {
      footerStateValue = false;
    }
    long footerVisibleDirty = dirtyFlags & 0xe3L;
    if (footerVisibleDirty != 0L) {
      // True when forced by empty offers; otherwise it follows the load-failure flag.
      footerVisible = !showEmptyFooter ? footerStateValue : true;
    }

    // The listener is set on backButton.
    if ((dirtyFlags & 0xc0L) != 0L) {
      this.backButton.setOnClickListener(continueListener);
    }
    if ((dirtyFlags & 0xc2L) != 0L) {
      // One integer loading state drives the progress bar, the list and the empty text.
      ViewBindingAdapters.bindProgress(this.mboundView1, loadingStateInt);
      ViewBindingAdapters.bindLoadingState(this.recyclerView, loadingStateInt);
      ViewBindingAdapters.bindLoadingState(this.emptyText, loadingStateInt);
    }
    if ((dirtyFlags & 0xc4L) != 0L) {
      ViewBindingAdapters.setVisible(this.mboundView2, headerVisible);
    }
    if ((dirtyFlags & 0xd0L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView6, titleValue);
    }
    if (footerVisibleDirty != 0L) {
      ViewBindingAdapters.setVisible(this.mboundView7, footerVisible);
    }
    if ((dirtyFlags & 0xc8L) != 0L) {
      // Rebinds the list when the offers or the view model change. adapterValue is null when
      // either is missing.
      ViewBindingAdapters.setRewardInternetPassAdapter(this.recyclerView, adapterValue, viewModel);
    }
  }

  /**
   * Forwards each click to the view model it currently holds. It is retargeted through setModel
   * rather than recreated.
   */
  public static class ClickHandler implements android.view.View.OnClickListener {
    private app.shop.ShopViewModel viewModel;
    public app.ui.binding.ContentBinding4.ClickHandler setModel( app.shop.ShopViewModel viewModel) {
      this.viewModel = viewModel;
      // Returning null for a null model lets executeBindings set a null listener.
      return viewModel == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        viewModel.onContinueClicked(arg0);
    }
  }
}
