/*
 * Binds a LoadingItem view model to a layout through Android data binding. It pushes eighteen
 * LiveData values into text, visibility, progress, guideline, image and list adapters, and wires
 * three buttons to the model's click handlers. Each observed LiveData has a local field id from 0
 * to 17, and its change handler sets bit 1<<id in dirtyFlags. setViewModel sets 0x40000 and
 * invalidateAll sets 0x80000, and each of these paths requests a rebind. executeBindings takes and
 * clears the flags under the object lock, then re-reads and re-registers only the LiveData whose
 * own bit or a model or full-rebind bit is set. It applies the results only to the views those
 * values feed.
 */
package app.ui.binding;

import android.text.Spannable;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.listener.ItemViewCallback;
import ui.listener.LoadingItem;

import java.util.List;

/**
 * Extends LoadingListBinding, which holds most of the view references and the mItem model; this
 * class adds eight views of its own plus all the observation and binding logic.
 */
public class PlayerControlsBinding extends LoadingListBinding {

    /**
     * Passed to mapBindings as null, so the layout is scanned without any included sub-layouts.
     */
    @Nullable

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Views that carry no binding tag are located by resource id; mapBindings puts them at the
     * slot given here.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 24 to 27 follow the tagged views at 0 to 23, which is why the bindings array has
        // 28 entries.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.contentContainer, 24);
        viewIdMap.put(ResourceIds.labelText, 25);
        viewIdMap.put(ResourceIds.separator, 26);
        viewIdMap.put(ResourceIds.innerContainer, 27);
    }

    /**
     * Slot 0 of the bindings array; only its tag is cleared, no value is bound to it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Slot 1; shown or hidden from the integer read from getProgressValue (local field 6),
     * opposite to scrollView.
     */
    @NonNull
    private final ProgressBar loadingBar;

    /**
     * Slot 17; visibility follows the Boolean from getRedeemTvVisible (local field 16).
     */
    @NonNull
    private final TextView titleText;

    /**
     * Slot 21; its click goes to the model's onRedeemClick, and its visibility runs opposite to
     * progressBar from getLoadingState (local field 5).
     */
    @NonNull
    private final Button playButton;

    /**
     * Slot 23; its click goes to the model's onHelpClick.
     */
    @NonNull
    private final Button nextButton;

    /**
     * Slot 20; loaded from the URL string of getRedeemIconUrl (local field 15).
     */
    @NonNull
    private final ImageView artwork;

    /**
     * Slot 22; paired with playButton on the same integer so that one appears as the other goes.
     */
    @NonNull
    private final ProgressBar progressBar;

    /**
     * Slot 3; driven by the same integer as loadingBar, but through the gone-if-positive adapter.
     */
    @NonNull
    private final NestedScrollView scrollView;

    // Bits 0-17 track the observed fields, 0x40000 the view model, 0x80000 a full rebind.
    private long dirtyFlags;

    /**
     * Created on the first bind with a non-null model and reused afterwards; only its model
     * reference changes.
     */
    private PlayerControlsBinding.PauseClickListener pauseListener;

    private PlayerControlsBinding.StopClickListener stopListener;

    private PlayClickListener playListener;

    /**
     * mapBindings walks the view tree under root and fills a 28-slot array from the tagged views
     * and viewIdMap before the private constructor casts them.
     */
    public PlayerControlsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
    }

    private PlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local observable fields, ids 0 to 17, that onFieldChange handles;
        // the casts are positional and must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 18
                , (ImageButton) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[27]
                , (ConstraintLayout) bindings[24]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (View) bindings[26]
                , (CircularProgressIndicator) bindings[9]
                , (Guideline) bindings[7]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[19]
                , (RecyclerView) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (View) bindings[14]
                , (CircularProgressIndicator) bindings[8]
                , (TextView) bindings[25]
                , (TextView) bindings[5]
                , (TextView) bindings[11]);
        // Marks everything dirty, though invalidateAll at the end of the constructor replaces this
        // with the single full-rebind bit.
        this.dirtyFlags = -1L;
        // The tags mapBindings used to find each view are cleared once the view has been captured.
        this.backButton.setTag(null);
        this.headerLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.progressIndicator.setTag(null);
        this.guideline.setTag(null);
        this.imageView.setTag(null);
        this.listLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar = (ProgressBar) bindings[1];
        this.loadingBar.setTag(null);
        this.titleText = (TextView) bindings[17];
        this.titleText.setTag(null);
        this.artwork = (ImageView) bindings[20];
        this.artwork.setTag(null);
        this.playButton = (Button) bindings[21];
        this.playButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[22];
        this.progressBar.setTag(null);
        this.nextButton = (Button) bindings[23];
        this.nextButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyTitleView.setTag(null);
        this.emptySubtitleView.setTag(null);
        this.emptyDivider.setTag(null);
        this.loadingIndicator.setTag(null);
        this.footnoteView.setTag(null);
        this.buttonLabelView.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full bind; no value reaches the views until executeBindings runs.
        this.invalidateAll();
    }

    /**
     * Sets bit 0x80 for local field 7, so the next pass re-reads getHeaderText into footnoteView.
     * A fieldId other than 0 is ignored and returns false, so no rebind is requested.
     */
    private boolean onChangeLoadingState(MutableLiveData itemLoadingState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Bit 0x4000 for local field 14: the next pass re-reads getFirstGroupName and resets
     * titleView's text.
     */
    private boolean onChangeHasNext(MutableLiveData itemHasNext, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Bit 0x2000 for local field 13: getFirstGroupText is re-read into subtitleView.
     */
    private boolean onChangeErrorState(MutableLiveData itemErrorState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Bit 0x100 for local field 8: getFirstGroupProgress is re-read and animated on
     * progressIndicator.
     */
    private boolean onChangeTitleText(MutableLiveData itemTitleText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Bit 0x10 for local field 4: getSecondGroupAlpha is re-read and applied as the guideline
     * percentage.
     */
    private boolean onChangeDuration(MutableLiveData itemDuration, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Bit 0x800 for local field 11: getFirstGroupNoPass is re-read for imageView.
     */
    private boolean onChangeArtwork(MutableLiveData itemArtwork, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Bit 0x40 for local field 6: getProgressValue is re-read, toggling loadingBar and scrollView.
     */
    private boolean onChangeSubtitle(MutableLiveData itemSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Bit 0x10000 for local field 16: getRedeemTvVisible is re-read for titleText's visibility.
     */
    private boolean onChangeProgress(MutableLiveData itemProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10000L;
        }
        return true;
    }

    /**
     * Bit 0x8000 for local field 15: getRedeemIconUrl is re-read and the artwork reloaded.
     */
    private boolean onChangeLikeState(MutableLiveData itemLikeState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Bit 0x20 for local field 5: getLoadingState is re-read, toggling playButton and progressBar.
     */
    private boolean onChangeShuffle(MutableLiveData itemShuffle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Bit 0x8 for local field 3: getSecondGroupName is re-read into emptyTitleView's text.
     */
    private boolean onChangeRepeat(MutableLiveData itemRepeat, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Bit 0x4 for local field 2: getSecondGroupText is re-read into emptySubtitleView's text.
     */
    private boolean onChangeQueue(MutableLiveData itemQueue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x20000 for local field 17: getSecondGroupProgress is re-read for loadingIndicator's
     * progress.
     */
    private boolean onChangeBuffering(MutableLiveData itemBuffering, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20000L;
        }
        return true;
    }

    /**
     * Bit 0x200 for local field 9: getNoPass is re-read, switching headerLayout against
     * actionsLayout and footnoteView.
     */
    private boolean onChangeMuted(MutableLiveData itemMuted, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Bit 0x400 for local field 10: getLegendVisible is re-read for listLayout's visibility.
     */
    private boolean onChangeVolume(MutableLiveData itemVolume, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Bit 0x2 for local field 1: getSecondGroupVisible is re-read, driving visibility of the four
     * views in the second group.
     */
    private boolean onChangeSpeed(MutableLiveData itemSpeed, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Bit 0x1000 for local field 12: both the list from getDataLoading and the navigator are
     * re-read for recyclerView.
     */
    private boolean onChangePlaying(MutableLiveData itemPlaying, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Bit 0x1 for local field 0: getSummaryText is re-read into buttonLabelView.
     */
    private boolean onChangeSpeedFlag(MutableLiveData itemSpeedFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field N always lands on bit 1<<N; for example, 13 sets 0x2000. Ids outside 0 to 17
        // return false and schedule nothing.
        switch (localFieldId) {
            case 0:
                return this.onChangeSpeedFlag((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeSpeed((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeQueue((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeRepeat((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeDuration((MutableLiveData) object, fieldId);
            case 5:
                return this.onChangeShuffle((MutableLiveData) object, fieldId);
            case 6:
                return this.onChangeSubtitle((MutableLiveData) object, fieldId);
            case 7:
                return this.onChangeLoadingState((MutableLiveData) object, fieldId);
            case 8:
                return this.onChangeTitleText((MutableLiveData) object, fieldId);
            case 9:
                return this.onChangeMuted((MutableLiveData) object, fieldId);
            case 10:
                return this.onChangeVolume((MutableLiveData) object, fieldId);
            case 11:
                return this.onChangeArtwork((MutableLiveData) object, fieldId);
            case 12:
                return this.onChangePlaying((MutableLiveData) object, fieldId);
            case 13:
                return this.onChangeErrorState((MutableLiveData) object, fieldId);
            case 14:
                return this.onChangeHasNext((MutableLiveData) object, fieldId);
            case 15:
                return this.onChangeLikeState((MutableLiveData) object, fieldId);
            case 16:
                return this.onChangeProgress((MutableLiveData) object, fieldId);
            case 17:
                return this.onChangeBuffering((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 12 is accepted; a value of another type throws ClassCastException on
        // the cast, and other ids return false.
        if (12 == variableId) {
            this.setViewModel((LoadingItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LoadingItem viewModel) {
        // The superclass field is written before the flag, so the pass this triggers reads the new
        // model.
        super.mItem = viewModel;
        synchronized (this) {
            // Bit 0x40000 is part of every block's mask, so the whole layout is re-read from the
            // new model.
            this.dirtyFlags |= 0x40000L;
        }
        // Uses the same id 12 that setVariable accepts.
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A LiveData change arriving during the
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These defaults (null, 0, false) are what skipped blocks or a null model leave behind,
        // and they are only applied to views whose block also runs below.
        Spannable itemTitleSubtitle = null;
        float guideLinePercentage = 0.0f;
        Spannable itemListSubtitle = null;
        String itemArtwork = null;
        int itemBufferingView = 0;
        String itemListFooter = null;
        Spannable secondTitleSubtitle = null;
        boolean control = false;
        ItemViewCallback callback = null;
        int itemProgress = 0;
        PlayClickListener itemClickPlay = null;
        PauseClickListener itemClickPause = null;
        StopClickListener itemClickStop = null;
        boolean notEmpty = false;
        List items = null;
        String itemDuration = null;
        String itemSubtitle = null;
        int itemProgressFlag = 0;
        boolean empty = false;
        boolean showActions = false;
        boolean itemShuffle = false;
        boolean itemHasNext = false;
        int itemLoadingView = 0;
        LoadingItem viewModel = this.mItem;
        // 0xfffff covers bits 0 to 19; with none set, no LiveData is read or re-registered.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // Each block runs on its own bit or on 0xc0000, the model bit or the full-rebind bit.
            // For example, flags 0x1 give 0x1 & 0xc0001 = 1, so this block runs, but 0x1 & 0xc0002
            // = 0, so the next is skipped.
            if ((dirtyFlags & 0xc0001L) != 0) {
                LiveData itemTitleText = viewModel != null ? viewModel.getSummaryText() : null;
                // Ties local field 0 to this LiveData, or unregisters it when null, so after a
                // model swap only the new model's data is observed.
                this.updateLiveDataRegistration(0, itemTitleText);
                if (itemTitleText != null) {
                    itemTitleSubtitle = (Spannable) itemTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                LiveData itemLoadingState = viewModel != null ? viewModel.getSecondGroupVisible() : null;
                this.updateLiveDataRegistration(1, itemLoadingState);
                Boolean loading = itemLoadingState != null ? (Boolean) itemLoadingState.getValue() : null;
                // safeUnbox turns a missing Boolean into false.
                control = ViewDataBinding.safeUnbox(loading);
            }
            // Listeners are re-pointed only on a model change or full rebind, not on LiveData
            // updates. With a null model all three stay null, and the buttons' listeners are
            // cleared below.
            if ((dirtyFlags & 0xc0000L) != 0 && viewModel != null) {
                PlayClickListener loadingItemClickPlayListener = this.playListener;
                if (loadingItemClickPlayListener == null) {
                    loadingItemClickPlayListener = new PlayClickListener();
                    this.playListener = loadingItemClickPlayListener;
                }
                // a() stores the model in the cached listener and returns that same instance,
                // because the model is non-null here.
                itemClickPlay = loadingItemClickPlayListener.a(viewModel);
                PauseClickListener loadingItemClickPauseListener = this.pauseListener;
                if (loadingItemClickPauseListener == null) {
                    loadingItemClickPauseListener = new PauseClickListener();
                    this.pauseListener = loadingItemClickPauseListener;
                }
                itemClickPause = loadingItemClickPauseListener.a(viewModel);
                StopClickListener loadingItemClickStopListener = this.stopListener;
                if (loadingItemClickStopListener == null) {
                    loadingItemClickStopListener = new StopClickListener();
                    this.stopListener = loadingItemClickStopListener;
                }
                itemClickStop = loadingItemClickStopListener.a(viewModel);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                LiveData itemTitleSubText = viewModel != null ? viewModel.getSecondGroupText() : null;
                this.updateLiveDataRegistration(2, itemTitleSubText);
                if (itemTitleSubText != null) {
                    itemListSubtitle = (Spannable) itemTitleSubText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData itemListTitle = viewModel != null ? viewModel.getSecondGroupName() : null;
                this.updateLiveDataRegistration(3, itemListTitle);
                if (itemListTitle != null) {
                    itemSubtitle = (String) itemListTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                LiveData itemQueue = null;
                if (viewModel != null) {
                    // The navigator is fetched only inside this block, so it is refreshed only
                    // together with the list or on a model change.
                    callback = viewModel.provideNavigator();
                    itemQueue = viewModel.getDataLoading();
                }
                this.updateLiveDataRegistration(12, itemQueue);
                if (itemQueue != null) {
                    items = (List) itemQueue.getValue();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                LiveData itemLayoutRatio = viewModel != null ? viewModel.getSecondGroupAlpha() : null;
                this.updateLiveDataRegistration(4, itemLayoutRatio);
                Float ratio = itemLayoutRatio != null ? (Float) itemLayoutRatio.getValue() : null;
                // A missing Float becomes 0.0f.
                guideLinePercentage = ViewDataBinding.safeUnbox(ratio);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData itemPlayerEmptyQueue = viewModel != null ? viewModel.getLoadingState() : null;
                this.updateLiveDataRegistration(5, itemPlayerEmptyQueue);
                Integer visibility = itemPlayerEmptyQueue != null ? (Integer) itemPlayerEmptyQueue.getValue() : null;
                itemBufferingView = ViewDataBinding.safeUnbox(visibility);
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                LiveData itemPlayerEmptyQueueLoading = viewModel != null ? viewModel.getProgressValue() : null;
                this.updateLiveDataRegistration(6, itemPlayerEmptyQueueLoading);
                Integer visibility = itemPlayerEmptyQueueLoading != null ? (Integer) itemPlayerEmptyQueueLoading.getValue() : null;
                itemLoadingView = ViewDataBinding.safeUnbox(visibility);
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                LiveData itemListSubTitle = viewModel != null ? viewModel.getHeaderText() : null;
                this.updateLiveDataRegistration(7, itemListSubTitle);
                if (itemListSubTitle != null) {
                    itemDuration = (String) itemListSubTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                LiveData itemItemsLoadingProgress = viewModel != null ? viewModel.getFirstGroupProgress() : null;
                this.updateLiveDataRegistration(8, itemItemsLoadingProgress);
                Integer progress = itemItemsLoadingProgress != null ? (Integer) itemItemsLoadingProgress.getValue() : null;
                itemProgress = ViewDataBinding.safeUnbox(progress);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                LiveData itemPlayerPlaying = viewModel != null ? viewModel.getNoPass() : null;
                this.updateLiveDataRegistration(9, itemPlayerPlaying);
                Boolean playing = itemPlayerPlaying != null ? (Boolean) itemPlayerPlaying.getValue() : null;
                // A null value makes showActions false and empty true, so the two groups below
                // always get opposite values.
                showActions = ViewDataBinding.safeUnbox(playing);
                empty = ViewDataBinding.safeUnbox(!showActions);
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                LiveData itemQueueLoading = viewModel != null ? viewModel.getLegendVisible() : null;
                this.updateLiveDataRegistration(10, itemQueueLoading);
                Boolean loading = itemQueueLoading != null ? (Boolean) itemQueueLoading.getValue() : null;
                notEmpty = ViewDataBinding.safeUnbox(loading);
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                LiveData itemShuffleState = viewModel != null ? viewModel.getFirstGroupNoPass() : null;
                this.updateLiveDataRegistration(11, itemShuffleState);
                Boolean shuffle = itemShuffleState != null ? (Boolean) itemShuffleState.getValue() : null;
                itemShuffle = ViewDataBinding.safeUnbox(shuffle);
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                LiveData itemSecondTitle = viewModel != null ? viewModel.getFirstGroupText() : null;
                this.updateLiveDataRegistration(13, itemSecondTitle);
                if (itemSecondTitle != null) {
                    secondTitleSubtitle = (Spannable) itemSecondTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                LiveData itemThirdTitle = viewModel != null ? viewModel.getFirstGroupName() : null;
                this.updateLiveDataRegistration(14, itemThirdTitle);
                if (itemThirdTitle != null) {
                    itemListFooter = (String) itemThirdTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                LiveData itemImgUrl = viewModel != null ? viewModel.getRedeemIconUrl() : null;
                this.updateLiveDataRegistration(15, itemImgUrl);
                if (itemImgUrl != null) {
                    itemArtwork = (String) itemImgUrl.getValue();
                }
            }
            // 0x10000 | 0xc0000 = 0xd0000, hence this mask.
            if ((dirtyFlags & 0xd0000L) != 0) {
                LiveData itemHasMore = viewModel != null ? viewModel.getRedeemTvVisible() : null;
                this.updateLiveDataRegistration(16, itemHasMore);
                Boolean hasNext = itemHasMore != null ? (Boolean) itemHasMore.getValue() : null;
                itemHasNext = ViewDataBinding.safeUnbox(hasNext);
            }
            // 0x20000 | 0xc0000 = 0xe0000.
            if ((dirtyFlags & 0xe0000L) != 0) {
                LiveData itemPlayerEmptyQueueLoadingProgress = viewModel != null ? viewModel.getSecondGroupProgress() : null;
                this.updateLiveDataRegistration(17, itemPlayerEmptyQueueLoadingProgress);
                Integer progress = itemPlayerEmptyQueueLoadingProgress != null ? (Integer) itemPlayerEmptyQueueLoadingProgress.getValue() : null;
                itemProgressFlag = ViewDataBinding.safeUnbox(progress);
            }
        }
        // The apply phase repeats each read mask, so a view is touched only when its source value
        // was just read.
        if ((dirtyFlags & 0xc0000L) != 0) {
            // backButton triggers onBackClick, playButton triggers onRedeemClick and nextButton
            // triggers onHelpClick through the cached listeners.
            this.backButton.setOnClickListener(itemClickStop);
            this.playButton.setOnClickListener(itemClickPlay);
            this.nextButton.setOnClickListener(itemClickPause);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // headerLayout gets the negated flag while actionsLayout and footnoteView get the flag
            // itself.
            ViewBindingAdapters.setVisibilityFromBool(this.headerLayout, empty);
            ViewBindingAdapters.setVisibilityFromBool(this.actionsLayout, showActions);
            ViewBindingAdapters.setVisibilityFromBool(this.footnoteView, showActions);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemListFooter);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, secondTitleSubtitle);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            ViewBindingAdapters.setProgressAnimated(this.progressIndicator, itemProgress);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            ViewBindingAdapters.setGuidelinePercentage(this.guideline, guideLinePercentage);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            ViewBindingAdapters.setImageVisibility(this.imageView, itemShuffle);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.listLayout, notEmpty);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            // One integer drives two adapters with opposite rules, so loadingBar and scrollView
            // switch together.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingBar, itemLoadingView);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.scrollView, itemLoadingView);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.titleText, itemHasNext);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            ViewBindingAdapters.loadImageUrlOrHide(this.artwork, itemArtwork);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.playButton, itemBufferingView);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, itemBufferingView);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            // The list and callback are handed over as a pair; both are null when there is no
            // model.
            ViewBindingAdapters.setPostpaidInternetAdapter(this.recyclerView, items, callback);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            // emptyTitleView's text (bit 0x8) and visibility (bit 0x2) come from separate bits, so
            // changing one does not reapply the other.
            TextViewBindingAdapter.setText(this.emptyTitleView, itemSubtitle);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.emptyTitleView, control);
            ViewBindingAdapters.setVisibilityFromBool(this.emptySubtitleView, control);
            ViewBindingAdapters.setVisibilityFromBool(this.emptyDivider, control);
            ViewBindingAdapters.setVisibilityFromBool(this.loadingIndicator, control);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            TextViewBindingAdapter.setText(this.emptySubtitleView, itemListSubtitle);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            // loadingIndicator's progress comes from local field 17, separate from its visibility
            // set through local field 1.
            ViewBindingAdapters.setProgressAnimated(this.loadingIndicator, itemProgressFlag);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            TextViewBindingAdapter.setText(this.footnoteView, itemDuration);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            TextViewBindingAdapter.setText(this.buttonLabelView, itemTitleSubtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x80000 alone falls inside every block's mask and forces
        // a full re-read.
        synchronized (this) {
            this.dirtyFlags = 0x80000L;
        }
        super.requestRebind();
    }

    /**
     * One instance serves the binding at a time; a() switches which model it forwards to.
     */
    public static class PlayClickListener implements View.OnClickListener {
        @Nullable
        private LoadingItem model;

        // Returns null without a view model so the button's listener is cleared.
        public PlayClickListener a(@Nullable LoadingItem value) {
            this.model = value;
            if (value == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            this.model.onRedeemClick(view);
        }
    }

    /**
     * Forwards clicks to the model's onHelpClick; installed on nextButton.
     */
    public static class PauseClickListener implements View.OnClickListener {
        @Nullable
        private LoadingItem model;

        public PauseClickListener a(@Nullable LoadingItem value) {
            this.model = value;
            if (value == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            this.model.onHelpClick(view);
        }
    }

    /**
     * Forwards clicks to the model's onBackClick; installed on backButton.
     */
    public static class StopClickListener implements View.OnClickListener {
        @Nullable
        private LoadingItem model;

        public StopClickListener a(@Nullable LoadingItem value) {
            this.model = value;
            if (value == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            this.model.onBackClick(view);
        }
    }
}
