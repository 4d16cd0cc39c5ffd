/*
 * Binds one reward row to a RewardViewModel held in mEntry. Each of the entry's eight LiveData is
 * registered in its own slot, and its value is written to one view; a row click goes to a
 * RewardClickListener holding the entry. setEntry and invalidateAll set the high bits of
 * mDirtyFlags, which refresh everything. A change in one registered LiveData comes back through
 * onFieldChange and sets only that slot's bit. executeBindings takes the bits under the lock,
 * reads and re-registers only the slots whose masks match, and writes only their views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.R;
import app.binding.adapters.ViewBindingAdapters;
import app.rewards.RewardViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of item_reward: one reward row of the rewards list, holding its entry: the reward's
 * picture, tag, title, short title, date, old and current price and the veil text of a reward that
 * can't be had; a tap on the row selects the reward.
 */
public class ItemRewardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Tagged view 0, the row itself; it receives the click listener.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView shortTitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView foregroundText;
    @Nullable
    protected RewardViewModel mEntry;
    /**
     * Reused between passes; setValue points it at the current entry.
     */
    private RewardClickListener mRewardClickListener;
    // Slots 0 to 7 set bits 0x1 to 0x80 (image, tag, title, short title, date, old price, price,
    // foreground text); 0x100 marks a variable change, 0x200 a full rebind
    private long mDirtyFlags = -1L;

    public ItemRewardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine tagged views: index 0 is the row, and 1 to 8 are the image, tag, title, short
        // title, date, old price, price and foreground text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field slots, one per observed LiveData, numbered as in onFieldChange and
        // observe.
        super(bindingComponent, root, 8);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.tagText = (TextView) bindings[2];
        this.tagText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.shortTitleText = (TextView) bindings[4];
        this.shortTitleText.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        this.oldPriceText = (TextView) bindings[6];
        this.oldPriceText.setTag(null);
        this.priceText = (TextView) bindings[7];
        this.priceText.setTag(null);
        this.foregroundText = (TextView) bindings[8];
        this.foregroundText.setTag(null);
        setRootTag(root);
        // Swaps the all-ones start value for 0x200, so the first pass registers every slot and
        // writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 12 is the only one accepted; any other id returns false.
        if (12 == variableId) {
            setEntry((RewardViewModel) variable);
            return true;
        }
        return false;
    }

    @Nullable
    public RewardViewModel getEntry() {
        return mEntry;
    }

    public void setEntry(@Nullable RewardViewModel entry) {
        this.mEntry = entry;
        synchronized (this) {
            // 0x100 matches every mask in executeBindings, so a new entry re-registers all eight
            // slots against its own LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 2^n; only fieldId 0, a change of the whole value, marks it stale.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Registers the LiveData in the slot and returns its value; a null entry unregisters it. */
    private Object observe(int slot, @Nullable LiveData<?> liveData) {
        // Changes of the registered LiveData reach onFieldChange only while the binding has a
        // lifecycle owner.
        updateLiveDataRegistration(slot, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed in one locked step, so a change during the writes
            // queues bits for the next pass.
            mDirtyFlags = 0L;
        }
        RewardViewModel entry = mEntry;
        String imageUrl = null;
        String tag = null;
        String title = null;
        String shortTitle = null;
        String date = null;
        CharSequence oldPrice = null;
        CharSequence price = null;
        String foreground = null;
        RewardClickListener rewardClickListener = null;

        // Each mask is 0x300 (entry or full rebind) plus the slot's own bit.
        if ((dirtyFlags & 0x301L) != 0) {
            // Example: the title LiveData changes, and onFieldChange(2, ..., 0) sets 0x4. On the
            // next pass, 0x301 & 0x4 is 0, while 0x304 & 0x4 is 4, so only the title is read and
            // written. The listener block is skipped and the row keeps its listener. With a null
            // entry, observe receives null, which unregisters the slot and yields null.
            imageUrl = (String) observe(0, entry != null ? entry.getImageUrl() : null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            tag = (String) observe(1, entry != null ? entry.getTag() : null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            title = (String) observe(2, entry != null ? entry.getTitle() : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            shortTitle = (String) observe(3, entry != null ? entry.getShortTitle() : null);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            date = (String) observe(4, entry != null ? entry.getDateText() : null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            oldPrice = (CharSequence) observe(5, entry != null ? entry.getOldPrice() : null);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            price = (CharSequence) observe(6, entry != null ? entry.getPrice() : null);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            foreground = (String) observe(7, entry != null ? entry.getForegroundText() : null);
        }
        // The listener is rebuilt only on an entry change or a full rebind. With a null entry it
        // stays null, so the row's click listener is removed.
        if ((dirtyFlags & 0x300L) != 0 && entry != null) {
            if (mRewardClickListener == null) {
                mRewardClickListener = new RewardClickListener();
            }
            rewardClickListener = mRewardClickListener.setValue(entry);
        }

        if ((dirtyFlags & 0x300L) != 0) {
            this.mboundView0.setOnClickListener(rewardClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // All values are gathered before any view is written. Each write sits under the same
            // mask as its read, so a value that was not read in this pass is never written as
            // null.
            ViewBindingAdapters.loadImageUrlOrHide(this.image, imageUrl);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, tag);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.shortTitleText, shortTitle);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, date);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.oldPriceText, oldPrice);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, price);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.foregroundText, foreground);
        }
    }

    /**
     * Holds one entry; setValue returns null for a null entry, so the row gets no listener.
     */
    public static class RewardClickListener implements View.OnClickListener {
        private RewardViewModel value;

        public RewardClickListener setValue(RewardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onRewardClick(view);
        }
    }

    @NonNull
    public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, if one exists.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_reward and returns the binding created for it. The cast
        // holds as long as that layout maps to this class.
        return (ItemRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_reward, root, attachToRoot, component);
    }
}
