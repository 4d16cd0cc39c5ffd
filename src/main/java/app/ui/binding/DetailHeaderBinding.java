/*
 * Binds a DetailViewModel to a header of four views: root LinearLayout, title TextView, divider
 * View and subtitle TextView. Three LiveData values from the model (bookmark visibility, name,
 * address) are observed in local slots 0 to 2, and a change in one sets one bit in dirtyFlags
 * through onFieldChange; setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings takes
 * and clears the flags under the lock, then reads and writes only what the set bits call for.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.detail.DetailViewModel;

public class DetailHeaderBinding extends ListItemBinding6  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView subtitleView;

    // values
    private long dirtyFlags = -1L;

    public DetailHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped in the order the private constructor reads them: 0 root layout, 1
        // title, 2 divider, 3 subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DetailHeaderBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] boundBindings) {
        // Three local fields give one observation slot per LiveData, numbered 0, 1 and 2 as used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        rootLayout = (LinearLayout) boundBindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) boundBindings[1];
        titleView.setTag(null);
        divider = (View) boundBindings[2];
        divider.setTag(null);
        subtitleView = (TextView) boundBindings[3];
        subtitleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone hits every mask in executeBindings(), since each mask includes 0x10, so every view is
            // rebound.
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 12 is accepted; any other id returns false, and a value that is not a
        // DetailViewModel makes the cast throw ClassCastException.
        if(12 == variableId) {
            setViewModel((DetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            // Bit 0x8 is in every view mask (0x18, 0x19, 0x1a, 0x1c), so a new model re-reads
            // every value and re-registers each LiveData.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change reported while views are being written
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when the model or a LiveData is null: text becomes null and
        // visibility false.
        boolean value = false;
        String binding1 = null;
        String binding0 = null;
        boolean value1 = false;

        boolean model = (dirtyFlags & 0x1fL) != 0;
        if (model) {

            DetailViewModel viewModel = this.viewModel;
            boolean value0 = false;
            // Title visibility is a plain getter, not LiveData, so it is re-read only when bit 0x8
            // or 0x10 is set.
            boolean pulseView = (dirtyFlags & 0x18L) != 0;
            if (pulseView ){
                if (viewModel != null ) {
                    value0 = viewModel.isTitleVisible();
                }
            }

            boolean imageView = (dirtyFlags & 0x19L) != 0;
            if (imageView) {
                androidx.lifecycle.LiveData bookmarkVisible = null;
                if (viewModel != null) {
                    bookmarkVisible = viewModel.getBookmarkVisible();
                }
                // Slot 0 ties this LiveData to onFirstObservableChanged and bit 0x1; a null here
                // drops the earlier observation in that slot.
                updateLiveDataRegistration(0, bookmarkVisible);

                Boolean bookmarkVisibleValue = null;
                if (bookmarkVisible != null) {
                    bookmarkVisibleValue = (Boolean) bookmarkVisible.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing or unset value hides the
                // divider.
                value1 = ViewDataBinding.safeUnbox(bookmarkVisibleValue);
            }

            boolean nameView = (dirtyFlags & 0x1aL) != 0;
            if (nameView) {

                androidx.lifecycle.LiveData name = null;
                if (viewModel != null) {
                    name = viewModel.getName();
                }
                // Slot 1 pairs with onSecondObservableChanged and bit 0x2.
                updateLiveDataRegistration(1, name);

                if (name != null) {
                    binding0 = (String) name.getValue();
                }
            }
            boolean addressView = (dirtyFlags & 0x1cL) != 0;
            if (addressView) {
                androidx.lifecycle.LiveData address = null;
                if (viewModel != null) {
                    address = viewModel.getAddress();
                }
                // Slot 2 pairs with onThirdObservableChanged and bit 0x4.
                updateLiveDataRegistration(2, address);

                if (address != null) {
                    binding1 = (String) address.getValue();
                }
            }

            value = value0;
        }
        // Example: the name LiveData changes, so bit 0x2 is set; 0x2 hits only mask 0x1a, so the
        // title text is rewritten while its visibility, the divider and the subtitle keep their
        // current state.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleView,
                binding0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapters.setVisible(this.titleView,
                value);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapters.setVisible(this.divider,
                value1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView,
                binding1);
        }
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id maps to the bit its branch in executeBindings() tests; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onFirstObservableChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onSecondObservableChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onThirdObservableChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onFirstObservableChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondObservableChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdObservableChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

}
