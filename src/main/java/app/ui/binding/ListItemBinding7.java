/*
 * Binds a row layout to an InboxItemViewModel: five LiveData values fill three text views, an icon
 * image and the row background, and the row's click is forwarded to the model. onFieldChange turns
 * each LiveData change into one bit of mDirtyFlags, setItemModel sets the model bit and
 * invalidateAll sets the full-refresh bit; each path ends in a rebind request. executeBindings
 * snapshots and clears the flags, re-reads and re-registers only the values whose masks match,
 * then applies them to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import inbox.InboxItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class ListItemBinding7 extends ItemBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No views are looked up by id; all five come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private ListItemClickListener mClickListener;
    // Bits 0x01-0x10: observed fields, 0x20: view model, 0x40: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * The row root, kept here since the superclass receives only the four child views; it takes
     * the background colour and click listener.
     */
    private final RelativeLayout mRoot;

    public ListItemBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches LiveData slots 0 to 4 registered in executeBindings.
        super(bindingComponent, root, 5, (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        titleText.setTag((String) null);
        iconImage.setTag((String) null);
        subtitleText.setTag((String) null);
        valueText.setTag((String) null);
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag((String) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * LiveData observers report field id 0; here it marks slot 4, the background colour, as bit
     * 0x10 and returns true to request a rebind.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData modelTitle, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the date LiveData, sets bit 0x02.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData modelSubtitle, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, the getMessage LiveData, sets bit 0x08.
     */
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData modelDate, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, the image URL LiveData, sets bit 0x01.
     */
    private boolean onChangeViewModelId(androidx.lifecycle.MutableLiveData modelId, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, the getTitle LiveData, sets bit 0x04.
     */
    private boolean onChangeViewModelImage(androidx.lifecycle.MutableLiveData modelImage, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slot numbers given to updateLiveDataRegistration, not the helper names;
        // unknown slots return false.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelId((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1:
            return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2:
            return onChangeViewModelImage((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3:
            return onChangeViewModelDate((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4:
            return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Only variable id 12 is accepted; its object must be an InboxItemViewModel or the cast
        // throws, and other ids return false.
        if (12 == variableId) {
            setItemModel((InboxItemViewModel) object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItemModel(InboxItemViewModel theModel) {
        this.itemModel = theModel;
        synchronized (this) {
            // Bit 0x20 is part of every mask, so a new or null model re-reads all five values and
            // rebuilds the click listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under one lock so a change arriving mid-bind sets a new bit and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorBgCard = 0;
        InboxItemViewModel viewModel = itemModel;
        ListItemClickListener itemClickListener = null;
        String viewModelTitleGet = null;
        String viewModelDateGet = null;
        String viewModelSubtitleGet = null;
        String imageUrl = null;
        androidx.lifecycle.LiveData viewModelImageUrl = null;
        androidx.lifecycle.LiveData viewModelBackgroundColor = null;

        // Example: the message LiveData fires, so dirtyFlags is 0x08; only the 0x68 masks match,
        // subtitleText alone is reset and no other observer is touched.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                // A null model gives null here; registering null drops the earlier slot 0
                // observer.
                viewModelImageUrl = ((viewModel != null) ? viewModel.getImageUrl() : null);
                updateLiveDataRegistration(0, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    imageUrl = (String) viewModelImageUrl.getValue();
                }
            }

            if ((dirtyFlags & 0x60L) != 0) {
                // The listener is made once and reused; with a null model itemClickListener stays
                // null.
                if (viewModel != null) {
                    ListItemClickListener listener = mClickListener;
                    if (listener == null) {
                        listener = new ListItemClickListener();
                        mClickListener = listener;
                    }
                    itemClickListener = listener.setViewModel(viewModel);
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {
                androidx.lifecycle.LiveData viewModelDate = ((viewModel != null) ? viewModel.getDate() : null);
                updateLiveDataRegistration(1, viewModelDate);

                if (viewModelDate != null) {
                    viewModelDateGet = (String) viewModelDate.getValue();
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {
                androidx.lifecycle.LiveData viewModelTitle = ((viewModel != null) ? viewModel.getTitle() : null);
                updateLiveDataRegistration(2, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = (String) viewModelTitle.getValue();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.LiveData viewModelSubtitle = ((viewModel != null) ? viewModel.getMessage() : null);
                updateLiveDataRegistration(3, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = (String) viewModelSubtitle.getValue();
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {
                viewModelBackgroundColor = ((viewModel != null) ? viewModel.getBackgroundColor() : null);
                updateLiveDataRegistration(4, viewModelBackgroundColor);

                // Null model, null LiveData or null value all reach safeUnbox as null, which
                // yields 0, so the background becomes colour 0, fully transparent.
                Integer viewModelBackgroundColorPeek = ((viewModelBackgroundColor != null) ? (Integer) viewModelBackgroundColor.getValue() : null);
                colorBgCard = ViewDataBinding.safeUnbox(viewModelBackgroundColorPeek);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // titleText shows the date value, while valueText below shows the title value.
            TextViewBindingAdapter.setText(titleText, viewModelDateGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // One URL both loads the image and decides whether it is visible.
            ViewBindingAdapters.loadImageUrlOrHide(iconImage, imageUrl);
            ViewBindingAdapters.setVisibilityIfNotEmptyString(iconImage, imageUrl);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(valueText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            mRoot.setBackgroundColor(colorBgCard);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null listener removes any click listener set by an earlier bind.
            mRoot.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone matches every mask, so older bits need not be kept.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    public static class ListItemClickListener implements View.OnClickListener {
        private InboxItemViewModel viewModel;
        public ListItemClickListener setViewModel(InboxItemViewModel value) {
            this.viewModel = value;
            // Null in, null out, so the row never gets a listener without a model.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model stored at the last bind.
            viewModel.onItemClick(arg0);
        }
    }
}
