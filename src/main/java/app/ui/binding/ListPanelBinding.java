/*
 * Binds a NextBillViewModel to a panel with a header RelativeLayout and a RecyclerView, plus a
 * title TextView found by id and handed to the superclass. Two LiveData slots are observed: slot
 * 0, the details list, feeds setCollapsibleAdapter on the RecyclerView, and slot 1, the
 * has-details flag, drives the header's visibility. A value change marks a dirty bit, and
 * executeBindings re-reads and applies only the group whose mask matches; the view-model and
 * full-rebind bits refresh both groups.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.list.NextBillViewModel;
import app.resources2.ResourceIds;
import app.binding.adapters.ViewBindingAdapters;

import java.util.List;

public class ListPanelBinding extends TextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by id; the view with ResourceIds.panelTitle lands at index 3
        // of the four-slot bindings array.
        sViewsWithIds.put(ResourceIds.panelTitle, 3);
    }

    private final RelativeLayout mRoot;
    private final RelativeLayout mHeader;
    private final RecyclerView mList;
    // Bits 0x1-0x2 track the observed LiveData fields, 0x4 the view model, 0x8 a full rebind.
    private long mDirtyFlags = -1;

    public ListPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListPanelBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 is the number of observed LiveData slots. bindings[3], the id-mapped title, goes
        // to the superclass and, unlike indexes 0 to 2, has its tag left as is here.
        super(bindingComponent, root, 2, (TextView) bindings[3]);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mHeader = (RelativeLayout) bindings[1];
        this.mHeader.setTag(null);
        this.mList = (RecyclerView) bindings[2];
        this.mList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 1, the has-details flag, marks 0x2; only fieldId 0, a LiveData value change, counts.
     */
    private boolean onChangeModelField1(final MutableLiveData model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the details list, marks 0x1.
     */
    private boolean onChangeModelField0(final MutableLiveData model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Any slot other than 0 or 1 returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeModelField0((MutableLiveData) object, fieldId);
            case 1:
                return onChangeModelField1((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 12 is bound, and its value must be a NextBillViewModel or the cast
        // throws.
        boolean variableSet = true;
        switch (variableId) {
            case 12: {
                setViewModel((NextBillViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NextBillViewModel in_viewModel) {
        this.viewModel = in_viewModel;
        synchronized (this) {
            // 0x4 is in both masks of executeBindings, so a new or null view model refreshes the
            // header and the list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so changes made during binding wait for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NextBillViewModel viewModel = this.viewModel;
        boolean msisdnHeader = false;
        List dataMsisdnDetails = null;

        // 0xF is any stored bit. 0xD is the list group (0x1 with 0x4 and 0x8) and 0xE the header
        // group (0x2 with 0x4 and 0x8); for example, a has-details change sets 0x2, so only the
        // header block runs and the list adapter is left alone.
        if ((dirtyFlags & 0xFL) != 0) {
            if ((dirtyFlags & 0xDL) != 0) {
                LiveData<?> msisdnDetailsData;
                if (viewModel != null) {
                    msisdnDetailsData = viewModel.getMsisdnDetails();
                } else {
                    msisdnDetailsData = null;
                }
                // Registering null when there is no view model detaches slot 0.
                updateLiveDataRegistration(0, msisdnDetailsData);
                if (msisdnDetailsData != null) {
                    dataMsisdnDetails = (List) msisdnDetailsData.getValue();
                } else {
                    dataMsisdnDetails = null;
                }
            } else {
                dataMsisdnDetails = null;
            }

            if ((dirtyFlags & 0xEL) != 0) {
                LiveData<?> msisdnHeaderData;
                if (viewModel != null) {
                    msisdnHeaderData = viewModel.getHasMsisdnDetails();
                } else {
                    msisdnHeaderData = null;
                }
                updateLiveDataRegistration(1, msisdnHeaderData);
                // A null flag or missing LiveData unboxes to false.
                msisdnHeader = ViewDataBinding.safeUnbox(msisdnHeaderData != null ? (Boolean) msisdnHeaderData.getValue() : null);
            }
        }

        if ((dirtyFlags & 0xEL) != 0) {
            // msisdnHeader keeps its false default when its block is skipped, but this call shares
            // the same guard, so that default is never applied.
            ViewBindingAdapters.setVisibilityFromBool(mHeader, msisdnHeader);
        }
        if ((dirtyFlags & 0xDL) != 0) {
            ViewBindingAdapters.setCollapsibleAdapter(mList, dataMsisdnDetails);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting drops per-field bits without loss, because 0x8 is in both masks.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
