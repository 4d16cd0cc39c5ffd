/*
 * Two-way binds a row's title view to a text model's title LiveData, and one-way binds its label
 * to the model's description. A change from either LiveData or a new model sets a flag in
 * mDirtyFlags and requests a rebind; executeBindings snapshots the flags and rewrites only the
 * affected text views. Typing in the title view goes the other way: textListener stores the view's
 * text in the title LiveData, and that change comes back as flag 1. Flag values: 1 title, 2 label,
 * 4 view model, 8 full rebind.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.guide.TextModel;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class InputRowBinding extends IconRowBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    // Writes text typed into the title view back to the view model.
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view is read through the static accessor getTitleView; with no model or a null
            // title LiveData the typed text is not stored.
            String textView = TextViewBindingAdapter.getTextString(InputRowBinding.getTitleView(InputRowBinding.this));
            TextModel model = InputRowBinding.this.viewModel;
            if (model != null) {
                MutableLiveData titleLiveData = model.getTitle();
                if (titleLiveData != null) {
                    // The new value fires onTitleChanged, so the next pass writes the same text
                    // back; the adapter's setText skips a write when the text is unchanged, which
                    // keeps the round trip from looping.
                    titleLiveData.setValue(textView);
                }
            }
        }
    };
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    /**
     * Its text is written by executeBindings and read back by textListener.
     */
    private final TextView titleView;

    public InputRowBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 root, 1 title view, 2 label view, and 3 content layout and 4 icon image,
        // both found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    private InputRowBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Two local fields: slot 0 holds the title LiveData and slot 1 the description LiveData.
        super(bindingComponent, view, 2, (ImageView) objArr[4], (LinearLayout) objArr[3], (TextView) objArr[2]);
        mDirtyFlags = -1;
        rootLayout = (RelativeLayout) objArr[0];
        rootLayout.setTag(null);
        titleView = (TextView) objArr[1];
        titleView.setTag(null);
        labelView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((TextModel) variable);
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData liveData, int fieldId) {
        // Only fieldId 0 sets flag 1 and reports a change; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TextModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the updateLiveDataRegistration slots in executeBindings: 0 title, 1
        // description.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 1:
                return onSubtitleChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextModel viewModel = this.viewModel;
        MutableLiveData titleLiveData = null;
        String titleView = null;
        LiveData subtitleLiveData = null;
        SpannableString labelView = null;
        long dirtyFlags;
        dirtyFlags = flags & 15;
        if (dirtyFlags != 0) {

            // Mask 13 (1+4+8): title change, new view model or full rebind; a label change alone
            // skips this.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    titleLiveData = viewModel.getTitle();
                }
                // Registering even when the LiveData is null drops the previous model's title
                // observation.
                updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    titleView = (String) titleLiveData.getValue();
                }
            }

            // Mask 14: label (2), view model (4) or full rebind (8); the LiveData comes from
            // getDescription.
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    subtitleLiveData = viewModel.getDescription();
                }
                updateLiveDataRegistration(1, subtitleLiveData);
                if (subtitleLiveData != null) {
                    // The cast requires the description LiveData to hold a SpannableString; any
                    // other type fails here.
                    labelView = (SpannableString) subtitleLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleView);
        }

        // The text watcher is attached only on a full rebind.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, this.textListener);
        }

        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelView);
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
            // Flag 8 alone satisfies every mask in executeBindings and is the only flag that
            // attaches the watcher.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // These two views carry no binding tags, so their ids place them in slots 3 and 4, which
        // the constructor hands to the superclass.
        viewsWithIds.put(ResourceIds.content_layout, 3);
        viewsWithIds.put(ResourceIds.icon_image, 4);
    }

    /**
     * Static accessor through which the anonymous textListener reaches the private title view.
     */
    static TextView getTitleView(InputRowBinding binding) {
        return binding.titleView;
    }

}
