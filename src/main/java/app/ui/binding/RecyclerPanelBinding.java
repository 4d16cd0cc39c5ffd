/*
 * Binds an inbox list panel to an InboxViewModel. One observed LiveData holds the message list,
 * which drives a progress bar, an empty-state footer and the RecyclerView, and the base class's
 * back button gets a click forwarder. The dirty bits are 0x1 for the list, 0x2 for the view model
 * and 0x4 for a full rebind. executeBindings adds 0x8 or 0x10 on its local copy to record whether
 * the list is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import inbox.InboxViewModel;
import app.resources2.ResourceIds;

import java.util.List;

public class RecyclerPanelBinding extends ToolbarBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expressions. The map puts the header container and title
     * into slots 5 and 6 of the bindings array, where the constructor hands them to the base
     * class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.headerContainer, 5);
        sViewsWithIds.put(ResourceIds.headerTitle, 6);
    }

    @NonNull
    private final RelativeLayout container2;

    @NonNull
    private final ProgressBar progress;

    @NonNull
    private final LinearLayout footer;

    @NonNull
    private final RecyclerView list;

    /**
     * Pending-change mask, read and written only under this instance's monitor.
     */
    private long dirtyFlags;
    private RowClickListener itemClickHandler;

    /**
     * mapBindings returns 7 views: slot 0 is the root, slots 1 to 4 are tagged views, and slots 5
     * and 6 come from the id map.
     */
    public RecyclerPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RecyclerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the count of observable local fields, and only the list LiveData is
        // observed.
        super(bindingComponent, root, 1, (ImageButton) bindings[1], (RelativeLayout) bindings[5], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.backButton.setTag(null);
        this.container2 = (RelativeLayout) bindings[0];
        this.container2.setTag(null);
        this.progress = (ProgressBar) bindings[2];
        this.progress.setTag(null);
        this.footer = (LinearLayout) bindings[3];
        this.footer.setTag(null);
        this.list = (RecyclerView) bindings[4];
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 is the whole-value change; it sets 0x1 so the list is re-read on the next pass.
     */
    private boolean onChangeItems(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x00000001L;
            }
            return true;
        }
        return false;
    }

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
     * Replaces pending bits with 0x4, which both guard masks, 6 and 7, contain.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x00000004L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItems((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (12 == variableId) {
            setViewModel((InboxViewModel) object);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable InboxViewModel inboxViewModel) {
        this.viewModel = inboxViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x00000002L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Runs one binding pass over the list-driven views and the back button.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing under the lock keeps a change that arrives mid-pass for the
            // following pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        InboxViewModel inboxViewModel = this.viewModel;
        // The mask 7 means the list, the view model or a full rebind changed, and every view below
        // depends on the list.
        long itemsDirty = dirty & 7L;
        boolean listEmpty = true;
        List items = null;
        boolean emptyVisible = false;
        RowClickListener rowClickListener;
        boolean hasItems;
        boolean loading;
        if (itemsDirty != 0L) {
            // The listener is only built on a view-model or full rebind with a non-null view
            // model; otherwise it is null.
            if ((dirty & 6L) != 0L && inboxViewModel != null) {
                RowClickListener handler = this.itemClickHandler;
                if (handler == null) {
                    handler = new RowClickListener();
                    this.itemClickHandler = handler;
                }
                rowClickListener = handler.bind(inboxViewModel);
            } else {
                rowClickListener = null;
            }
            LiveData inboxMsgListData;
            if (inboxViewModel != null) {
                inboxMsgListData = inboxViewModel.getInboxMsgListData();
            } else {
                inboxMsgListData = null;
            }
            updateLiveDataRegistration(0, inboxMsgListData);
            if (inboxMsgListData != null) {
                items = (List) inboxMsgListData.getValue();
            }
            // A null list counts as loading, so the progress bar is visible and the footer stays
            // hidden.
            hasItems = items != null;
            loading = items == null;
            if (itemsDirty != 0L) {
                if (hasItems) {
                    dirty |= 0x10L;
                } else {
                    dirty |= 8L;
                }
            }
        } else {
            rowClickListener = null;
            hasItems = false;
            loading = false;
        }
        // listEmpty stays true only when the list is non-null (bit 0x10) and has size 0. For
        // example, an empty list gives hasItems true and emptyVisible true, so the footer shows
        // and the progress bar hides. A list of 3 items hides both.
        if ((0x10L & dirty) == 0L || (items != null ? items.size() : 0) != 0) {
            listEmpty = false;
        }
        long bindDirty = 7L & dirty;
        if (bindDirty != 0L && hasItems) {
            emptyVisible = listEmpty;
        }
        // The back button is only touched on view-model or full rebinds, so a list-only change
        // does not reset its listener to null.
        if ((dirty & 6L) != 0L) {
            this.backButton.setOnClickListener(rowClickListener);
        }
        if (bindDirty != 0L) {
            ViewBindingAdapters.setVisibleOrGone(this.progress, loading);
            ViewBindingAdapters.setVisibleOrGone(this.footer, emptyVisible);
            ViewBindingAdapters.setInboxItems(this.list, items, inboxViewModel);
        }
    }

    /**
     * Forwards back-button clicks to the bound view model's onBackClick. bind returns null for a
     * null model, so no listener is set.
     */
    public static class RowClickListener implements View.OnClickListener {
        private InboxViewModel value;

        public RowClickListener bind(InboxViewModel value) {
            this.value = value;
            if (this.value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onBackClick(view);
        }
    }
}
