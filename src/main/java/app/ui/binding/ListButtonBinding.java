/*
 * Binds a RalvoVelViewModel to a layout with an image button, a label and a RecyclerView. Two
 * LiveData values are observed: slot 0 holds the list given to the RecyclerView together with the
 * view model's navigator, and slot 1 holds the label text. The view model variable and each slot
 * own a bit in pendingDirtyFlags. executeBindings reads and applies only the parts whose bits are
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ralvoVel.RalvoVelNavigator;
import ralvoVel.RalvoVelViewModel;

public class ListButtonBinding extends ImageButtonBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_BINDING_COMPONENT = null; // includes
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final RecyclerView recyclerView;
    // variables
    @Nullable
    private ClickListener clickListener;

    // 0x1 items, 0x2 label, 0x4 view model variable, 0x8 invalidateAll
    private long pendingDirtyFlags = -1L;

    public ListButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views at indexes 0 to 3: root, button, label and list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, NO_BINDING_COMPONENT, VIEW_IDS));
    }

    private ListButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the two observer slots used in executeBindings. The
        // button at index 1 goes to the superclass, which exposes it as button.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[1]
        );
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starting with the invalidateAll bit makes the first pass set the click listener, the
        // label and the list.
        invalidateAll();
    }

    /**
     * Rebinds all {@code BindingAdapters} in the layout.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a LiveData change during the pass
        // sets a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = pendingDirtyFlags;
            pendingDirtyFlags = 0L;
        }
        RalvoVelNavigator itemsListener = null;
        List items = null;
        String labelLive = null;
        LiveData titleLive = null;
        LiveData labelLive1 = null;
        RalvoVelViewModel viewModel = this.viewModel;
        ClickListener javaLangObjectNullClickListener = null;
        // 0xf covers all four bits. 0xd (list, view model, invalidateAll), 0xe (label, view model,
        // invalidateAll) and 0xc (view model or invalidateAll) pick the work. Example: the label
        // LiveData firing sets 0x2, which matches only 0xe, so only labelView is updated and the
        // RecyclerView is left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    titleLive = viewModel.getLocationsLiveData();
                    // The navigator is read from the view model, not observed. It is refreshed
                    // only when the list block runs and stays null for a null view model.
                    itemsListener = viewModel.getNavigator();
                }
                // Slot 0 observes the locations LiveData. For a null view model, null is
                // registered, which drops the previous observer.
                updateLiveDataRegistration(0, titleLive);
                if (titleLive != null) {
                    items = (List) titleLive.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    labelLive1 = viewModel.getTitleLiveData();
                }
                updateLiveDataRegistration(1, labelLive1);
                if (labelLive1 != null) {
                    labelLive = (String) labelLive1.getValue();
                }
            }
            // The click listener is rebound only when the view model itself changes or everything
            // is invalidated. With a null view model it stays null, and the button's listener is
            // cleared.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                ClickListener cachedClickListener = clickListener;
                if (clickListener == null) {
                    cachedClickListener = new ClickListener();
                    // assignment (for listener variable): clickListener = cachedClickListener
                    clickListener = cachedClickListener;
                }
                javaLangObjectNullClickListener = cachedClickListener.bindListener(viewModel);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.button.setOnClickListener(javaLangObjectNullClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelLive);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The list and navigator are passed together, so a list change also gives the adapter
            // the navigator read on this pass.
            ViewBindingAdapters.setRalvoVelAdapter(this.recyclerView, items, itemsListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches every mask in executeBindings.
            pendingDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Slot 0, the list, sets 0x1 and slot 1, the label, sets 0x2; go by the bit each helper
        // sets rather than by its name. Only field id 0, the whole-value signal, counts as a
        // change.
        switch (index) {
            case 0:
                return onChangeTitleLive((MutableLiveData) object, fieldId);
            case 1:
                return onChangeLabelLive((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLive(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelLive(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            // Any other id returns false, so the caller knows the variable is not part of this
            // layout.
            setViewModel((RalvoVelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RalvoVelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 matches every mask. A new view model therefore rereads both LiveData values,
            // moves both registrations and rebinds the click listener.
            pendingDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /* Container for listener and viewModel data */
    public static class ClickListener implements View.OnClickListener {
        private RalvoVelViewModel viewModel;

        public ClickListener bindListener(RalvoVelViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model. Otherwise it returns the one cached listener,
            // now pointing at the new model.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards every click on the button to the view model's onBackClick.
            viewModel.onBackClick(view);
        }
    }
}
