/*
 * Shows an item model's title and subtitle LiveData in two text views and rebinds only the view
 * whose data changed. Flag values are 1 subtitle, 2 title, 4 new model and 8 full rebind; LiveData
 * callbacks, setViewModel and invalidateAll set them. executeBindings snapshots and clears the
 * flags before re-reading and re-registering the affected LiveData.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import item.ItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class TitleSubtitleBinding extends ItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView subtitleView;
    private final TextView titleView;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 root, 1 title view, 2 subtitle view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Two local fields, with the subtitle LiveData in slot 0 and the title LiveData in slot 1.
        super(bindingComponent, view, 2);
        mDirtyFlags = -1;
        rootLayout = (LinearLayout) objArr[0];
        rootLayout.setTag(null);
        titleView = (TextView) objArr[1];
        titleView.setTag(null);
        subtitleView = (TextView) objArr[2];
        subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((ItemViewModel) variable);
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(MutableLiveData liveData, int fieldId) {
        // Only fieldId 0 sets flag 1 and reports a change; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow executeBindings, where the subtitle is registered in 0 and the title in 1;
        // swapping the cases would refresh the wrong view.
        switch (localFieldId) {
            case 0:
                return onSubtitleChanged((MutableLiveData) object, fieldId);
            case 1:
                return onTitleChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        Spannable subtitleText = null;
        String titleText = null;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemViewModel viewModel = this.viewModel;
        long dirtyFlags;

        dirtyFlags = flags & 15;
        if (dirtyFlags != 0) {

            // Mask 13 (1+4+8). Example: only the title changes, so flags are 2; 2 & 13 = 0 skips
            // this block while 2 & 14 = 2 refreshes the title.
            if ((dirtyFlags & 13) != 0) {
                LiveData subtitleLiveData = null;
                if (viewModel != null) {
                    subtitleLiveData = viewModel.getSubtitle();
                }
                // Registering null when there is no model drops the previous model's subtitle
                // observation.
                updateLiveDataRegistration(0, subtitleLiveData);
                if (subtitleLiveData != null) {
                    // The cast requires the subtitle LiveData to hold a Spannable; any other type
                    // fails here.
                    subtitleText = (Spannable) subtitleLiveData.getValue();
                }
            }

            // Mask 14 (2+4+8): title change, new model or full rebind.
            if ((dirtyFlags & 14) != 0) {
                LiveData titleLiveData = null;
                if (viewModel != null) {
                    titleLiveData = viewModel.getTitle();
                }
                updateLiveDataRegistration(1, titleLiveData);
                if (titleLiveData != null) {
                    titleText = (String) titleLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(titleView, titleText);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 8 alone matches both masks, so every view is refreshed.
            mDirtyFlags = 8;
        }
        requestRebind();
    }
}
