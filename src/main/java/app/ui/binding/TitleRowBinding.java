/*
 * Concrete binding for a row with a title and a subtitle TextView, driven by an
 * EStatementDetailViewModel. The title follows the model's getMonthTitle LiveData and the subtitle
 * follows its getRangeTitle LiveData, and tapping the subtitle calls onSelectClicked. setModel,
 * the two LiveData observers and invalidateAll each set their own bit in dirtyFlags.
 * executeBindings takes a snapshot of the bits, clears them, and runs only the blocks whose mask
 * overlaps them, re-registering each LiveData it reads.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.estatement.EStatementDetailViewModel;

public class TitleRowBinding extends ItemBinding4 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    // variables
    @Nullable
    private OnClickListenerImpl clickListener;
    // values
    private long dirtyFlags = -1L;

    public TitleRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private TitleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData slots, 0 and 1, registered in executeBindings; the
        // superclass receives no views.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeTitleLive(@Nullable MutableLiveData liveData, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is left unhandled and returns
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeSubtitleLive(@Nullable MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        switch (fieldIndex) {
            default:
                return false;
            case 0:
                return this.onChangeTitleLive((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeSubtitleLive((MutableLiveData) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (12 == variableId) {
            this.setModel((EStatementDetailViewModel) object);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable EStatementDetailViewModel viewModel) {
        this.model = viewModel;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        /* model things */
        EStatementDetailViewModel viewModel = this.model;

        /* view things */
        OnClickListenerImpl listener = null;

        LiveData<String> titleUpdatable;
        LiveData<String> subtitleUpdatable;
        String title = null;
        String subtitle = null;
        // 13 is 0x1|0x4|0x8. Example: the title LiveData emits, onFieldChange(0, ...) sets 0x1, so
        // flags become 1. Then 1 & 13 is nonzero but 1 & 12 and 1 & 14 are zero, so only the title
        // is reread and set.
        if ((dirtyFlagsLocal & 13L) != 0L) {
            titleUpdatable = viewModel != null ? viewModel.getMonthTitle() : null;
            // Each call replaces whatever LiveData was observed in slot 0, and null stops
            // observation, so a replaced model's old LiveData no longer drives the title.
            this.updateLiveDataRegistration(0, titleUpdatable);
            title = titleUpdatable != null ? titleUpdatable.getValue() : null;
        }
        // 12 is 0x4|0x8: the listener changes only with the model reference, never with LiveData
        // values.
        if ((dirtyFlagsLocal & 12L) != 0L && viewModel != null) {
            OnClickListenerImpl cachedListener = this.clickListener;
            if (cachedListener == null) {
                cachedListener = new OnClickListenerImpl();
                this.clickListener = cachedListener;
            }
            listener = cachedListener.setModel(viewModel);
        }
        if ((dirtyFlagsLocal & 14L) != 0L) {
            subtitleUpdatable = viewModel != null ? viewModel.getRangeTitle() : null;
            this.updateLiveDataRegistration(1, subtitleUpdatable);
            subtitle = subtitleUpdatable != null ? subtitleUpdatable.getValue() : null;
        }
        if ((dirtyFlagsLocal & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The subtitle view carries both the click listener and the range text, set by separate
        // blocks under different masks.
        if ((dirtyFlagsLocal & 12L) != 0L) {
            this.subtitleText.setOnClickListener(listener);
        }
        if ((dirtyFlagsLocal & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        super.requestRebind();
    }

    /**
     * Within executeBindings setModel is only called with a non-null model; with a null model the
     * subtitle's listener is set to null instead.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {

        private EStatementDetailViewModel viewModel;

        public OnClickListenerImpl setModel(EStatementDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSelectClicked(view);
        }
    }
}
