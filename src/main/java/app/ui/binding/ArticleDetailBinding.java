/*
 * Binds a DetailViewModel to an article detail layout: six LiveData sources feed five text views
 * and one background, and the view model also backs a click handler for the container. Change
 * callbacks and setViewModel set bits in dirtyFlags under the instance lock. executeBindings later
 * snapshots and clears those bits, reads only the values whose bits are set, and pushes them to
 * the views. The constructor must end with invalidateAll so the first pass binds everything. The
 * LiveData slot numbers used in executeBindings must match the cases in onFieldChange.
 */
package app.ui.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.ResourceIds;

public class ArticleDetailBinding extends app.ui.binding.ArticleDetailBaseBinding {

  /**
   * Passed to mapBindings; null means no included layouts are resolved for this layout.
   */
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingComponent = null;

  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Sends a view found by its id to index 7 of the views array, where the private constructor
    // hands it to the base class as the second view.
    sViewsWithIds.put(ResourceIds.articleTagText, 7);
  }

  @androidx.annotation.NonNull

  private final android.widget.RelativeLayout container;

  @androidx.annotation.Nullable

  private ClickListener listener;

  private final android.widget.TextView titleText;

  /**
   * Bits 0 to 5 follow the six LiveData values, bit 6 (0x40) the view model and bit 7 (0x80) a
   * full rebind. The field starts at -1 so every bit reads dirty until invalidateAll narrows it to
   * 0x80.
   */
  private long dirtyFlags = -1L;

  /**
   * mapBindings walks root and collects 8 views into an array indexed by binding slot, which the
   * private constructor then unpacks.
   */
  public ArticleDetailBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {

    this(bindingComponent, root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, ArticleDetailBinding.bindingComponent, sViewsWithIds));
  }

  private ArticleDetailBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root, @androidx.annotation.NonNull java.lang.Object[] views) {
    // 6 is the number of LiveData slots, matching cases 0 to 5 of onFieldChange. The array indices
    // are the slots filled by mapBindings, so reordering them would hand the base class the wrong
    // views.
    super(bindingComponent, root, 6, (android.widget.TextView) views[5], (android.widget.TextView) views[7], (android.widget.RelativeLayout) views[2], (android.widget.TextView) views[4], (android.widget.TextView) views[3], (android.widget.TextView) views[6]);

    // The tags used to locate views are cleared once each view is held in a field.
    this.labelText.setTag(null);
    this.infoLayout.setTag(null);
    this.container = (android.widget.RelativeLayout) views[0];
    this.container.setTag(null);
    this.titleText = (android.widget.TextView) views[1];
    this.titleText.setTag(null);
    this.badgeText.setTag(null);
    this.primaryText.setTag(null);
    this.titleLabel.setTag(null);
    // Links root to this binding so the binding can later be found from its root view.
    setRootTag(root);

    // Marks everything dirty and schedules the first pass; without it the views keep their layout
    // defaults until some value changes.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the initial 0x80, counts as pending. The read is locked because the
    // change callbacks write dirtyFlags under the same lock.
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
      // Replaces the bits rather than adding to them: 0x80 is inside every mask tested in
      // executeBindings, so on its own it forces every view to rebind.
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
    // 12 is the variable id this binding answers to, the same id that setViewModel announces
    // through notifyPropertyChanged. Any other id is ignored and reported as false. A matching id
    // whose value is not a DetailViewModel fails the cast.
    boolean x = 12 == variableId;
    if (x) {
      setViewModel((detail.DetailViewModel) variable);
    }
    return x;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable detail.DetailViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 0x40 is in every mask of executeBindings, so a new view model re-reads all six
      // LiveData values, rebuilds the click listener and refreshes every view.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @androidx.annotation.Nullable java.lang.Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; slots 0 to
    // 5 each set their own bit (1, 2, 4, 8, 0x10, 0x20). An unknown slot returns false and marks
    // nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeFlagOne((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeFlagTwo((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onChangeFlagFour((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onChangeFlagEight((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 4 :
        return onChangeFlagTen((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 5 :
        return onChangeFlagTwenty((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFlagOne(androidx.lifecycle.MutableLiveData ViewModelPrimaryText, int fieldId) {
    // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
    // untouched. The five handlers below follow the same rule, each with its own bit.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagTwo(androidx.lifecycle.MutableLiveData ViewModelTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagFour(androidx.lifecycle.MutableLiveData ViewModelLabelText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagEight(androidx.lifecycle.MutableLiveData ViewModelHintText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagTen(androidx.lifecycle.MutableLiveData ViewModelInfoText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagTwenty(androidx.lifecycle.MutableLiveData ViewModelBadgeText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a change that arrives during this pass
    // sets a fresh bit and gets its own later pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    detail.DetailViewModel viewModel = this.viewModel;
    java.lang.String value1 = null;

    java.lang.String value2 = null;

    app.ui.binding.ArticleDetailBinding.ClickListener value3 = null;

    android.text.Spannable value5 = null;

    java.lang.String value6 = null;

    java.lang.String value7 = null;

    java.lang.String value8 = null;

    dirtyFlags60: {
      // 0xff covers all eight bits. When the snapshot is zero nothing is read, and each apply step
      // below also skips because its mask then yields zero.
      if ((dirtyFlags & 0xffL) == 0) {
        break dirtyFlags60;
      }

      dirtyFlags61: {
        // 0xc1 combines the full-rebind bit, the view-model bit and the primaryText bit. For
        // example, if only primaryText changed, the snapshot is 0x1. This block runs because 0x1 &
        // 0xc1 = 1, and the title block is skipped because 0x1 & 0xc2 = 0.
        if ((dirtyFlags & 0xc1L) == 0) {
          break dirtyFlags61;
        }
        androidx.lifecycle.LiveData ViewModelPrimaryText = null;
        if (viewModel != null) {
          ViewModelPrimaryText = viewModel.getPrimaryText();
        }
        // The LiveData is registered even when null, which keeps slot 0 in step with the current
        // view model. A source from an earlier view model then stops reporting into this binding.
        updateLiveDataRegistration(0, ViewModelPrimaryText);
        if (ViewModelPrimaryText != null) {
          // The cast expects a String, and any other stored type throws ClassCastException. A null
          // view model or a null value leaves value1 null.
          value1 = (java.lang.String) ViewModelPrimaryText.getValue();
        }
      }
      dirtyFlags62: {
        // Only the view-model bit and the full-rebind bit touch the click handler, because it
        // depends on nothing but the view model.
        if ((dirtyFlags & 0xc0L) == 0) {
          break dirtyFlags62;
        }
        if (viewModel != null) {
          app.ui.binding.ArticleDetailBinding.ClickListener listener = this.listener;
          // A single ClickListener is created on first need and reused across passes;
          // withViewModel only swaps the view model it forwards to.
          if (listener == null) {
            listener = new app.ui.binding.ArticleDetailBinding.ClickListener();
            this.listener = listener;
          }
          value3 = listener.withViewModel(viewModel);
        }
      }
      dirtyFlags63: {
        if ((dirtyFlags & 0xc2L) == 0) {
          break dirtyFlags63;
        }
        androidx.lifecycle.LiveData ViewModelTitleText = null;
        if (viewModel != null) {
          ViewModelTitleText = viewModel.getTitleText();
        }
        updateLiveDataRegistration(1, ViewModelTitleText);
        if (ViewModelTitleText != null) {
          value2 = (java.lang.String) ViewModelTitleText.getValue();
        }
      }
      dirtyFlags64: {
        if ((dirtyFlags & 0xc4L) == 0) {
          break dirtyFlags64;
        }
        androidx.lifecycle.LiveData ViewModelLabelText = null;
        if (viewModel != null) {
          ViewModelLabelText = viewModel.getLabelText();
        }
        updateLiveDataRegistration(2, ViewModelLabelText);
        if (ViewModelLabelText != null) {
          // Unlike the other sources this one is cast to Spannable, so labelText keeps any spans
          // the view model supplies.
          value5 = (android.text.Spannable) ViewModelLabelText.getValue();
        }
      }
      dirtyFlags65: {
        if ((dirtyFlags & 0xc8L) == 0) {
          break dirtyFlags65;
        }
        androidx.lifecycle.LiveData ViewModelHintText = null;
        if (viewModel != null) {
          ViewModelHintText = viewModel.getHintText();
        }
        updateLiveDataRegistration(3, ViewModelHintText);
        if (ViewModelHintText != null) {
          value6 = (java.lang.String) ViewModelHintText.getValue();
        }
      }
      dirtyFlags66: {
        if ((dirtyFlags & 0xd0L) == 0) {
          break dirtyFlags66;
        }
        androidx.lifecycle.LiveData ViewModelInfoText = null;
        if (viewModel != null) {
          ViewModelInfoText = viewModel.getInfoText();
        }
        updateLiveDataRegistration(4, ViewModelInfoText);
        if (ViewModelInfoText != null) {
          value7 = (java.lang.String) ViewModelInfoText.getValue();
        }
      }
      dirtyFlags67: {
        if ((dirtyFlags & 0xe0L) == 0) {
          break dirtyFlags67;
        }
        androidx.lifecycle.LiveData ViewModelBadgeText = null;
        if (viewModel != null) {
          ViewModelBadgeText = viewModel.getBadgeText();
        }
        updateLiveDataRegistration(5, ViewModelBadgeText);
        if (ViewModelBadgeText != null) {
          value8 = (java.lang.String) ViewModelBadgeText.getValue();
        }
      }
    }
    dirtyFlags68: {
      if ((dirtyFlags & 0xc4L) == 0) {
        break dirtyFlags68;
      }
      TextViewBindingAdapter.setText(labelText, value5);
    }
    dirtyFlags69: {
      if ((dirtyFlags & 0xd0L) == 0) {
        break dirtyFlags69;
      }
      // The info value is not shown as text; it is passed to setBackgroundFromUrl for infoLayout.
      app.binding.adapters.ViewBindingAdapters.setBackgroundFromUrl(infoLayout, value7);
    }
    dirtyFlags70: {
      if ((dirtyFlags & 0xc0L) == 0) {
        break dirtyFlags70;
      }
      // When there is no view model, value3 stays null and setSafeClick receives that null.
      app.binding.adapters.ViewBindingAdapters.setSafeClick(container, value3);
    }
    dirtyFlags71: {
      if ((dirtyFlags & 0xc8L) == 0) {
        break dirtyFlags71;
      }
      // The hint value, not the title value, goes to the private titleText view; the title value
      // goes to titleLabel below.
      app.binding.adapters.ViewBindingAdapters.setTextAndVisibilityString(titleText, value6);
    }
    dirtyFlags72: {
      if ((dirtyFlags & 0xe0L) == 0) {
        break dirtyFlags72;
      }
      TextViewBindingAdapter.setText(badgeText, value8);
    }
    dirtyFlags73: {
      if ((dirtyFlags & 0xc1L) == 0) {
        break dirtyFlags73;
      }
      TextViewBindingAdapter.setText(primaryText, value1);
    }
    dirtyFlags74: {
      if ((dirtyFlags & 0xc2L) == 0) {
        break dirtyFlags74;
      }
      TextViewBindingAdapter.setText(titleLabel, value2);
    }
  }
  /**
   * Forwards container clicks, with the clicked view, to the view model's onItemClick.
   */
  public static class ClickListener implements android.view.View.OnClickListener{
    private detail.DetailViewModel viewModel;
    public ClickListener withViewModel(detail.DetailViewModel viewModel) {
      this.viewModel = viewModel;
      // Returning null for a null view model means the caller gets null instead of a listener with
      // nothing to call.
      return (viewModel == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Calls whichever view model the most recent withViewModel call stored.
      this.viewModel.onItemClick(arg0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.primaryText
      flag 1 (0x2L): viewModel.titleText
      flag 2 (0x4L): viewModel.labelText
      flag 3 (0x8L): viewModel.hintText
      flag 4 (0x10L): viewModel.infoText
      flag 5 (0x20L): viewModel.badgeText
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
    flag mapping end*/
}
