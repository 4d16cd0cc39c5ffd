/*
 * Binds a panel to a WelviZoHomeViewModel, with ten LiveData sources driving an animation, three
 * texts, a progress bar, a list, an enabled-state row, two play controls, and the panel's own
 * visibility and click handler. Each source owns one dirty bit from 0x1 to 0x200, setViewModel
 * sets 0x400 and invalidateAll sets 0x800. Observers set bits through onFieldChange and request a
 * rebind. executeBindings takes and clears the mask, then re-reads and pushes only the sources
 * whose own bit, 0x400 or 0x800 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import app.welvizo.WelviZoHomeViewModel;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

public class AnimatedPanelBinding extends FrameLayoutBinding {
    /**
     * With no included layouts and no id-only views, every view this binding keeps comes from the
     * tagged slots that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * View references are unpacked from the bindings array in the constructor; slot 0 is the root,
     * and slot 10 is the frame layout handed to the base class.
     */
    @NonNull
    private final LottieAnimationView animation;

    @NonNull
    private final LinearLayout actionRow;

    @NonNull
    private final ImageButton playButton;

    @NonNull
    private final TextView playLabel;

    @NonNull
    private final FrameLayout container;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView subtitleText;

    @NonNull
    private final TextView descriptionText;

    @NonNull
    private final ProgressBar progress;

    @NonNull
    private final RecyclerView list;

    /**
     * Pending-change mask: bits 0x1 to 0x200 are the observed LiveData fields in local-field
     * order, 0x400 is the view model and 0x800 is a full rebind. Bits 0x1000 and 0x2000 are only
     * ever set on the local copy inside executeBindings. Every read and write of the mask happens
     * while holding this instance's monitor.
     */
    private long dirtyFlags;
    /**
     * The click adapters are created on the first bind that has a view model and are then rebound
     * to each later view model instead of being reallocated.
     */
    private ActionClickListener actionHandler;
    private PlayClickListener playHandler;

    /**
     * Each onChangeFlag method accepts only field id 0, the whole-value change of a LiveData, and
     * sets its source's bit under the lock. Any other id returns false, so no rebind is requested.
     * The LiveData argument is not read. This one covers local field 9, the animation fallback
     * slot.
     */
    private boolean onChangeFlag0x200(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x00000200L;
        }
        return true;
    }

    /**
     * Local field 6, the getDescription source.
     */
    private boolean onChangeFlag0x40(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x00000040L;
        }
        return true;
    }

    /**
     * Local field 8, the getDigitalPlans list source.
     */
    private boolean onChangeFlag0x100(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x00000100L;
        }
        return true;
    }

    /**
     * Local field 4, the getShowPreToPost source that enables the action row.
     */
    private boolean onChangeFlag0x10(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x00000010L;
        }
        return true;
    }

    /**
     * Local field 2, the getPendingWelviZoHome source that gates panel visibility.
     */
    private boolean onChangeFlag0x4(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x00000004L;
        }
        return true;
    }

    /**
     * Local field 0, the getPlansLoading source, used for both the progress bar and the panel
     * visibility check.
     */
    private boolean onChangeFlag0x1(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x00000001L;
        }
        return true;
    }

    /**
     * Local field 7, the getBackgroundImageUrl animation source.
     */
    private boolean onChangeFlag0x80(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x00000080L;
        }
        return true;
    }

    /**
     * Local field 1, the getSlideUpAnimation source that switches between the play button and the
     * label.
     */
    private boolean onChangeFlag0x2(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x00000002L;
        }
        return true;
    }

    /**
     * Local field 3, the getSubTitle source.
     */
    private boolean onChangeFlag0x8(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x00000008L;
        }
        return true;
    }

    /**
     * Local field 5, the getTitle source.
     */
    private boolean onChangeFlag0x20(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x00000020L;
        }
        return true;
    }

    /**
     * mapBindings walks the inflated tree and returns 11 views indexed by their binding tags, and
     * the private constructor unpacks them.
     */
    public AnimatedPanelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private AnimatedPanelBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // The 10 passed here is the number of observable local fields, ids 0 to 9; it is not a
        // view index.
        super(bindingComponent, view, 10, (FrameLayout) objectArray[10]);
        // Setting -1 marks everything dirty, but the invalidateAll call at the end replaces it
        // with 0x800 alone.
        this.dirtyFlags = -1L;

        // Each captured view has its binding tag cleared, and setRootTag then marks the root as
        // belonging to this binding.
        this.frameLayout.setTag(null);
        this.container = (FrameLayout) objectArray[0];
        this.container.setTag(null);
        this.animation = (LottieAnimationView) objectArray[1];
        this.animation.setTag(null);
        this.actionRow = (LinearLayout) objectArray[2];
        this.actionRow.setTag(null);
        this.playButton = (ImageButton) objectArray[3];
        this.playButton.setTag(null);
        this.playLabel = (TextView) objectArray[4];
        this.playLabel.setTag(null);
        this.titleText = (TextView) objectArray[5];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) objectArray[6];
        this.subtitleText.setTag(null);
        this.descriptionText = (TextView) objectArray[7];
        this.descriptionText.setTag(null);
        this.progress = (ProgressBar) objectArray[8];
        this.progress.setTag(null);
        this.list = (RecyclerView) objectArray[9];
        this.list.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true while any dirty bit is set, including after construction until the first
     * executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * This is an assignment rather than an OR: any pending bits are replaced by 0x800, and every
     * guard mask in executeBindings includes 0x800, so every view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x00000800L;
        }
        requestRebind();
    }

    /**
     * A change on local field n goes to the method that sets bit 1 << n; for example, field 3 sets
     * 0x8. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFlag0x1((MutableLiveData) object, fieldId);
            case 1:
                return onChangeFlag0x2((MutableLiveData) object, fieldId);
            case 2:
                return onChangeFlag0x4((MutableLiveData) object, fieldId);
            case 3:
                return onChangeFlag0x8((MutableLiveData) object, fieldId);
            case 4:
                return onChangeFlag0x10((MutableLiveData) object, fieldId);
            case 5:
                return onChangeFlag0x20((MutableLiveData) object, fieldId);
            case 6:
                return onChangeFlag0x40((MutableLiveData) object, fieldId);
            case 7:
                return onChangeFlag0x80((MutableLiveData) object, fieldId);
            case 8:
                return onChangeFlag0x100((MutableLiveData) object, fieldId);
            case 9:
                return onChangeFlag0x200((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only variable id 12 is accepted, and it is treated as the view model; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object object) {
        if (12 == variableId) {
            setViewModel((WelviZoHomeViewModel) object);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 is in every guard mask, so all sources are re-read and each LiveData registration
     * moves to the new model's objects. With null, every source reads as null and its registration
     * is replaced by null.
     */
    public void setViewModel(@Nullable WelviZoHomeViewModel welviZoHomeViewModel) {
        this.viewModel = welviZoHomeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Runs one binding pass over the views whose sources changed.
     */
    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives while views are
            // being written sets a fresh bit and causes another pass instead of being dropped.
            l = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        WelviZoHomeViewModel welviZoHomeViewModel = this.viewModel;
        List items = null;
        MutableLiveData progressLiveData = null;
        Integer progressBoxed;
        boolean labelVisible;
        boolean playButtonVisible;
        boolean panelVisible;
        ActionClickListener actionClickListener;
        PlayClickListener playClickListener;
        String subtitle;
        boolean actionRowEnabled;
        String title;
        String description;
        String animationFallback;
        String animationSource;
        int progressValue;
        // The mask 0xfff covers all twelve base bits; if none is set, the final else branch gives
        // every local its empty value.
        if ((0xfffL & l) != 0L) {
            // Each source block runs when its own bit, 0x400 or 0x800 is set. It registers the
            // LiveData under its field id, so later changes reach onFieldChange, and then reads
            // the current value.
            if ((l & 0xc01L) != 0L) {
                if (welviZoHomeViewModel != null) {
                    progressLiveData = welviZoHomeViewModel.getPlansLoading();
                } else {
                    progressLiveData = null;
                }
                updateLiveDataRegistration(0, progressLiveData);
                if (progressLiveData != null) {
                    progressBoxed = (Integer) progressLiveData.getValue();
                } else {
                    progressBoxed = null;
                }
                // safeUnbox turns a null Integer into 0, so a missing view model or an unset value
                // reads as zero.
                progressValue = safeUnbox(progressBoxed);
            } else {
                progressValue = 0;
                progressLiveData = null;
                progressBoxed = null;
            }
            if ((l & 0xc02L) != 0L) {
                LiveData labelVisibleLiveData;
                if (welviZoHomeViewModel != null) {
                    labelVisibleLiveData = welviZoHomeViewModel.getSlideUpAnimation();
                } else {
                    labelVisibleLiveData = null;
                }
                updateLiveDataRegistration(1, labelVisibleLiveData);
                labelVisible = safeUnbox(labelVisibleLiveData != null ? (Boolean) labelVisibleLiveData.getValue() : null);
                // The play button's visibility is the negation of the label's, so exactly one of
                // the two controls is marked visible.
                playButtonVisible = safeUnbox(!labelVisible);
            } else {
                labelVisible = false;
                playButtonVisible = false;
            }
            // The mask 0xc05 includes 0x1 as well as 0x4, so a change in the loading count also
            // re-evaluates panel visibility.
            long panelDirty = l & 0xc05L;
            if (panelDirty != 0L) {
                LiveData panelVisibleLiveData;
                if (welviZoHomeViewModel != null) {
                    panelVisibleLiveData = welviZoHomeViewModel.getPendingWelviZoHome();
                } else {
                    panelVisibleLiveData = null;
                }
                updateLiveDataRegistration(2, panelVisibleLiveData);
                panelVisible = safeUnbox(panelVisibleLiveData != null ? (Boolean) panelVisibleLiveData.getValue() : null);
                if (panelDirty != 0L) {
                    // The pending value chooses a derived bit: 0x2000 makes the loading check
                    // below run, while 0x1000 only records the false case.
                    if (panelVisible) {
                        l |= 0x2000L;
                    } else {
                        l |= 0x1000L;
                    }
                }
            } else {
                panelVisible = false;
            }
            // Listeners are rebuilt only on a view-model or full rebind, and only when a view
            // model exists; otherwise both are null.
            if ((l & 0xc00L) != 0L && welviZoHomeViewModel != null) {
                ActionClickListener actionListener = this.actionHandler;
                if (actionListener == null) {
                    actionListener = new ActionClickListener();
                    this.actionHandler = actionListener;
                }
                actionClickListener = actionListener.bind(welviZoHomeViewModel);
                PlayClickListener playListener = this.playHandler;
                if (playListener == null) {
                    playListener = new PlayClickListener();
                    this.playHandler = playListener;
                }
                playClickListener = playListener.bind(welviZoHomeViewModel);
            } else {
                actionClickListener = null;
                playClickListener = null;
            }
            if ((l & 0xc08L) != 0L) {
                LiveData subtitleLiveData;
                if (welviZoHomeViewModel != null) {
                    subtitleLiveData = welviZoHomeViewModel.getSubTitle();
                } else {
                    subtitleLiveData = null;
                }
                updateLiveDataRegistration(3, subtitleLiveData);
                if (subtitleLiveData != null) {
                    subtitle = (String) subtitleLiveData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((l & 0xc10L) != 0L) {
                LiveData actionRowEnabledLiveData;
                if (welviZoHomeViewModel != null) {
                    actionRowEnabledLiveData = welviZoHomeViewModel.getShowPreToPost();
                } else {
                    actionRowEnabledLiveData = null;
                }
                updateLiveDataRegistration(4, actionRowEnabledLiveData);
                actionRowEnabled = safeUnbox(actionRowEnabledLiveData != null ? (Boolean) actionRowEnabledLiveData.getValue() : null);
            } else {
                actionRowEnabled = false;
            }
            if ((l & 0xc20L) != 0L) {
                LiveData titleLiveData;
                if (welviZoHomeViewModel != null) {
                    titleLiveData = welviZoHomeViewModel.getTitle();
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(5, titleLiveData);
                if (titleLiveData != null) {
                    title = (String) titleLiveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((l & 0xc40L) != 0L) {
                LiveData descriptionLiveData;
                if (welviZoHomeViewModel != null) {
                    descriptionLiveData = welviZoHomeViewModel.getDescription();
                } else {
                    descriptionLiveData = null;
                }
                updateLiveDataRegistration(6, descriptionLiveData);
                if (descriptionLiveData != null) {
                    description = (String) descriptionLiveData.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            // The mask 0xe80 joins bit 0x80 and field 9's bit 0x200. Field 9 is registered with
            // null in both branches, so the fallback handed to the animation is always null.
            if ((l & 0xe80L) != 0L) {
                LiveData animationSourceLiveData;
                LiveData animationFallbackLiveData;
                if (welviZoHomeViewModel != null) {
                    animationSourceLiveData = welviZoHomeViewModel.getBackgroundImageUrl();
                    animationFallbackLiveData = null;
                } else {
                    animationFallbackLiveData = null;
                    animationSourceLiveData = null;
                }
                updateLiveDataRegistration(7, animationSourceLiveData);
                updateLiveDataRegistration(9, animationFallbackLiveData);
                animationSource = animationSourceLiveData != null ? (String) animationSourceLiveData.getValue() : null;
                animationFallback = animationFallbackLiveData != null ? (String) animationFallbackLiveData.getValue() : null;
            } else {
                animationSource = null;
                animationFallback = null;
            }
            // items stays null when the view model or its list LiveData is null.
            if ((l & 0xd00L) != 0L) {
                LiveData itemsLiveData;
                if (welviZoHomeViewModel != null) {
                    itemsLiveData = welviZoHomeViewModel.getDigitalPlans();
                } else {
                    itemsLiveData = null;
                }
                updateLiveDataRegistration(8, itemsLiveData);
                if (itemsLiveData != null) {
                    items = (List) itemsLiveData.getValue();
                }
            }
        } else {
            animationFallback = null;
            animationSource = null;
            actionClickListener = null;
            playClickListener = null;
            subtitle = null;
            title = null;
            description = null;
            items = null;
            progressBoxed = null;
            panelVisible = false;
            labelVisible = false;
            playButtonVisible = false;
            actionRowEnabled = false;
            progressValue = 0;
        }
        boolean panelShown;
        boolean progressDone;
        // Only when pending is true, the loading count is read again, field 0 is re-registered,
        // and progress counts as done only when the count is exactly zero.
        if ((l & 0x2000L) != 0L) {
            LiveData progressData = welviZoHomeViewModel != null ? welviZoHomeViewModel.getPlansLoading() : progressLiveData;
            panelShown = false;
            updateLiveDataRegistration(0, progressData);
            progressValue = safeUnbox(progressData != null ? (Integer) progressData.getValue() : progressBoxed);
            if (progressValue == 0) {
                progressDone = true;
            } else {
                progressDone = false;
            }
        } else {
            panelShown = false;
            progressDone = false;
        }
        long panelDirty = l & 0xc05L;
        // panelShown ends up true only if pending is true and the loading count is 0. For example,
        // pending true with a count of 2 sets 0x2000, gives progressValue 2 and progressDone
        // false, and hides the frame. With a count of 0 the frame is shown.
        if (panelDirty != 0L && panelVisible) {
            panelShown = progressDone;
        }
        // This uses the same mask as the listener creation, so a pass triggered only by a data bit
        // does not overwrite the listeners with null.
        if ((l & 0xc00L) != 0L) {
            ViewBindingAdapters.setClickListener(this.frameLayout, actionClickListener);
            this.playButton.setOnClickListener(playClickListener);
            this.playLabel.setOnClickListener(playClickListener);
        }
        if (panelDirty != 0L) {
            // The panel is rewritten whenever the pending source, the loading source or the view
            // model changed.
            ViewBindingAdapters.setVisibleOrGone(this.frameLayout, panelShown);
        }
        if ((l & 0xe80L) != 0L) {
            ViewBindingAdapters.setAnimation(this.animation, animationSource, animationFallback);
        }
        if ((l & 0xc10L) != 0L) {
            ViewBindingAdapters.setEnabledState(this.actionRow, actionRowEnabled);
        }
        if ((l & 0xc02L) != 0L) {
            ViewBindingAdapters.setVisibleOrInvisible(this.playButton, playButtonVisible);
            ViewBindingAdapters.setVisibleOrGone(this.playLabel, labelVisible);
        }
        if ((l & 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((l & 0xc08L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((l & 0xc40L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((l & 0xc01L) != 0L) {
            // progressValue may have been read a second time in the pending check above; both
            // reads use the getPlansLoading source.
            ViewBindingAdapters.setProgress(this.progress, progressValue);
        }
        if ((l & 0xd00L) != 0L) {
            ViewBindingAdapters.setWelviZoItems(this.list, items, welviZoHomeViewModel);
        }
    }

    /**
     * Click adapter for the frame layout. bind stores the view model and returns null for null, so
     * no listener is attached. onClick forwards to onDismissClicked on the stored model.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private WelviZoHomeViewModel value;

        public ActionClickListener bind(WelviZoHomeViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onDismissClicked(view);
        }
    }

    /**
     * Click adapter shared by the play button and the label. It follows the same bind rule and
     * forwards clicks to onCloseClicked.
     */
    public static class PlayClickListener implements View.OnClickListener {
        private WelviZoHomeViewModel value;

        public PlayClickListener bind(WelviZoHomeViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onCloseClicked(view);
        }
    }
}
