/*
 * Binds an ItemHandler to a list row: four rows get click listeners that forward to the handler,
 * and a title text follows the handler's title LiveData. dirtyFlags holds three bits: the title
 * LiveData, the handler variable and a full invalidation. setItemHandler and onFieldChange set
 * bits, and executeBindings clears them, rebuilding listeners only when the handler or everything
 * changed, and rereading the title on any dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import actions.ItemHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class ListItemBinding10 extends SimpleBinding2
{


    private static final ViewDataBinding.IncludedLayouts sIncludes = (ViewDataBinding.IncludedLayouts)null;
    /**
     * Null because no views are located by id; all six are found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final RelativeLayout openRow;
    private final RelativeLayout shareRow;
    private final RelativeLayout editRow;
    private final RelativeLayout deleteRow;
    private final TextView titleText;
    private OnOpenClickListener openListener;
    private OnEditClickListener editListener;
    private OnShareClickListener shareListener;
    private OnDeleteClickListener deleteListener;
    /**
     * Bits: 0x1 is the title LiveData (local field 0), 0x2 is the item handler and 0x4 is full
     * invalidation; guarded by synchronized(this).
     */
    private long dirtyFlags;

    public ListItemBinding10(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // Every bit set first; invalidateAll at the end of this constructor replaces it with 0x4,
        // which still passes both 0x6 and 0x7.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.openRow = (RelativeLayout) bindings[1];
        this.openRow.setTag((Object)null);
        this.shareRow = (RelativeLayout) bindings[2];
        this.shareRow.setTag((Object)null);
        this.editRow = (RelativeLayout) bindings[3];
        this.editRow.setTag((Object)null);
        this.deleteRow = (RelativeLayout) bindings[4];
        this.deleteRow.setTag((Object)null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField0(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // Only fieldId 0 counts; setting 0x1 makes the next pass reread the title without touching
        // the listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the item handler; any other id returns false.
        if (12 == variableId) {
            setItemHandler((ItemHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemHandler(ItemHandler ItemHandler) {
        // Stored in the inherited field and marked with 0x2; no equality check, so the same
        // handler rebinds everything again.
        this.itemHandler = ItemHandler;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemHandler handler = this.itemHandler;
        OnEditClickListener itemHandlerOnEditClick = null;
        OnDeleteClickListener itemHandlerOnDeleteClick = null;
        androidx.lifecycle.LiveData itemHandlerTitleData = null;
        OnShareClickListener itemHandlerOnShareClick = null;
        OnOpenClickListener itemHandlerOnOpenClick = null;
        java.lang.String itemHandlerTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 means a new handler or invalidation; a title-only change (0x1) leaves the
            // listeners as they are.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (handler != null) {
                        // read itemHandler::onOpenClick
                        itemHandlerOnOpenClick = (((openListener == null) ? (openListener = new OnOpenClickListener()) : openListener)).setValue(handler);
                        // read itemHandler::onEditClick
                        itemHandlerOnEditClick = (((editListener == null) ? (editListener = new OnEditClickListener()) : editListener)).setValue(handler);
                        // read itemHandler::onShareClick
                        itemHandlerOnShareClick = (((shareListener == null) ? (shareListener = new OnShareClickListener()) : shareListener)).setValue(handler);
                        // read itemHandler::onDeleteClick
                        itemHandlerOnDeleteClick = (((deleteListener == null) ? (deleteListener = new OnDeleteClickListener()) : deleteListener)).setValue(handler);
                    }
            }
            // This read sits under 0x7, not 0x6, so a title LiveData change alone still refetches
            // and re-registers it.
            if (handler != null) {
                // read itemHandler.title
                itemHandlerTitleData = handler.getTitle();
            }
            // A null handler registers null, dropping any observer on a previous handler's title.
            updateLiveDataRegistration(0, itemHandlerTitleData);


            if (itemHandlerTitleData != null) {
                // read itemHandler.title.getValue()
                itemHandlerTitle = (java.lang.String) itemHandlerTitleData.getValue();
            }
        }
        // With a null handler every listener is null here, so the rows lose their click handlers.
        if ((dirtyFlags & 0x6L) != 0) {

            this.openRow.setOnClickListener(itemHandlerOnOpenClick);
            this.shareRow.setOnClickListener(itemHandlerOnShareClick);
            this.editRow.setOnClickListener(itemHandlerOnEditClick);
            this.deleteRow.setOnClickListener(itemHandlerOnDeleteClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing LiveData or null value sets null text on the title.
            TextViewBindingAdapter.setText(this.titleText, itemHandlerTitle);
        }
    }
    // Listener Stub Implementations

    public static class OnOpenClickListener implements View.OnClickListener{
        private ItemHandler value;
        /**
         * Returns null for a null handler so no listener is attached; otherwise returns this
         * reused instance.
         */
        public OnOpenClickListener setValue(ItemHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // value is non-null whenever executeBindings attached this listener.
            this.value.onOpenClick(view);
        }
    }
    public static class OnShareClickListener implements View.OnClickListener{
        private ItemHandler value;
        public OnShareClickListener setValue(ItemHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onShareClick(view);
        }
    }
    public static class OnEditClickListener implements View.OnClickListener{
        private ItemHandler value;
        public OnEditClickListener setValue(ItemHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onEditClick(view);
        }
    }
    public static class OnDeleteClickListener implements View.OnClickListener{
        private ItemHandler value;
        public OnDeleteClickListener setValue(ItemHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onDeleteClick(view);
        }
    }
    // End Listener Stub Implementations

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the three bits is still set.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x4 alone triggers every block in executeBindings.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = null;

    }


}
