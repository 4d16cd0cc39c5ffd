/*
 * Binds a RewardViewModel entry to a card layout of eight view fields plus the inherited avatar
 * image, observing ten of the entry's LiveData values. Each observed LiveData and the entry
 * variable own one bit in pendingDirtyFlags. setEntry and the LiveData callbacks set bits and
 * request a rebind. executeBindings later takes the bits, reads only the values whose bits are set
 * and pushes them to the matching views. One click listener object is created on first use and
 * rebound to each new entry.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.ResourceIds;
import app.rewards.RewardViewModel;

public class CardItemBinding9 extends ShapeImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_BINDING_COMPONENT = null; // includes
    /**
     * Gives the two LinearLayout ids the binding slots 9 and 10, so mapBindings puts those views
     * at those indexes and the constructor can pass them to the superclass.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(ResourceIds.secondLinearLayout, 9);
        VIEW_IDS.put(ResourceIds.firstLinearLayout, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView badgeView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final ImageView imageView;
    // variables
    @Nullable
    private ClickListener clickListener;

    // one bit per observed LiveData (0x1..0x200), 0x400 for the entry variable, 0x800 for invalidateAll
    private long pendingDirtyFlags = -1L;

    public CardItemBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 11-slot array of views; slots 9 and 10 are the ones placed
        // through VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, NO_BINDING_COMPONENT, VIEW_IDS));
    }

    private CardItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 10 sizes the observer table to the ten LiveData slots, 0 to 9, that
        // executeBindings registers.
        super(bindingComponent, root, 10
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (ShapeableImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings matched on to find this view; every
        // bound view gets the same treatment below.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.badgeView = (TextView) bindings[4];
        this.badgeView.setTag(null);
        this.descriptionView = (TextView) bindings[5];
        this.descriptionView.setTag(null);
        this.priceView = (TextView) bindings[6];
        this.priceView.setTag(null);
        this.dateView = (TextView) bindings[7];
        this.dateView.setTag(null);
        this.imageView = (ImageView) bindings[8];
        this.imageView.setTag(null);
        this.avatar.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // Starting with the invalidateAll bit makes the first executeBindings pass write every
        // view, even before an entry is set.
        invalidateAll();
    }

    /**
     * Rebinds all {@code BindingAdapters} in the layout.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the same lock the change callbacks use. A change
        // that arrives while views are being written sets a fresh bit for another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = pendingDirtyFlags;
            pendingDirtyFlags = 0L;
        }
        // The entry is read once into a local, so every block of this pass works on the same
        // object.
        RewardViewModel entry = this.entry;
        String labelLive = null;
        LiveData tagLive = null;
        LiveData descLive = null;
        Spannable oldPriceLive = null;
        LiveData dateLive = null;
        Spannable priceSpan = null;
        LiveData imageUrlLive = null;
        String imageUrl = null;
        LiveData actionLive = null;
        Boolean showPersonalizeButton = null;
        boolean gone = false;
        int statusIm = 0;
        ClickListener boundClickListener = null;
        boolean statusGone = false;
        LiveData statusDrawableLive = null;
        Drawable statusLive = null;
        LiveData subtitleTextLive = null;
        String subtitleText = null;
        LiveData titleTextLive = null;
        String titleText = null;
        LiveData descTextLive = null;
        String descText = null;
        LiveData badgeLive = null;
        int badgeRes = 0;
        // 0xfff covers all twelve bits. Each block below tests its own LiveData bit together with
        // 0xc00 (entry or invalidateAll), so a new entry rereads every value while a single
        // LiveData change rereads only its own. Example: the price LiveData firing sets 0x4, which
        // matches only 0xc04, so only dateView is touched.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                if (entry != null) {
                    tagLive = entry.getTag();
                }
                // Slot 0 now observes the entry's tag LiveData, so its changes come back through
                // onFieldChange index 0 as bit 0x1. With a null entry, null is registered, which
                // drops the observer left from the previous entry.
                updateLiveDataRegistration(0, tagLive);
                if (tagLive != null) {
                    labelLive = (String) tagLive.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (entry != null) {
                    descLive = entry.getOldPrice();
                }
                updateLiveDataRegistration(1, descLive);
                if (descLive != null) {
                    oldPriceLive = (Spannable) descLive.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (entry != null) {
                    dateLive = entry.getPrice();
                }
                updateLiveDataRegistration(2, dateLive);
                if (dateLive != null) {
                    priceSpan = (Spannable) dateLive.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (entry != null) {
                    imageUrlLive = entry.getImageUrl();
                }
                updateLiveDataRegistration(3, imageUrlLive);
                if (imageUrlLive != null) {
                    imageUrl = (String) imageUrlLive.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (entry != null) {
                    actionLive = entry.getShowFakePersonalizeButton();
                }
                updateLiveDataRegistration(4, actionLive);
                if (actionLive != null) {
                    showPersonalizeButton = (Boolean) actionLive.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing value gives gone = true
                // and a stored true gives gone = false.
                gone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(showPersonalizeButton));
            }
            // These values come straight from the entry rather than from LiveData, so they refresh
            // only when the entry is set or everything is invalidated. For a null entry this block
            // is skipped, leaving 0, false and a null listener.
            if ((dirtyFlags & 0xc00L) != 0 && entry != null) {
                statusIm = entry.getBackgroundRes();
                ClickListener entryJavaLangObjectNullClickListener = clickListener;
                if (clickListener == null) {
                    entryJavaLangObjectNullClickListener = new ClickListener();
                    clickListener = entryJavaLangObjectNullClickListener;
                }
                // bindListener returns null only for a null view model. The entry is non-null
                // here, so the cached listener itself comes back, now pointing at this entry.
                boundClickListener = entryJavaLangObjectNullClickListener.bindListener(entry);
                statusGone = entry.isSaved();
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (entry != null) {
                    statusDrawableLive = entry.getForegroundLabel();
                }
                updateLiveDataRegistration(5, statusDrawableLive);
                if (statusDrawableLive != null) {
                    statusLive = (Drawable) statusDrawableLive.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (entry != null) {
                    subtitleTextLive = entry.getTitle();
                }
                updateLiveDataRegistration(6, subtitleTextLive);
                if (subtitleTextLive != null) {
                    subtitleText = (String) subtitleTextLive.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (entry != null) {
                    titleTextLive = entry.getForegroundText();
                }
                updateLiveDataRegistration(7, titleTextLive);
                if (titleTextLive != null) {
                    titleText = (String) titleTextLive.getValue();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                if (entry != null) {
                    descTextLive = entry.getDesc();
                }
                updateLiveDataRegistration(8, descTextLive);
                if (descTextLive != null) {
                    descText = (String) descTextLive.getValue();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                if (entry != null) {
                    badgeLive = entry.getTagBackground();
                }
                updateLiveDataRegistration(9, badgeLive);
                // A missing Integer unboxes to 0, and setBackgroundResource(0) then removes the
                // badge background.
                badgeRes = ViewDataBinding.safeUnbox(badgeLive != null ? (Integer) badgeLive.getValue() : null);
            }
        }
        // Each apply block uses exactly the mask of the block that computed its value. A local not
        // computed on this pass, still null or 0, is therefore never written to a view.
        if ((dirtyFlags & 0xc00L) != 0) {
            ViewBindingAdapters.setSafeClick(this.rootLayout, boundClickListener);
            ViewBindingAdapters.setDrawableResource(this.imageView, statusIm);
            ViewBindingAdapters.setImageVisibility(this.imageView, statusGone);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.rootLayout, gone);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.badgeView.setBackgroundResource(badgeRes);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // badgeView takes its text here and its background above under different bits, so
            // either one can change on its own.
            ViewBindingAdapters.setTextAndVisibilityString(this.badgeView, labelLive);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            ViewBindingAdapters.setTextAndVisibility(this.priceView, oldPriceLive);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ViewBindingAdapters.setTextAndVisibility(this.dateView, priceSpan);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The avatar gets its foreground from slot 5 and its image from slot 3, and each is
            // updated only under its own bit.
            ViewBindingAdapters.setForegroundDrawable(this.avatar, statusLive);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            ViewBindingAdapters.loadImageUrlOrHide(this.avatar, imageUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported whenever any bit is set, including the invalidateAll bit
            // left by the constructor.
            if (pendingDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of ORing into them, because 0x800 alone matches
            // every block mask in executeBindings.
            pendingDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Routes an observed LiveData change by its registration slot: slot n sets bit 1 << n.
        // Example: slot 3, the image URL, sets 0x8. Go by the bit each helper sets rather than by
        // its name. An unknown slot returns false and nothing is rebound.
        switch (index) {
            case 0:
                return onChangeLabelLive((MutableLiveData) object, fieldId);
            case 1:
                return onChangeDescLive((MutableLiveData) object, fieldId);
            case 2:
                return onChangeDateLive((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSubtitleLive((MutableLiveData) object, fieldId);
            case 4:
                return onChangeActionLive((MutableLiveData) object, fieldId);
            case 5:
                return onChangeStatusLive((MutableLiveData) object, fieldId);
            case 6:
                return onChangePriceLive((MutableLiveData) object, fieldId);
            case 7:
                return onChangeImageLive((MutableLiveData) object, fieldId);
            case 8:
                return onChangeTitleLive((MutableLiveData) object, fieldId);
            case 9:
                return onChangeBadgeLive((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLabelLive(MutableLiveData liveData, int fieldId) {
        // Field id 0 is the whole-value signal a LiveData observer sends. Returning true makes
        // ViewDataBinding schedule executeBindings, which rereads slot 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescLive(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateLive(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleLive(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionLive(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusLive(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceLive(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImageLive(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLive(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBadgeLive(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 belongs to this layout. Any other id returns false, so the caller
        // knows it was not applied.
        if (12 == variableId) {
            setEntry((RewardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntry(@Nullable RewardViewModel Entry) {
        // Setting 0x400 matches every block mask. The next pass rereads all ten LiveData values
        // and moves every registration to the new entry's LiveData objects.
        this.entry = Entry;
        synchronized (this) {
            pendingDirtyFlags |= 0x400L;
        }
        // notifyPropertyChanged tells listeners of this binding that variable 12 changed, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /* Container for listener and viewModel data */
    public static class ClickListener implements View.OnClickListener {
        private RewardViewModel viewModel;

        /**
         * Stores the view model and returns this listener, or null for a null view model so that
         * no click handler gets attached.
         */
        public ClickListener bindListener(RewardViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Uses whatever view model bindListener last stored. The listener is attached only
            // when that value was non-null.
            viewModel.onRewardClick(view);
        }
    }
}
