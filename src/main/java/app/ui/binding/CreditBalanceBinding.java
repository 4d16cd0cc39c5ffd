/*
 * Binds a SegmentRewardsViewModel to a credit balance screen: three title texts, two
 * RecyclerViews, an action button and the inherited start image. A segment LiveData and a message
 * Integer LiveData are observed at local field slots 0 and 1; their change callbacks, and
 * setViewModel, set bits in dirtyFlags and request a rebind. executeBindings then takes and clears
 * the flags under a lock, re-reads only the sources whose masks match, and pushes the values
 * through ViewBindingAdapters. The constructor maps the views and calls invalidateAll so the first
 * pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.segment.SegmentRewardsViewModel;

import java.util.List;

import my.com.selmezo.hotlink.model.CreditBalance;

public class CreditBalanceBinding extends MainContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views without binding expressions to slots 8 to 11 of the bindings array,
     * after the tagged views in slots 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created on the first pass that has a view model, then reused; withViewModel points it at the
     * current model.
     */
    private CreditBalanceClickListener clickListener;

    // Bits 1 and 2 mark the observed LiveData, 4 the view model, 8 a full rebind.
    private long dirtyFlags;

    private final Button actionButton;

    private final RecyclerView informationList;

    private final RecyclerView itemList;

    private final ConstraintLayout rootLayout;

    private final TextView title01;

    private final TextView title02;

    private final TextView title03;

    /**
     * Slot indexes match the updateLiveDataRegistration calls in executeBindings: 0 is the segment
     * LiveData and 1 the message LiveData; any other index returns false.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        if (index != 0) {
            if (index != 1) {
                return false;
            }
            return onChangeIntegerLiveData((MutableLiveData) object, fieldId);
        }
        return onChangeSegmentLiveData((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int fieldId, Object data) {
        // Accepts only variable id 12, the same id setViewModel passes to notifyPropertyChanged;
        // other ids return false.
        if (12 != fieldId) {
            return false;
        }
        setViewModel((SegmentRewardsViewModel) data);
        return true;
    }

    static {
        sViewsWithIds.put(ResourceIds.balanceLayout, 8);
        sViewsWithIds.put(ResourceIds.balanceImage, 9);
        sViewsWithIds.put(ResourceIds.balanceScroll, 10);
        sViewsWithIds.put(ResourceIds.balanceContent, 11);
    }

    public CreditBalanceBinding(DataBindingComponent bindingComponent, View rootView) {
        // 12 is the size of the bindings array: tagged views fill slots 0 to 7 and the ids
        // registered in the static block fill 8 to 11.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 12, sIncludes, sViewsWithIds));
    }

    private CreditBalanceBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Passes 2 as the local field count, one observer slot per LiveData; slots 8, 11, 10, 1
        // and 9 become the parent's views.
        super(bindingComponent, rootView, 2, (ConstraintLayout) bindings[8], (LinearLayout) bindings[11], (NestedScrollView) bindings[10], (ImageView) bindings[1], (ImageView) bindings[9]);
        // All bits are set only until invalidateAll below replaces them with the full-rebind bit 8
        // and schedules the first pass.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Removes the binding tag that mapBindings used to locate this view; the same is done for
        // each mapped view below.
        constraintLayout.setTag((Object) null);
        TextView textView = (TextView) bindings[2];
        this.title01 = textView;
        textView.setTag((Object) null);
        TextView secondTextView = (TextView) bindings[3];
        this.title02 = secondTextView;
        secondTextView.setTag((Object) null);
        TextView thirdTextView = (TextView) bindings[4];
        this.title03 = thirdTextView;
        thirdTextView.setTag((Object) null);
        RecyclerView recyclerView = (RecyclerView) bindings[5];
        this.informationList = recyclerView;
        recyclerView.setTag((Object) null);
        RecyclerView itemRecyclerView = (RecyclerView) bindings[6];
        this.itemList = itemRecyclerView;
        itemRecyclerView.setTag((Object) null);
        Button button = (Button) bindings[7];
        this.actionButton = button;
        button.setTag((Object) null);
        this.imageStart.setTag((Object) null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer messageLiveDataGetValue = null;
        CreditBalanceClickListener creditBalanceClickListener = null;
        List<CreditBalance.Segment.Information> information = null;
        List<CreditBalance.Segment.Item> items = null;
        String title01Value = null;
        String title02Value = null;
        String title03Value = null;
        CreditBalance.Segment segmentLiveDataGetValue;
        SegmentRewardsViewModel viewModel = this.viewModel;
        // 15 covers all four bits; each mask below is one LiveData bit plus 4 and 8. For example,
        // a segment change alone gives flags 1, which passes 13 but not 12 or 14, so only the
        // titles and lists are rebound.
        if ((15 & flags) != 0) {
            if ((flags & 12) != 0 && viewModel != null) {
                // Without a view model this block is skipped and setSafeClick later receives a
                // null listener.
                CreditBalanceClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new CreditBalanceClickListener();
                    this.clickListener = listener;
                }
                creditBalanceClickListener = listener.withViewModel(viewModel);
            }
            if ((flags & 13) != 0) {
                LiveData segmentLiveData = viewModel != null ? viewModel.getSegmentLiveData() : null;
                // Registering on every matching pass moves the observer to the current model's
                // LiveData; a null argument drops the old observation.
                updateLiveDataRegistration(0, segmentLiveData);
                if (segmentLiveData != null) {
                    segmentLiveDataGetValue = (CreditBalance.Segment) segmentLiveData.getValue();
                } else {
                    segmentLiveDataGetValue = null;
                }
                // A null segment leaves all five values null, and those nulls are still passed to
                // the views below.
                if (segmentLiveDataGetValue != null) {
                    information = segmentLiveDataGetValue.getInformation();
                    title01Value = segmentLiveDataGetValue.getTitle01();
                    title02Value = segmentLiveDataGetValue.getTitle02();
                    title03Value = segmentLiveDataGetValue.getTitle03();
                    items = segmentLiveDataGetValue.getItems();
                }
            }
            if ((flags & 14) != 0) {
                LiveData integerLiveData = viewModel != null ? viewModel.getMessageLiveData() : null;
                updateLiveDataRegistration(1, integerLiveData);
                if (integerLiveData != null) {
                    messageLiveDataGetValue = (Integer) integerLiveData.getValue();
                }
            }
        }
        if ((13 & flags) != 0) {
            ViewBindingAdapters.setTextAndVisibilityString(this.title01, title01Value);
            ViewBindingAdapters.setTextAndVisibilityString(this.title02, title02Value);
            ViewBindingAdapters.setTextAndVisibilityString(this.title03, title03Value);
            ViewBindingAdapters.setPlanListAdapterD(this.informationList, information);
            ViewBindingAdapters.setPlanListAdapterH(this.itemList, items);
        }
        if ((flags & 12) != 0) {
            ViewBindingAdapters.setSafeClick(this.actionButton, creditBalanceClickListener);
        }
        if ((flags & 14) != 0) {
            // The message value may be null when there is no model or no value; it is passed
            // unchanged.
            ViewBindingAdapters.setDrawableResource(this.imageStart, messageLiveDataGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because bit 8 alone satisfies every mask in
            // executeBindings.
            this.dirtyFlags = 8;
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

    private boolean onChangeSegmentLiveData(MutableLiveData<CreditBalance.Segment> mutableLiveData, int fieldId) {
        // Field id 0 means the LiveData value itself changed; other ids are not tracked and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIntegerLiveData(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SegmentRewardsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read both LiveData sources and rebuild the click
            // listener for the new model.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public static class CreditBalanceClickListener implements View.OnClickListener {

        private SegmentRewardsViewModel viewModel;

        /**
         * Returns null for a null model so the button gets no listener; otherwise returns this
         * same instance.
         */
        public CreditBalanceClickListener withViewModel(SegmentRewardsViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Forwards each click to the model stored by the most recent withViewModel call.
            this.viewModel.onOkayClick(view);
        }
    }
}
