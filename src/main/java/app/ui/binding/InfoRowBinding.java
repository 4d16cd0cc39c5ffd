/*
 * Binds a three-view header row to an FnfHeaderViewModel through three observed LiveData values.
 * counterSettingHeader fills the title text, emptyListHeader fills the subtitle text, and the
 * noData flag sets the subtitle's visibility. Bits 0x1, 0x2 and 0x4 mark those LiveData, 0x8 a new
 * model and 0x10 a full rebind. executeBindings re-reads and rewrites only the values whose bits,
 * or the model or full bits, are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import fnf.FnfHeaderViewModel;

public class InfoRowBinding extends ListItemBinding4 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView titleText;

    private  long dirtyFlags = 0xffffffffffffffffL;

    public InfoRowBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Gathers three views into indexes 0 to 2: the container, then titleText, then
        // subtitleText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private InfoRowBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 3 is the number of observed LiveData slots registered in executeBindings (0
        // emptyListHeader, 1 counterSettingHeader, 2 noData).
        super(bindingComponent, root, 3
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask used in executeBindings (0x19, 0x1a, 0x1c), so the
                // next pass rewrites every view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is registered with emptyListHeader. Bit 0x1 refreshes the subtitle text.
     */
    private boolean onTitleChanged(final MutableLiveData liveData, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 is registered with counterSettingHeader. Bit 0x2 refreshes titleText.
     */
    private boolean onSubtitleChanged(final MutableLiveData liveData, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 is registered with noData. Bit 0x4 refreshes the subtitle's visibility only.
     */
    private boolean onCaptionChanged(final MutableLiveData liveData, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onSubtitleChanged((MutableLiveData) object, fieldId);
            case 2 :
                return onCaptionChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the only id handled. Any other id returns false without touching the
        // binding.
        if (12 == variableId) {
            setViewModel((FnfHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final FnfHeaderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed atomically, so a change flagged while views are being
            // written waits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FnfHeaderViewModel viewModel = this.mViewModel;
        boolean noDataVisible = false;
        Boolean noData = null;
        String title = null;
        String hide;

        // 0x8: view model changed, lower bits: observed fields changed
        if ((dirtyFlags & 0x1fL) != 0) {

            // The subtitle text depends on bits 0x1, 0x8 and 0x10. Passing null to the
            // registration when there is no model drops the old observation.
            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData filter1 = null;
                    if (viewModel != null) {
                        // read viewModel.emptyListHeader
                        filter1 = viewModel.getEmptyListHeader();
                    }
                    updateLiveDataRegistration(0, filter1);

                    if (filter1 != null) {
                        hide = (String) filter1.getValue();
                    } else {
                        hide = null;
                    }
            } else {
                    hide = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData title1 = null;
                    if (viewModel != null) {
                        // read viewModel.counterSettingHeader
                        title1 = viewModel.getCounterSettingHeader();
                    }
                    updateLiveDataRegistration(1, title1);

                    if (title1 != null) {
                        title = (String) title1.getValue();
                    } else {
                        title = null;
                    }
            } else {
                    title = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    LiveData noData1 = null;
                    if (viewModel != null) {
                        // read viewModel.noData
                        noData1 = viewModel.getNoData();
                    }
                    updateLiveDataRegistration(2, noData1);

                    // The noData local is never assigned. With no LiveData the fallback is null,
                    // and safeUnbox turns null, like an unset value, into false.
                    noDataVisible = ViewDataBinding.safeUnbox(noData1 != null ? (Boolean) noData1.getValue() : noData);
            }
        } else {
            // No bit inside 0x1f is set here, so none of the writes below run.
            hide = null;
        }
        // subtitleText gets two properties: its text from emptyListHeader (0x1) and its visibility
        // from noData (0x4). Example: noData becomes true, only 0x4 is set, and the text stays as
        // is while only the visibility changes.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, hide);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.subtitleText, noDataVisible);
        }
    }
}
