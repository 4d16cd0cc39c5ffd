/*
 * Binds a RowViewModel to a row made of a LinearLayout and two TextViews. The title shows
 * getNameText, the subtitle shows getAddressText, and taps and long presses on the row go to the
 * model. LiveData callbacks (through onFieldChange), setItem and invalidateAll only record bits in
 * dirtyFlags. executeBindings later takes and clears those bits under the object lock, rereads
 * what they cover and writes only the views whose masks match. Both LiveData are observed as local
 * fields 0 and 1 and are re-registered on each relevant pass, so observation follows whichever
 * item is current.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ralvoVel.RowViewModel;

public class ActionRowBinding2 extends SimpleItemBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rowLayout;

    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    private ClickHandler clickAction;
    private LongClickHandler longClickAction;
    /**
     * Pending-change bits: 0x1 means the title LiveData changed, 0x2 the subtitle LiveData
     * changed, 0x4 the item was replaced and 0x8 rebind everything. The field starts as -1, with
     * every bit set, until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;

    public ActionRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array, one slot per bound view; there are no included layouts
        // and no id-only views, so every slot is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActionRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The count 2 reserves local observed-field slots 0 and 1, used by the title and subtitle
        // LiveData.
        super(bindingComponent, root, 2);
        this.rowLayout = (LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes every view, with nulls if no item has been set yet.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x8 alone is inside every mask executeBindings
                // tests (0xf, 0xc, 0xd and 0xe), so earlier bits add nothing.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the observed LiveData that fired; returning true tells the base class
        // the change counts, so it schedules a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData itemTitle, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the title dirty; any
        // other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData itemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and the cast requires a RowViewModel or null; any other
        // id returns false, so the caller knows nothing was set.
        if (12 == variableId) {
            setItem((RowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RowViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x4 falls in the listener mask 0xc and in both text masks, so a new item refreshes
            // the listeners, both texts and both LiveData registrations.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing in one locked step means a change that arrives while views are
        // being written sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RowViewModel item = this.item;
        ClickHandler androidViewViewOnClickListenerItem = null;
        java.lang.String itemTitleGetValue = null;
        LongClickHandler androidViewViewOnLongClickListenerItem = null;
        java.lang.String itemSubtitleGetValue = null;

        // Worked example: a title update leaves dirtyFlags at 0x1. 0x1 & 0xd is non-zero, so the
        // title is reread, while 0x1 & 0xc and 0x1 & 0xe are zero, so the listeners and subtitle
        // are left untouched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                if (item != null) {
                    // read item::onOpenClick
                    androidViewViewOnClickListenerItem = ((clickAction == null) ? (clickAction = new ClickHandler()) : clickAction).setItem(item);
                    // read item::onDirectionsLongClick
                    androidViewViewOnLongClickListenerItem = ((longClickAction == null) ? (longClickAction = new LongClickHandler()) : longClickAction).setItem(item);
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String>  title = null;

                    if (item != null) {
                        // read item::getNameText
                        title = item.getNameText();
                    }
                    // Swaps what slot 0 observes for the current item's LiveData, or drops the
                    // observation when title is null, so a replaced item's old LiveData stops
                    // marking this row dirty.
                    updateLiveDataRegistration(0, title);


                if (title != null) {
                    // read item::getNameText.getValue()
                    itemTitleGetValue = title.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String>  subtitle = null;

                    if (item != null) {
                        // read item::getAddressText
                        subtitle = item.getAddressText();
                    }
                    updateLiveDataRegistration(1, subtitle);


                if (subtitle != null) {
                    // read item::getAddressText.getValue()
                    itemSubtitleGetValue = subtitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.rowLayout.setOnClickListener(androidViewViewOnClickListenerItem);
            this.rowLayout.setOnLongClickListener(androidViewViewOnLongClickListenerItem);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener {
        private RowViewModel item;
        public ClickHandler setItem(RowViewModel value) {
            this.item = value;
            // A null model yields a null listener, so the row's listener is removed rather than
            // replaced by a handler with no model.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.item.onOpenClick(arg0);
        }
    }
    public static class LongClickHandler implements View.OnLongClickListener {
        private RowViewModel item;
        public LongClickHandler setItem(RowViewModel value) {
            this.item = value;
            return (value == null) ? null : this;
        }

        @Override
        public boolean onLongClick(android.view.View arg0) {
            // The model's boolean is returned as the long-click result, which the framework reads
            // as whether the press was consumed.
            return this.item.onDirectionsLongClick(arg0);
        }
    }
}
