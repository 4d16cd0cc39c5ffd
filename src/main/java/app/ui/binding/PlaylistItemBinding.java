/*
 * Binds a PostpaidPlanHomeFragmentViewModel to an item layout. The constructor finds the views
 * once. Each rebind pass then reads the model's LiveData values and pushes them into text views,
 * visibility, a Lottie animation, a RecyclerView adapter and two click listeners. All pending work
 * sits in one bit mask, mDirtyFlags: each of nine observed LiveData slots sets its own low bit, a
 * new view model sets 0x200 and a full invalidation sets 0x400. executeBindings takes and clears
 * that mask, then reruns only the read and apply steps whose masks overlap it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import html.HtmlBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.postpaid.plan.PostpaidPlanHomeFragmentViewModel;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

/**
 * Extends ContainerBinding2, which holds the container, titleView and viewModel fields used below
 * without being declared here; this class adds the other views and all update logic.
 */
@SuppressWarnings("all")
public class PlaylistItemBinding extends ContainerBinding2 {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Views found by id rather than by binding tag, keyed to their index in the bindings array;
     * indexes 11–13 are handed to the superclass constructor rather than stored here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_image, 11);
        sViewsWithIds.put(R.id.gif_image_view, 12);
        sViewsWithIds.put(R.id.item_name, 13);
    }

    /**
     * Created on the first pass that has a view model, then rebound to each later model instead of
     * being reallocated.
     */
    @Nullable
    private PlayClickListener playClickListener;
    @Nullable
    private MoreClickListener moreClickListener;
    /**
     * Bits 0x1–0x100 stand for LiveData slots 0–8, 0x200 for a new view model and 0x400 for a full
     * invalidation; 0x800 and 0x1000 only ever appear on the local copy inside executeBindings. It
     * starts with every bit set, but the constructor's invalidateAll replaces that with 0x400.
     * Every access is under synchronized(this) so change callbacks and binding passes see one
     * consistent value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LottieAnimationView animationView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final ImageButton moreButton;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView durationText;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final RecyclerView recyclerView;

    /**
     * Called when a LiveData registered under localFieldId changes. The slot numbers follow the
     * updateLiveDataRegistration calls in executeBindings, from 0 for creditBalanceLoading to 8
     * for backgroundColor. Returning true asks the base class for a rebind, and an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeDuration((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeProgress((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeVisible((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeSelected((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeExpanded((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeCollapsed((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler sets the bit 1 << slot for its slot (slot 8 → 0x100, slot 6 → 0x40). It does so
     * only when fieldId is 0, the id for a whole-object change, and reports whether it marked
     * anything.
     */
    private boolean onChangeCollapsed(MutableLiveData<Boolean> ViewModelCollapsed, int fieldId) {
        if (fieldId == 0) {
            // Taking the same lock as executeBindings means the bit is either seen by the pass in
            // progress or kept for the next one.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpanded(MutableLiveData<Boolean> ViewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDuration(MutableLiveData<String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(MutableLiveData<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(MutableLiveData<Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks the view tree into a 14-entry array; indexes 11–13 come from the id table
     * above and the rest from the views' binding tags.
     */
    public PlaylistItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludedLayouts, sViewsWithIds));
    }
    private PlaylistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 sizes the base class's table of observed LiveData slots to match slots 0–8; array
        // entries 9–13 go to the superclass fields such as container and titleView.
        super(bindingComponent, root, 9
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tag used during mapping so the view no longer carries it.
        this.container.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.animationView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.moreButton = (android.widget.ImageButton) bindings[3];
        this.moreButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[6];
        this.durationText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        // Associates this binding with its root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass even before any view model is set; with a null model every read
        // yields null, 0 or false.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than OR-ing it in, which drops other pending bits. Nothing is lost,
     * because every read and apply mask contains 0x400, so the next pass redoes every step.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is pending, including the all-set value the field starts with.
     */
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
     * Only variable id 12 is accepted and treated as the view model; any other id returns false so
     * the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((app.postpaid.plan.PostpaidPlanHomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x200, which is part of every read and apply mask, so the next pass rebuilds everything
     * from the new model. With null, that pass feeds null, 0 or false to the adapters and sets no
     * listener on moreButton.
     */
    public void setViewModel(@Nullable PostpaidPlanHomeFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    /**
     * Runs in two phases. First it reads each LiveData whose mask overlaps the snapshot and
     * re-registers it under a fixed slot so later changes reach onFieldChange. Then it applies the
     * values to views under the same masks. The reads must come first because the container and
     * progress-bar steps use values computed there.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change arriving mid-pass sets a fresh bit
        // for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostpaidPlanHomeFragmentViewModel viewModel = this.viewModel;
        boolean creditBalanceLoadingIsZero = false;
        int viewModelCreditBalanceLoading = 0;
        PlayClickListener playClickListenerBound = null;
        MoreClickListener moreClickListenerBound = null;
        List viewModelPlanItemsValue = null;
        LiveData<String> viewModelFaqText = null;
        String viewModelFaqTextValue = null;
        String viewModelSubTitle = null;
        boolean viewModelSlideUpVisible = false;
        String viewModelTitle = null;
        String viewModelDescription = null;
        String viewModelBackgroundImageUrl = null;
        String viewModelBackgroundColor = null;

        // 0x7ff covers every slot, model and invalidation bit; with none set the whole read phase
        // is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Runs on slot 0, slot 2, or a model or full refresh, because both the loading count
            // and faqText feed container visibility. The count is unboxed with null → 0. A zero
            // count sets branch bit 0x1000 so faqText is checked below; any other count sets 0x800
            // and the container stays hidden.
            if ((dirtyFlags & 0x605L) != 0) {
                LiveData<Integer> viewModelCreditBalanceLoading1 = null;
                if (viewModel != null) {
                    // read viewModel.creditBalanceLoading
                    viewModelCreditBalanceLoading1 = viewModel.getCreditBalanceLoading();
                }
                // Registering on every pass moves the observer to whatever LiveData the current
                // model returns, and a null clears the slot.
                updateLiveDataRegistration(0, viewModelCreditBalanceLoading1);

                // read safeUnbox(viewModel.creditBalanceLoading.getValue())
                viewModelCreditBalanceLoading = ViewDataBinding.safeUnbox(viewModelCreditBalanceLoading1 != null ? viewModelCreditBalanceLoading1.getValue() : null);

                // read safeUnbox(viewModel.creditBalanceLoading.getValue()) == 0
                creditBalanceLoadingIsZero = viewModelCreditBalanceLoading == 0;
                if(creditBalanceLoadingIsZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // Listeners are bound only when a model exists. Otherwise both stay null: moreButton
            // gets setOnClickListener(null) and titleView receives null through setSafeClick.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                // read new PlayClickListener().bind(viewModel::setupFaqLinks)
                if (playClickListener == null) {
                    playClickListener = new PlayClickListener();
                }
                playClickListenerBound = playClickListener.bind(viewModel);

                // read new MoreClickListener().bind(viewModel::onBackClick)
                if (moreClickListener == null) {
                    moreClickListener = new MoreClickListener();
                }
                moreClickListenerBound = moreClickListener.bind(viewModel);
            }

            // The raw list, possibly null, is passed on unchanged to the adapter step.
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<? extends List> viewModelPlanItems = null;
                if (viewModel != null) {
                    // read viewModel.planItems
                    viewModelPlanItems = viewModel.getPlanItems();
                }
                updateLiveDataRegistration(1, viewModelPlanItems);

                if (viewModelPlanItems != null) {
                    viewModelPlanItemsValue = viewModelPlanItems.getValue();
                }
            }

            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.faqText
                    viewModelFaqText = viewModel.getFaqText();
                }
                updateLiveDataRegistration(2, viewModelFaqText);

                if (viewModelFaqText != null) {
                    viewModelFaqTextValue = viewModelFaqText.getValue();
                }
            }

            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<String> viewModelSubTitle1 = null;
                if (viewModel != null) {
                    // read viewModel.subTitle
                    viewModelSubTitle1 = viewModel.getSubTitle();
                }
                updateLiveDataRegistration(3, viewModelSubTitle1);

                if (viewModelSubTitle1 != null) {
                    viewModelSubTitle = viewModelSubTitle1.getValue();
                }
            }

            // safeUnbox maps a missing Boolean to false, so contentLayout gets false when either
            // the LiveData or its value is null.
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<Boolean> viewModelSlideUpVisible1 = null;
                if (viewModel != null) {
                    // read viewModel.slideUpVisible
                    viewModelSlideUpVisible1 = viewModel.getSlideUpVisible();
                }
                updateLiveDataRegistration(4, viewModelSlideUpVisible1);

                // read safeUnbox(viewModel.slideUpVisible.getValue())
                viewModelSlideUpVisible = ViewDataBinding.safeUnbox(viewModelSlideUpVisible1 != null ? viewModelSlideUpVisible1.getValue() : null);
            }

            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<String> viewModelTitle1 = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle1 = viewModel.getTitle();
                }
                updateLiveDataRegistration(5, viewModelTitle1);

                if (viewModelTitle1 != null) {
                    viewModelTitle = viewModelTitle1.getValue();
                }
            }

            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<String> viewModelDescription1 = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription1 = viewModel.getDescription();
                }
                updateLiveDataRegistration(6, viewModelDescription1);

                if (viewModelDescription1 != null) {
                    viewModelDescription = viewModelDescription1.getValue();
                }
            }

            // The image URL and colour are read together under one mask covering slots 7 and 8,
            // because the Lottie step needs both whichever one changed.
            if ((dirtyFlags & 0x780L) != 0) {
                LiveData<String> viewModelBackgroundImageUrl1 = null;
                LiveData<String> viewModelBackgroundColor1 = null;
                if (viewModel != null) {
                    // read viewModel.backgroundImageUrl
                    viewModelBackgroundImageUrl1 = viewModel.getBackgroundImageUrl();
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor1 = viewModel.getBackgroundColor();
                }
                updateLiveDataRegistration(7, viewModelBackgroundImageUrl1);
                updateLiveDataRegistration(8, viewModelBackgroundColor1);

                viewModelBackgroundImageUrl = viewModelBackgroundImageUrl1 != null ? viewModelBackgroundImageUrl1.getValue() : null;
                if (viewModelBackgroundColor1 != null) {
                    viewModelBackgroundColor = viewModelBackgroundColor1.getValue();
                }
            }
        }

        // Stays false unless the 0x1000 branch runs, and the container expression only reads it in
        // that case.
        boolean faqTextNotEmpty = false;
        // A null faqText counts as not empty: null → true, "" → false, "Help" → true.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                // read viewModel.faqText
                viewModelFaqText = viewModel.getFaqText();
            }
            updateLiveDataRegistration(2, viewModelFaqText);

            if (viewModelFaqText != null) {
                viewModelFaqTextValue = viewModelFaqText.getValue();
            }

            // read !(viewModel.faqText.getValue() != null ? viewModel.faqText.getValue().isEmpty() : false)
            faqTextNotEmpty = !(viewModelFaqTextValue != null ? viewModelFaqTextValue.isEmpty() : false);
        }

        long containerDirtyFlags = dirtyFlags & 0x605L;
        // The container is shown only when the loading count is 0 and faqText is not empty. For
        // example, count 0 with "Help" → visible, count 0 with "" → hidden, and count 3 → hidden
        // whatever the text.
        boolean containerVisible = containerDirtyFlags != 0 ? (creditBalanceLoadingIsZero ? faqTextNotEmpty : false) : false;
        if (containerDirtyFlags != 0) {
            ViewBindingAdapters.setVisibilityFromBool(container, containerVisible);
        }
        if ((dirtyFlags & 0x780L) != 0) {
            ViewBindingAdapters.bindLottieAnimation(animationView, viewModelBackgroundImageUrl, viewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ViewBindingAdapters.setLayoutAnimated(contentLayout, viewModelSlideUpVisible);
        }
        // Attaches the model-bound handlers: moreButton forwards to onBackClick and titleView to
        // setupFaqLinks, the latter through setSafeClick rather than setOnClickListener.
        if ((dirtyFlags & 0x600L) != 0) {
            this.moreButton.setOnClickListener(moreClickListenerBound);
            ViewBindingAdapters.setSafeClick(titleView, playClickListenerBound);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, viewModelSubTitle);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(durationText, viewModelDescription);
        }
        // Mask 0x601 lies within 0x605, so the loading count used here has always been read
        // earlier in the same pass.
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindingAdapters.setVisibilityVisibleIfPositive(progressBar, viewModelCreditBalanceLoading);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The adapter step receives the model as well as the list, and gets a null list when
            // planItems or its value is null.
            ViewBindingAdapters.setPostpaidPlanAdapter(recyclerView, viewModelPlanItemsValue, viewModel);
        }
        // titleView's text is set as HTML from faqText. This step shares slot 2 with the container
        // check, so one faqText change updates both.
        if ((dirtyFlags & 0x604L) != 0) {
            HtmlBindingAdapter.setHtmlText(titleView, viewModelFaqTextValue);
        }
    }

    /**
     * Forwards clicks to the bound model's setupFaqLinks with the clicked view. bind returns null
     * for a null model, so the caller never receives this listener without a model.
     */
    public static class PlayClickListener implements android.view.View.OnClickListener {
        private app.postpaid.plan.PostpaidPlanHomeFragmentViewModel value;
        public PlayClickListener bind(app.postpaid.plan.PostpaidPlanHomeFragmentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.setupFaqLinks(arg0);

        }
    }
    /**
     * Same pattern as PlayClickListener, forwarding clicks to onBackClick; it is attached to
     * moreButton.
     */
    public static class MoreClickListener implements android.view.View.OnClickListener {
        private app.postpaid.plan.PostpaidPlanHomeFragmentViewModel value;
        public MoreClickListener bind(app.postpaid.plan.PostpaidPlanHomeFragmentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }
}
