/*
 * Binds the views of a detail screen to a DetailViewModel and keeps them current as the model's
 * LiveData values change. The constructor pulls each view out of the array that mapBindings fills.
 * Each LiveData the binding observes gets an observer slot (0 to 16) and a matching bit in
 * dirtyFlags, which the per-slot change handlers set. executeBindings takes and clears that mask,
 * re-registers the affected LiveData, reads their values and pushes them into views, mostly
 * through ViewBindingAdapters. setViewModel and invalidateAll set bits 17 and 18, which every
 * block tests, so either one refreshes everything; the nested click handlers forward button clicks
 * to the model.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import app.deeplink.DetailViewModel;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.List;

public class TaskDetailBinding extends ListLoadingBinding {
  /**
   * No included sub-layouts are used, so mapBindings gets null and only the id map below guides
   * the lookup.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Views found by resource id go into fixed slots of the bindings array; every other bound view
   * is placed by mapBindings at the index the constructor reads it from.
   */
  private static final SparseIntArray viewIdToIndex;

  static {
    // Slots 23 to 26 are the content and detail containers and the title and subtitle labels,
    // which the constructor passes to the superclass.
    final SparseIntArray ids = new SparseIntArray();
    ids.put(ResourceIds.contentContainer, 23);
    ids.put(ResourceIds.detailContainer, 24);
    ids.put(ResourceIds.titleLabel, 25);
    ids.put(ResourceIds.subtitleLabel, 26);
    viewIdToIndex = ids;
  }

  private final Button actionButton;

  private final ImageButton backButton;

  private final Button cancelButton;

  private final TextView captionText;

  private final LinearLayout contentLayout;

  /**
   * Created on the first pass that has a model and reused afterwards; each pass re-points it at
   * the current model with bind.
   */
  @Nullable
  private TaskDetailBinding.CancelClickHandler cancelClickHandler;

  /**
   * Bits 0 to 16 each mark one observed LiveData as changed, bit 17 (131072) marks a new model and
   * bit 18 (262144) a full refresh. The start value of -1 is replaced by the constructor's
   * invalidateAll call. Every read and write holds the lock on this object.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout errorLayout;

  private final ImageView footerIcon;

  private final LinearLayout footerLayout;

  private final TextView footerText5;

  private final ImageView iconView;

  private final ProgressBar loadingBar;

  private final ImageView logoImage;

  private final TextView primaryText;

  private final Button retryButton;

  @Nullable
  private TaskDetailBinding.RetryClickHandler retryClickHandler;

  private final TextView secondaryText;

  private final ImageView statusIcon;

  private final TextView titleText5;

  @Nullable
  private TaskDetailBinding.PauseClickHandler pauseClickHandler;

  @Nullable
  private TaskDetailBinding.SkipClickHandler skipClickHandler;

  /**
   * The mapped array has 27 entries, indexes 0 to 26, and the private constructor reads from all
   * of them.
   */
  public TaskDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, includedLayouts, TaskDetailBinding.viewIdToIndex));
  }

  /**
   * Each cast assumes the layout puts that view type at that index; a different view type in a
   * slot throws ClassCastException here.
   */
  private TaskDetailBinding(final DataBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    // 17 is the number of LiveData observer slots, matching localFieldId 0 to 16 in onFieldChange
    // and the registration ids used in executeBindings.
    super(bindingComponent, view, 17, (CircularProgressIndicator)bindings[2], (View)bindings[11], (LinearLayout)bindings[24], (LinearLayout)bindings[12], (LinearLayout)bindings[23], (TextView)bindings[26], (ProgressBar)bindings[15], (RecyclerView)bindings[17], (RecyclerView)bindings[13], (TextView)bindings[25]);
    // mapBindings locates views by their tags, so each view's tag is cleared once the view has
    // been taken from the array.
    this.progressIndicator.setTag(null);
    this.listContainer.setTag(null);
    this.emptyContainer.setTag(null);
    this.contentLayout = (LinearLayout)bindings[0];
    this.contentLayout.setTag(null);
    this.backButton = (ImageButton)bindings[1];
    this.backButton.setTag(null);
    this.actionButton = (Button)bindings[10];
    this.actionButton.setTag(null);
    this.iconView = (ImageView)bindings[14];
    this.iconView.setTag(null);
    this.titleText5 = (TextView)bindings[16];
    this.titleText5.setTag(null);
    this.errorLayout = (LinearLayout)bindings[18];
    this.errorLayout.setTag(null);
    this.logoImage = (ImageView)bindings[19];
    this.logoImage.setTag(null);
    this.retryButton = (Button)bindings[20];
    this.retryButton.setTag(null);
    this.loadingBar = (ProgressBar)bindings[21];
    this.loadingBar.setTag(null);
    this.cancelButton = (Button)bindings[22];
    this.cancelButton.setTag(null);
    this.statusIcon = (ImageView)bindings[3];
    this.statusIcon.setTag(null);
    this.primaryText = (TextView)bindings[4];
    this.primaryText.setTag(null);
    this.secondaryText = (TextView)bindings[5];
    this.secondaryText.setTag(null);
    this.captionText = (TextView)bindings[6];
    this.captionText.setTag(null);
    this.footerLayout = (LinearLayout)bindings[7];
    this.footerLayout.setTag(null);
    this.footerIcon = (ImageView)bindings[8];
    this.footerIcon.setTag(null);
    this.footerText5 = (TextView)bindings[9];
    this.footerText5.setTag(null);
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    this.historyList.setTag(null);
    // The root tag is set before invalidateAll so the first scheduled pass finds the binding on
    // its root view with every view field already assigned.
    this.setRootTag(view);
    this.invalidateAll();
  }

  /**
   * Slot 3, the button-text LiveData; only fieldId 0, a change to the whole value, marks bit 8,
   * and any other id is ignored with false.
   */
  private boolean onLiveDataChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 8L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 13, the balance-total LiveData; bit 8192 (0x2000) is tested together with bit 256 because
   * both values feed the same progress indicator.
   */
  private boolean onLogoChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 8192L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 10, the balance-text LiveData; bit 1024 refreshes the text of both status labels.
   */
  private boolean onBadgeChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 1024L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 8, the balance LiveData; bit 256 shares the indicator block with bit 8192.
   */
  private boolean onCountChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 256L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 0, the data-loading LiveData; bit 1 refreshes the lower progress bar.
   */
  private boolean onProgressChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 1L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 1, the visibility LiveData; bit 2 toggles the footer layout.
   */
  private boolean onTitleChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 2L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 5, the buy-call-to-action LiveData; bit 32 updates the action button text.
   */
  private boolean onActiveChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 32L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 4, the subtitle LiveData; bit 16 updates the footer text.
   */
  private boolean onSubtitleChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 16L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 15, the icon-resource LiveData; bit 32768 updates the footer icon.
   */
  private boolean onLabelChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 32768L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 6, the balance-unit LiveData; bit 64 updates the caption text.
   */
  private boolean onEnabledChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 64L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 12, the isUnlimited LiveData; bit 4096 switches which status views are shown.
   */
  private boolean onFooterChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 4096L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 9, the last-purchases LiveData; bit 512 drives the history list and both container
   * visibilities.
   */
  private boolean onSelectedChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 512L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 16, the show-redeem LiveData; bit 65536 shows or hides the icon and its label.
   */
  private boolean onPlayingChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 65536L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 2, the passes LiveData; bit 4 rebinds the recycler view items.
   */
  private boolean onLoadingChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 4L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 14, the redeem-icon LiveData; bit 16384 reloads the logo image.
   */
  private boolean onTimerChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 16384L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 7, the URL-loading LiveData; bit 128 updates the retry button and the loading bar.
   */
  private boolean onVisibleChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 128L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 11, the no-pass LiveData; bit 2048 toggles the error layout.
   */
  private boolean onHintChanged(final MutableLiveData androidxLifecycleMutableLiveData,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 2048L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Maps an observer slot to its handler; a true result makes the data-binding runtime schedule a
   * rebind, and unknown slots return false so nothing is scheduled.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      default: {
        return false;
      }
      case 16: {
        return this.onPlayingChanged((MutableLiveData)object, fieldId);
      }
      case 15: {
        return this.onLabelChanged((MutableLiveData)object, fieldId);
      }
      case 14: {
        return this.onTimerChanged((MutableLiveData)object, fieldId);
      }
      case 13: {
        return this.onLogoChanged((MutableLiveData)object, fieldId);
      }
      case 12: {
        return this.onFooterChanged((MutableLiveData)object, fieldId);
      }
      case 11: {
        return this.onHintChanged((MutableLiveData)object, fieldId);
      }
      case 10: {
        return this.onBadgeChanged((MutableLiveData)object, fieldId);
      }
      case 9: {
        return this.onSelectedChanged((MutableLiveData)object, fieldId);
      }
      case 8: {
        return this.onCountChanged((MutableLiveData)object, fieldId);
      }
      case 7: {
        return this.onVisibleChanged((MutableLiveData)object, fieldId);
      }
      case 6: {
        return this.onEnabledChanged((MutableLiveData)object, fieldId);
      }
      case 5: {
        return this.onActiveChanged((MutableLiveData)object, fieldId);
      }
      case 4: {
        return this.onSubtitleChanged((MutableLiveData)object, fieldId);
      }
      case 3: {
        return this.onLiveDataChanged((MutableLiveData)object, fieldId);
      }
      case 2: {
        return this.onLoadingChanged((MutableLiveData)object, fieldId);
      }
      case 1: {
        return this.onTitleChanged((MutableLiveData)object, fieldId);
      }
      case 0: {
        return this.onProgressChanged((MutableLiveData)object, fieldId);
      }
    }
  }

  /**
   * Only variable id 12, the view model, is accepted; any other id is left unset and reported with
   * false.
   */
  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    if (12 == variableId) {
      this.setViewModel((DetailViewModel)variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Setting a model, even null, marks bit 17, which every block in executeBindings tests, so all
   * LiveData are re-registered against the new model and every view is refreshed.
   */
  public void setViewModel(@Nullable final DetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      this.dirtyFlags |= 131072L;
    }
    // Notifies any observers of property 12 before the rebind is requested.
    this.notifyPropertyChanged(12);
    super.requestRebind();
  }

  /**
   * Applies pending changes in one pass. Each block runs if its own slot bit, bit 17 or bit 18 is
   * set; the mask 0x60000 is bits 17 and 18. Values are read in the first half and written to
   * views in the second.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The mask is copied and cleared under the lock, so a change that arrives while views are
    // being written sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // The model is read once so every block in this pass sees the same instance even if
    // setViewModel runs meanwhile.
    final DetailViewModel viewModel = this.viewModel;
    List items;
    boolean iconVisible;
    TaskDetailBinding.CancelClickHandler cancelHandler;
    int progress;
    int loadingState;
    boolean footerVisible;
    TaskDetailBinding.SkipClickHandler skipHandler;
    List secondaryItems;
    String footerString;
    String actionString;
    String captionString;
    Integer indicatorMax;
    boolean errorVisible;
    String logoUrl;
    TaskDetailBinding.RetryClickHandler retryHandler;
    TaskDetailBinding.PauseClickHandler pauseHandler;
    int itemsPresent;
    Integer indicatorProgress;
    Integer footerIconRes;
    String cancelString;
    boolean statusVisible;
    boolean statusHidden;
    SpannableString statusMessage;
    // 0x7ffff covers bits 0 to 18; with none set, the else branch gives every local its default
    // and no view is touched.
    if ((dirtyFlags & 0x7ffffL) != 0L) {
      // 0x60001 is bit 0 plus bits 17 and 18; for example a data-loading change alone gives
      // dirtyFlags 1, which passes this test and no other slot's test.
      if ((dirtyFlags & 0x60001L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getDataLoading();
        }
        else {
          liveData = null;
        }
        // Moves observer slot 0 to the current LiveData, dropping the old subscription; with a
        // null model the slot is emptied.
        this.updateLiveDataRegistration(0, liveData);
        // safeUnbox turns a missing LiveData or a null value into 0, so the progress bar shows 0
        // rather than failing.
        progress = ViewDataBinding.safeUnbox(liveData != null ? (Integer)liveData.getValue() : null);
      }
      else {
        progress = 0;
      }
      if ((dirtyFlags & 0x60002L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getVisibilityLive();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(1, liveData);
        footerVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
      }
      else {
        footerVisible = false;
      }
      // Handlers are only rebuilt when the model or all bindings changed and a model exists;
      // otherwise all four stay null, which later clears the button listeners.
      if ((dirtyFlags & 0x60000L) != 0L && viewModel != null) {
        TaskDetailBinding.CancelClickHandler cancelClickHandler = this.cancelClickHandler;
        if (cancelClickHandler == null) {
          cancelClickHandler = new TaskDetailBinding.CancelClickHandler();
          this.cancelClickHandler = cancelClickHandler;
        }
        // bind returns the handler itself for a non-null model, so the same listener object is
        // attached pass after pass.
        cancelHandler = cancelClickHandler.bind(viewModel);
        TaskDetailBinding.RetryClickHandler retryClickHandler = this.retryClickHandler;
        if (retryClickHandler == null) {
          retryClickHandler = new TaskDetailBinding.RetryClickHandler();
          this.retryClickHandler = retryClickHandler;
        }
        retryHandler = retryClickHandler.bind(viewModel);
        TaskDetailBinding.PauseClickHandler pauseClickHandler = this.pauseClickHandler;
        if (pauseClickHandler == null) {
          pauseClickHandler = new TaskDetailBinding.PauseClickHandler();
          this.pauseClickHandler = pauseClickHandler;
        }
        pauseHandler = pauseClickHandler.bind(viewModel);
        TaskDetailBinding.SkipClickHandler skipClickHandler = this.skipClickHandler;
        if (skipClickHandler == null) {
          skipClickHandler = new TaskDetailBinding.SkipClickHandler();
          this.skipClickHandler = skipClickHandler;
        }
        skipHandler = skipClickHandler.bind(viewModel);
      }
      else {
        cancelHandler = null;
        retryHandler = null;
        pauseHandler = null;
        skipHandler = null;
      }
      if ((dirtyFlags & 0x60004L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getPasses();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(2, liveData);
        if (liveData != null) {
          secondaryItems = (List)liveData.getValue();
        }
        else {
          secondaryItems = null;
        }
      }
      else {
        secondaryItems = null;
      }
      if ((dirtyFlags & 0x60008L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getButtonTextLive();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(3, liveData);
        if (liveData != null) {
          cancelString = (String)liveData.getValue();
        }
        else {
          cancelString = null;
        }
      }
      else {
        cancelString = null;
      }
      if ((dirtyFlags & 0x60010L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getSubtitleLive();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(4, liveData);
        if (liveData != null) {
          footerString = (String)liveData.getValue();
        }
        else {
          footerString = null;
        }
      }
      else {
        footerString = null;
      }
      if ((dirtyFlags & 0x60020L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getBuyCta();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(5, liveData);
        if (liveData != null) {
          actionString = (String)liveData.getValue();
        }
        else {
          actionString = null;
        }
      }
      else {
        actionString = null;
      }
      if ((dirtyFlags & 0x60040L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getInternetBalanceUnitText();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(6, liveData);
        if (liveData != null) {
          captionString = (String)liveData.getValue();
        }
        else {
          captionString = null;
        }
      }
      else {
        captionString = null;
      }
      if ((dirtyFlags & 0x60080L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getUrlLoading();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(7, liveData);
        loadingState = ViewDataBinding.safeUnbox(liveData != null ? (Integer)liveData.getValue() : null);
      }
      else {
        loadingState = 0;
      }
      // The balance and its total are always fetched and registered together, since the indicator
      // adapter needs both; either value may stay null because it is not unboxed.
      if ((dirtyFlags & 0x62100L) != 0L) {
        LiveData progressLiveData;
        LiveData maxLiveData;
        if (viewModel != null) {
          progressLiveData = viewModel.getDataBalance();
          maxLiveData = viewModel.getDataBalanceTotal();
        }
        else {
          progressLiveData = null;
          maxLiveData = null;
        }
        this.updateLiveDataRegistration(8, progressLiveData);
        this.updateLiveDataRegistration(13, maxLiveData);
        if (progressLiveData != null) {
          indicatorProgress = (Integer)progressLiveData.getValue();
        }
        else {
          indicatorProgress = null;
        }
        if (maxLiveData != null) {
          indicatorMax = (Integer)maxLiveData.getValue();
        }
        else {
          indicatorMax = null;
        }
      }
      else {
        indicatorProgress = null;
        indicatorMax = null;
      }
      // Bits 512, 0x20000 and 0x40000 decide whether the purchases list is re-read; the same mask
      // is computed again below to decide whether its views are written.
      final long itemsDirty = dirtyFlags & 0x60200L;
      if (itemsDirty != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getLastPurchases();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(9, liveData);
        if (liveData != null) {
          items = (List)liveData.getValue();
        }
        else {
          items = null;
        }
        // A non-null list sets bit 20 (0x100000), which enables the emptiness check after the
        // value blocks.
        if (items != null) {
          itemsPresent = 1;
        }
        else {
          itemsPresent = 0;
        }
        // remember whether the list exists so the emptiness check below only runs for a real list
        if (itemsDirty != 0L) {
          if (itemsPresent != 0) {
            dirtyFlags |= 0x100000L;
          }
          else {
            dirtyFlags |= 0x80000L;
          }
        }
      }
      else {
        items = null;
        itemsPresent = 0;
      }
      if ((dirtyFlags & 0x60400L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getDataBalanceText();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(10, liveData);
        if (liveData != null) {
          statusMessage = (SpannableString)liveData.getValue();
        }
        else {
          statusMessage = null;
        }
      }
      else {
        statusMessage = null;
      }
      if ((dirtyFlags & 0x60800L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getNoPass();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(11, liveData);
        // A null no-pass value unboxes to false, hiding the error layout.
        errorVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
      }
      else {
        errorVisible = false;
      }
      if ((dirtyFlags & 0x61000L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.isUnlimited();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(12, liveData);
        statusVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
        // The two flags are always opposite once this block runs: a true value shows the status
        // icon and primary text and hides the secondary text and caption.
        statusHidden = ViewDataBinding.safeUnbox(!statusVisible);
      }
      else {
        statusVisible = false;
        statusHidden = false;
      }
      if ((dirtyFlags & 0x64000L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getRedeemIconLive();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(14, liveData);
        if (liveData != null) {
          logoUrl = (String)liveData.getValue();
        }
        else {
          logoUrl = null;
        }
      }
      else {
        logoUrl = null;
      }
      if ((dirtyFlags & 0x68000L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getIconResLive();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(15, liveData);
        if (liveData != null) {
          footerIconRes = (Integer)liveData.getValue();
        }
        else {
          footerIconRes = null;
        }
      }
      else {
        footerIconRes = null;
      }
      if ((dirtyFlags & 0x70000L) != 0L) {
        LiveData liveData;
        if (viewModel != null) {
          liveData = viewModel.getShowRedeemViu();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(16, liveData);
        // One flag drives both the icon and its label, so they appear and disappear together.
        iconVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
      }
      else {
        iconVisible = false;
      }
    }
    else {
      // Defaults for a pass with no relevant bits; none of them reach a view because every write
      // below is guarded by a mask within bits 0 to 18.
      cancelHandler = null;
      skipHandler = null;
      cancelString = null;
      logoUrl = null;
      actionString = null;
      indicatorProgress = null;
      indicatorMax = null;
      pauseHandler = null;
      retryHandler = null;
      items = null;
      statusMessage = null;
      captionString = null;
      footerIconRes = null;
      footerString = null;
      secondaryItems = null;
      iconVisible = false;
      errorVisible = false;
      loadingState = 0;
      statusVisible = false;
      progress = 0;
      footerVisible = false;
      statusHidden = false;
      itemsPresent = 0;
    }
    // Example: a list of 3 items gives bit 20 and true; an empty list gives false; a null list
    // never sets bit 20, so the list is not inspected and the result is false.
    final boolean itemsNotEmpty = (dirtyFlags & 0x100000L) != 0L ? !(items != null ? items.isEmpty() : false) : false;
    final long itemsFlags = dirtyFlags & 0x60200L;
    boolean showItems;
    // showItems is true only when the list exists and is non-empty; a list without bit 20 in this
    // pass is never counted as present.
    if (itemsFlags != 0L) {
      showItems = itemsPresent == 0 ? false : itemsNotEmpty;
    }
    else {
      showItems = false;
    }
    if ((dirtyFlags & 0x62100L) != 0L) {
      // Runs when either the balance or its total changed, passing both current values.
      ViewBindingAdapters.setIndicatorProgress(this.progressIndicator, indicatorProgress, indicatorMax);
    }
    // Both containers get the same visibility and the history list is handed the items together
    // with the model, all in one step.
    if (itemsFlags != 0L) {
      ViewBindingAdapters.setVisible(this.listContainer, showItems);
      ViewBindingAdapters.setVisible(this.emptyContainer, showItems);
      ViewBindingAdapters.bindItems(this.historyList, items, viewModel);
    }
    // Listener wiring: the back button calls onBackClick, the action button onBuyClick, the retry
    // button onRedeemClick and the cancel button onClaimRenroTo; a null handler detaches the
    // listener.
    if ((dirtyFlags & 0x60000L) != 0L) {
      this.backButton.setOnClickListener(pauseHandler);
      ViewBindingAdapters.setOnClick(this.actionButton, retryHandler);
      this.retryButton.setOnClickListener(cancelHandler);
      this.cancelButton.setOnClickListener(skipHandler);
    }
    if ((dirtyFlags & 0x60020L) != 0L) {
      TextViewBindingAdapter.setText(this.actionButton, actionString);
    }
    // The icon goes through setImageVisible and its label through setVisible, both with the same
    // flag.
    if ((dirtyFlags & 0x70000L) != 0L) {
      ViewBindingAdapters.setImageVisible(this.iconView, iconVisible);
      ViewBindingAdapters.setVisible(this.titleText5, iconVisible);
    }
    if ((dirtyFlags & 0x60800L) != 0L) {
      ViewBindingAdapters.setVisible(this.errorLayout, errorVisible);
    }
    if ((dirtyFlags & 0x64000L) != 0L) {
      ViewBindingAdapters.loadImage(this.logoImage, logoUrl);
    }
    // The same loading state feeds the retry button and the loading bar, so they change together.
    if ((dirtyFlags & 0x60080L) != 0L) {
      ViewBindingAdapters.setButtonValue(this.retryButton, loadingState);
      ViewBindingAdapters.setProgressValue(this.loadingBar, loadingState);
    }
    if ((dirtyFlags & 0x60008L) != 0L) {
      TextViewBindingAdapter.setText(this.cancelButton, cancelString);
    }
    // Primary and secondary status texts are shown alternately by the opposite flags set in the
    // isUnlimited block.
    if ((dirtyFlags & 0x61000L) != 0L) {
      ViewBindingAdapters.setImageVisible(this.statusIcon, statusVisible);
      ViewBindingAdapters.setVisible(this.primaryText, statusVisible);
      ViewBindingAdapters.setVisible(this.secondaryText, statusHidden);
      ViewBindingAdapters.setVisible(this.captionText, statusHidden);
    }
    // Both status labels receive the same SpannableString; which one the user sees depends on the
    // isUnlimited flags.
    if ((dirtyFlags & 0x60400L) != 0L) {
      TextViewBindingAdapter.setText(this.primaryText, statusMessage);
      TextViewBindingAdapter.setText(this.secondaryText, statusMessage);
    }
    if ((dirtyFlags & 0x60040L) != 0L) {
      TextViewBindingAdapter.setText(this.captionText, captionString);
    }
    if ((dirtyFlags & 0x60002L) != 0L) {
      ViewBindingAdapters.setVisible(this.footerLayout, footerVisible);
    }
    if ((dirtyFlags & 0x68000L) != 0L) {
      ViewBindingAdapters.setImageResource(this.footerIcon, footerIconRes);
    }
    if ((dirtyFlags & 0x60010L) != 0L) {
      TextViewBindingAdapter.setText(this.footerText5, footerString);
    }
    // The progress bar is set from the data-loading value, which is 0 when the LiveData or its
    // value is missing.
    if ((dirtyFlags & 0x60001L) != 0L) {
      ViewBindingAdapters.setProgressValue(this.progressBar, progress);
    }
    if ((dirtyFlags & 0x60004L) != 0L) {
      ViewBindingAdapters.setItems(this.recyclerView, secondaryItems);
    }
  }

  /**
   * True while any bit is set, including the constructor's start value and the bit set by
   * invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0;
    }
  }

  /**
   * Only bit 18 is set, and every block in executeBindings tests 0x40000, so one pass refreshes
   * every view and re-registers every LiveData.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 262144L;
    }
    this.requestRebind();
  }

  /**
   * Reusable click listener that forwards clicks to the model's onRedeemClick; it is attached to
   * the retry button.
   */
  public static class CancelClickHandler implements View.OnClickListener {
    private DetailViewModel detailViewModel;

    /**
     * Returns null for a null model so the caller attaches no listener; the model is stored either
     * way.
     */
    public TaskDetailBinding.CancelClickHandler bind(final DetailViewModel value) {
      this.detailViewModel = value;
      TaskDetailBinding.CancelClickHandler cancelClickHandler;
      if (value == null) {
        cancelClickHandler = null;
      }
      else {
        cancelClickHandler = this;
      }
      return cancelClickHandler;
    }

    /**
     * Expects bind to have been called with a non-null model first; executeBindings only attaches
     * the listener in that case.
     */
    @Override
    public void onClick(final View view) {
      this.detailViewModel.onRedeemClick(view);
    }
  }

  /**
   * Reusable click listener forwarding to onBuyClick; it is attached to the action button through
   * ViewBindingAdapters.setOnClick.
   */
  public static class RetryClickHandler implements View.OnClickListener {
    private DetailViewModel detailViewModel;

    /**
     * Same contract as the other handlers: it stores the model and returns itself, or null when
     * the model is null.
     */
    public TaskDetailBinding.RetryClickHandler bind(final DetailViewModel value) {
      this.detailViewModel = value;
      TaskDetailBinding.RetryClickHandler retryClickHandler;
      if (value == null) {
        retryClickHandler = null;
      }
      else {
        retryClickHandler = this;
      }
      return retryClickHandler;
    }

    @Override
    public void onClick(final View view) {
      this.detailViewModel.onBuyClick(view);
    }
  }

  /**
   * Reusable click listener forwarding to the model's onBackClick; it is attached to the back
   * button.
   */
  public static class PauseClickHandler implements View.OnClickListener {
    private DetailViewModel detailViewModel;

    /**
     * A null model yields a null result, which executeBindings passes on to clear the back
     * button's listener.
     */
    public PauseClickHandler bind(final DetailViewModel value) {
      this.detailViewModel = value;
      TaskDetailBinding.PauseClickHandler pauseClickHandler;
      if (value == null) {
        pauseClickHandler = null;
      }
      else {
        pauseClickHandler = this;
      }
      return pauseClickHandler;
    }

    @Override
    public void onClick(final View view) {
      this.detailViewModel.onBackClick(view);
    }
  }

  /**
   * Reusable click listener forwarding to the model's onClaimRenroTo; it is attached to the cancel
   * button.
   */
  public static class SkipClickHandler implements View.OnClickListener {
    private DetailViewModel detailViewModel;

    /**
     * Stores the model and returns itself for a non-null model, otherwise null.
     */
    public SkipClickHandler bind(final DetailViewModel value) {
      this.detailViewModel = value;
      TaskDetailBinding.SkipClickHandler skipClickHandler;
      if (value == null) {
        skipClickHandler = null;
      }
      else {
        skipClickHandler = this;
      }
      return skipClickHandler;
    }

    /**
     * Dereferences the stored model, so it relies on the non-null bind that executeBindings
     * performs before attaching it.
     */
    @Override
    public void onClick(final View view) {
      this.detailViewModel.onClaimRenroTo(view);
    }
  }
}
