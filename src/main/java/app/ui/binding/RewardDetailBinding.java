/*
 * Binds a LoyaltyRewardsViewModel to a reward detail screen: header texts, a logo image, an HTML
 * terms text, an action button, two progress bars and a scroll view. Six LiveData sources are
 * observed at slots 0 to 5 (selected reward, eligible state, terms availability, response loading,
 * a drawable and URL loading), each owning one dirtyFlags bit from 1 to 32, with 64 for the view
 * model and 128 for a full rebind. executeBindings takes the flags under a lock, re-reads only the
 * flagged sources and updates each group of views under its own mask, so one LiveData change
 * touches only the views that depend on it.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import html.HtmlBindingAdapter;
import app.loyalty.reward.LoyaltyRewardsViewModel;
import app.resources2.ResourceIds;

import my.com.selmezo.hotlink.model.LoyaltyRewardsItem;

public class RewardDetailBinding extends HeaderBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 13 and 14 follow the tagged views in slots 0 to 12 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Attached to backButton; forwards clicks to the model's onBackClicked.
     */
    private RewardClickListener ctaClickListener;

    /**
     * Attached to actionButton through setSafeClick; forwards clicks to onContinueClicked.
     */
    private DetailClickListener detailClickListener;

    // Bits 1 to 32 mark the observed LiveData, 64 the view model, 128 a full rebind.
    private long dirtyFlags;

    private final ProgressBar progressPrimary;

    private final ProgressBar progressSecondary;

    private final ConstraintLayout root;

    private final TextView title;

    private final NestedScrollView scrollView;

    /**
     * Each index is the slot given to updateLiveDataRegistration in executeBindings, and its
     * handler sets bit 1 shifted left by that index, so slot 3 sets 8.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeReward((MutableLiveData) object, fieldId);
            case 1:
                return onChangeEnabledState((MutableLiveData) object, fieldId);
            case 2:
                return onChangeEnabled((LiveData) object, fieldId);
            case 3:
                return onChangeTextColor((MutableLiveData) object, fieldId);
            case 4:
                return onChangeDrawable((MutableLiveData) object, fieldId);
            case 5:
                return onChangeBackgroundColor((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int fieldId, Object data) {
        // Accepts only variable id 12, the id setViewModel passes to notifyPropertyChanged.
        if (12 != fieldId) {
            return false;
        }
        setViewModel((LoyaltyRewardsViewModel) data);
        return true;
    }

    static {
        sViewsWithIds.put(ResourceIds.rewardLayout, 13);
        sViewsWithIds.put(ResourceIds.rewardBottomLayout, 14);
    }

    public RewardDetailBinding(DataBindingComponent bindingComponent, View rootView) {
        // 15 slots: tagged views 0 to 12 plus the two ids registered in the static block.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 15, sIncludes, sViewsWithIds));
    }

    private RewardDetailBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Local field count 6, one observer slot per LiveData source; most of the mapped views are
        // passed to the parent.
        super(bindingComponent, rootView, 6, (ImageButton) bindings[1], (Button) bindings[11], (ImageView) bindings[4], (TextView) bindings[7], (RelativeLayout) bindings[9], (RelativeLayout) bindings[14], (ConstraintLayout) bindings[13], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8]);
        // All bits are set only until invalidateAll below replaces them with 128 and schedules the
        // first pass.
        this.dirtyFlags = -1;
        // Clears the binding tag that mapBindings used to find each mapped view.
        this.backButton.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.logoImage.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.leftContainer.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        constraintLayout.setTag((Object) null);
        ProgressBar primaryProgressBar = (ProgressBar) bindings[10];
        this.progressPrimary = primaryProgressBar;
        primaryProgressBar.setTag((Object) null);
        ProgressBar progressBar = (ProgressBar) bindings[12];
        this.progressSecondary = progressBar;
        progressBar.setTag((Object) null);
        TextView textView = (TextView) bindings[2];
        this.title = textView;
        textView.setTag((Object) null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[3];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag((Object) null);
        this.firstText.setTag((Object) null);
        this.secondText.setTag((Object) null);
        this.thirdText.setTag((Object) null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoyaltyRewardsViewModel viewModel = this.viewModel;
        String ctaText;
        String shortTitle;
        boolean visible;
        int progressCount;
        String rewardTitle;
        int buttonCount;
        DetailClickListener detailListener;
        RewardClickListener rewardListener;
        String detailImageUrl;
        Drawable drawableLiveDataGetValue;
        String description;
        Boolean enabled;
        String tnc;
        // 255 covers all eight bits, and each mask below is one LiveData bit plus 192 (64 and
        // 128). For example, a response-loading change alone gives flags 8, which passes only mask
        // 200, so just leftContainer, progressSecondary and scrollView are updated.
        if ((255 & flags) != 0) {
            // Both listeners are rebuilt together, and without a model both stay null.
            if ((flags & 192) != 0 && viewModel != null) {
                RewardClickListener ctaListener = this.ctaClickListener;
                if (ctaListener == null) {
                    ctaListener = new RewardClickListener();
                    this.ctaClickListener = ctaListener;
                }
                rewardListener = ctaListener.withViewModel(viewModel);
                DetailClickListener detailClick = this.detailClickListener;
                if (detailClick == null) {
                    detailClick = new DetailClickListener();
                    this.detailClickListener = detailClick;
                }
                detailListener = detailClick.withViewModel(viewModel);
            } else {
                detailListener = null;
                rewardListener = null;
            }
            // Stays null when mask 193 does not match; the six strings extracted from it are then
            // null, but they are applied only under that same mask.
            LoyaltyRewardsItem.Reward reward = null;
            if ((flags & 193) != 0) {
                LiveData rewardLiveData = viewModel != null ? viewModel.getSelectedReward() : null;
                updateLiveDataRegistration(0, rewardLiveData);
                if (rewardLiveData != null) {
                    reward = (LoyaltyRewardsItem.Reward) rewardLiveData.getValue();
                }
            }
            if (reward != null) {
                ctaText = reward.getCtaText();
                description = reward.getDescription();
                tnc = reward.getTnc();
                detailImageUrl = reward.getDetailImageUrl();
                rewardTitle = reward.getTitle();
                shortTitle = reward.getShortTitle();
            } else {
                shortTitle = null;
                ctaText = null;
                description = null;
                tnc = null;
                detailImageUrl = null;
                rewardTitle = null;
            }
            if ((flags & 194) != 0) {
                LiveData enabledLiveData = viewModel != null ? viewModel.getEligibleState() : null;
                updateLiveDataRegistration(1, enabledLiveData);
                enabled = enabledLiveData != null ? (Boolean) enabledLiveData.getValue() : null;
            } else {
                enabled = null;
            }
            if ((flags & 196) != 0) {
                // Slot 2 is the terms-availability LiveData, handled by onChangeEnabled.
                LiveData visibleLiveData = viewModel != null ? viewModel.getTncAvailable() : null;
                updateLiveDataRegistration(2, visibleLiveData);
                // A missing value unboxes to false, which decides titleText's visibility.
                visible = ViewDataBinding.safeUnbox(visibleLiveData != null ? (Boolean) visibleLiveData.getValue() : null);
            } else {
                visible = false;
            }
            if ((flags & 200) != 0) {
                LiveData progressCountLiveData = viewModel != null ? viewModel.getResponseLoading() : null;
                updateLiveDataRegistration(3, progressCountLiveData);
                // Unboxes null to 0; this one count drives leftContainer, progressSecondary and
                // scrollView.
                progressCount = ViewDataBinding.safeUnbox(progressCountLiveData != null ? (Integer) progressCountLiveData.getValue() : null);
            } else {
                progressCount = 0;
            }
            if ((flags & 208) != 0) {
                LiveData drawableLiveData = viewModel != null ? viewModel.getButtonText() : null;
                updateLiveDataRegistration(4, drawableLiveData);
                // The value is cast to Drawable and set on logoImage, the same view
                // loadImageUrlOrHide targets under mask 193.
                drawableLiveDataGetValue = drawableLiveData != null ? (Drawable) drawableLiveData.getValue() : null;
            } else {
                drawableLiveDataGetValue = null;
            }
            if ((flags & 224) != 0) {
                LiveData buttonCountLiveData = viewModel != null ? viewModel.getUrlLoading() : null;
                updateLiveDataRegistration(5, buttonCountLiveData);
                // Unboxes null to 0; for example a value of 1 goes to both actionButton and
                // progressPrimary through opposite visibility adapters.
                buttonCount = ViewDataBinding.safeUnbox(buttonCountLiveData != null ? (Integer) buttonCountLiveData.getValue() : null);
            } else {
                buttonCount = 0;
            }
        } else {
            detailListener = null;
            buttonCount = 0;
            rewardListener = null;
            detailImageUrl = null;
            shortTitle = null;
            ctaText = null;
            visible = false;
            progressCount = 0;
            description = null;
            rewardTitle = null;
            tnc = null;
            enabled = null;
            drawableLiveDataGetValue = null;
        }
        if ((flags & 192) != 0) {
            this.backButton.setOnClickListener(rewardListener);
            ViewBindingAdapters.setSafeClick(this.actionButton, detailListener);
        }
        if ((flags & 193) != 0) {
            // The button label comes from the reward's ctaText, and a null reward passes null.
            TextViewBindingAdapter.setText(this.actionButton, ctaText);
            ViewBindingAdapters.loadImageUrlOrHide(this.logoImage, detailImageUrl);
            TextViewBindingAdapter.setText(this.title, shortTitle);
            TextViewBindingAdapter.setText(this.firstText, description);
            TextViewBindingAdapter.setText(this.secondText, rewardTitle);
            // Terms are passed to HtmlBindingAdapter rather than set as plain text.
            HtmlBindingAdapter.setHtml(this.thirdText, tnc);
        }
        if ((224 & flags) != 0) {
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.actionButton, buttonCount);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressPrimary, buttonCount);
        }
        if ((flags & 194) != 0) {
            // enabled stays a boxed Boolean, so a null value reaches setViewEnabled unconverted.
            ViewBindingAdapters.setViewEnabled(this.actionButton, enabled);
        }
        if ((208 & flags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.logoImage, drawableLiveDataGetValue);
        }
        if ((flags & 196) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.titleText, visible);
        }
        if ((flags & 200) != 0) {
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.leftContainer, progressCount);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressSecondary, progressCount);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.scrollView, progressCount);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 128 alone, since it satisfies every mask in executeBindings.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private boolean onChangeReward(MutableLiveData<LoyaltyRewardsItem.Reward> liveData, int fieldId) {
        // Field id 0 means the value itself changed; the other five handlers follow the same rule
        // with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledState(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes LiveData rather than MutableLiveData, matching the cast for slot 2 in onFieldChange.
     */
    private boolean onChangeEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextColor(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDrawable(MutableLiveData<Drawable> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackgroundColor(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(LoyaltyRewardsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 makes the next pass re-read all six sources and rebuild both listeners.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public static class RewardClickListener implements View.OnClickListener {

        private LoyaltyRewardsViewModel viewModel;

        /**
         * Returns null for a null model so the back button gets no listener; otherwise this same
         * instance.
         */
        public RewardClickListener withViewModel(LoyaltyRewardsViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Uses the model from the most recent withViewModel call.
            this.viewModel.onBackClicked(view);
        }
    }

    public static class DetailClickListener implements View.OnClickListener {

        private LoyaltyRewardsViewModel viewModel;

        /**
         * Returns null for a null model so setSafeClick receives no listener.
         */
        public DetailClickListener withViewModel(LoyaltyRewardsViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Uses the model from the most recent withViewModel call.
            this.viewModel.onContinueClicked(view);
        }
    }
}
