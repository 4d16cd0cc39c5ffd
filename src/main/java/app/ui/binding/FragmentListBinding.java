/*
 * Keeps a list screen's views in step with a RenroToViewModel and six of its LiveData values,
 * using one long of dirty bits as the state shared between change callbacks and the binding pass.
 * Field callbacks, setViewModel and invalidateAll only set bits and request a rebind.
 * executeBindings later takes and clears all bits under the lock, re-reads and re-registers only
 * the LiveData whose bits are set, and pushes those values into the views. Bits 0-5 stand for
 * LiveData slots 0-5, bit 6 for a new view model and bit 7 for a full invalidation, and those last
 * two bits appear in every mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.renroto.RenroToViewModel;
import app.resources2.ResourceIds;

/**
 * List screen binding with seven owned views plus one content layout handed to the superclass. Six
 * LiveData slots (0-5) and a RenroToViewModel variable are tracked in dirtyFlags.
 */
public class FragmentListBinding extends LinearLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to map indices for views that are found by id rather than by a binding tag.
     */
    private static final SparseIntArray viewsWithIds;

    // the view with this id is bound at index 7 and handed to the superclass
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.contentLayout, 7);
    }

    private final ScrollView scrollRoot;
    private final TextView emptyText;
    private final ProgressBar loadingBar;
    private final RecyclerView itemList;
    private final TextView footerText;
    private final ProgressBar footerLoadingBar;
    private final Button retryButton;
    /**
     * Created lazily on the first bind that has a view model, then reused; each later rebind only
     * swaps the view model inside it.
     */
    private PrimaryClickListener primaryListener;
    private SecondaryClickListener secondaryListener;

    // Concrete listener inovcation classes for View.OnClickListener
    public static class PrimaryClickListener implements View.OnClickListener {
        private RenroToViewModel listenerViewModel;

        /**
         * Returns this listener, or null when the view model is null, so the caller can hand the
         * result straight to a view and clear its click handler in that case.
         */
        public PrimaryClickListener setValue(RenroToViewModel value) {
            this.listenerViewModel = value;
            if (value == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            // Only attached to a view after setValue returned this listener, so a view model is
            // set whenever this runs.
            this.listenerViewModel.onCloseClick(view);
        }
    }
    public static class SecondaryClickListener implements View.OnClickListener {
        private RenroToViewModel listenerViewModel;

        public SecondaryClickListener setValue(RenroToViewModel value) {
            this.listenerViewModel = value;
            if (value == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            this.listenerViewModel.onConfirmClick(view);
        }
    }

    // Member variables
    private long dirtyFlags = -1L;

    public FragmentListBinding(DataBindingComponent bindings, View root) {
        // Finds the eight views, indices 0-7, in the inflated layout; index 7 comes from
        // viewsWithIds and the rest from binding tags.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 8, includes, viewsWithIds));
    }
    private FragmentListBinding(DataBindingComponent bindings, View root, Object[] map) {
        // The superclass receives 6 as the observed-field count, matching LiveData slots 0-5, and
        // the content layout found at index 7.
        super(bindings, root, 6, (LinearLayout) map[7]);
        this.scrollRoot = (ScrollView) map[0];
        // Clears the binding tag that mapBindings used to locate this view; every mapped view
        // below gets the same treatment.
        this.scrollRoot.setTag(null);
        this.emptyText = (TextView) map[1];
        this.emptyText.setTag(null);
        this.loadingBar = (ProgressBar) map[2];
        this.loadingBar.setTag(null);
        this.itemList = (RecyclerView) map[3];
        this.itemList.setTag(null);
        this.footerText = (TextView) map[4];
        this.footerText.setTag(null);
        this.footerLoadingBar = (ProgressBar) map[5];
        this.footerLoadingBar.setTag(null);
        this.retryButton = (Button) map[6];
        this.retryButton.setTag(null);

        setRootTag(root);

        // Marks everything dirty so the first binding pass fills every view, even before a view
        // model is set.
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 7 (128) is in every mask in executeBindings, so this one bit makes each LiveData
            // be re-read and each view be updated. Overwriting the earlier bits loses nothing,
            // since 128 covers them all.
            this.dirtyFlags = (long) 128;
        }
        requestRebind();
    }

    private boolean onLoadingChanged(MutableLiveData mutableLiveData, int fieldId) {
        // LiveData changes arrive with field id 0; any other id returns false and requests no
        // rebind. The five handlers below follow the same pattern with bits 2, 4, 8, 16 and 32.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onFooterLoadingChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onFooterChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onRetryChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onItemsChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is handled; any other id returns false, so the caller knows the
        // variable was not set here.
        if (12 == variableId) {
            setViewModel((RenroToViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; each
        // slot sets its own dirty bit, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onFooterLoadingChanged((MutableLiveData) object, fieldId);
            case 2 :
                return onFooterChanged((MutableLiveData) object, fieldId);
            case 3 :
                return onRetryChanged((MutableLiveData) object, fieldId);
            case 4 :
                return onStateChanged((MutableLiveData) object, fieldId);
            case 5 :
                return onItemsChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }


    public void setViewModel(RenroToViewModel viewModel) {
        // presenter is a superclass field, which executeBindings reads back.
        this.presenter = viewModel;
        synchronized (this) {
            // Bit 64 is in every mask in executeBindings, so a new view model re-registers all six
            // LiveData and rebinds every view.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that lands during this
            // pass sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RenroToViewModel viewModel = this.presenter;
        // Each default is written to a view only under the same mask that computed it. Example:
        // dirtyFlags 2 (slot 1 changed) passes 2 & 194 but not 2 & 193, so loadingValue stays 0
        // and the loading views are left untouched.
        int loadingValue = 0;
        int footerLoadingValue = 0;
        boolean retryEnabledValue = false;
        String emptyTextValue = null;
        int retryTextColor = 0;
        ArrayList itemsValue = null;
        PrimaryClickListener footerClick = null;
        SecondaryClickListener retryClick = null;
        // bits 0-5 mark the view model's LiveData fields, bit 6 (64) the view model itself
        if ((dirtyFlags & 255) != 0) {
            // Mask 193 is 128 + 64 + 1: a full invalidation, a new view model, or a change in slot
            // 0.
            if ((dirtyFlags & 193) != 0) {
                LiveData loading;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                } else {
                    loading = null;
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when there is
                // none, so later changes reach onLoadingChanged.
                updateLiveDataRegistration(0, loading);
                // safeUnbox turns a missing LiveData or a null value into 0.
                loadingValue = ViewDataBinding.safeUnbox(loading != null ? (Integer) loading.getValue() : null);
            }
            if ((dirtyFlags & 194) != 0) {
                LiveData footerLoading;
                if (viewModel != null) {
                    footerLoading = viewModel.getClaimLoading();
                } else {
                    footerLoading = null;
                }
                updateLiveDataRegistration(1, footerLoading);
                footerLoadingValue = ViewDataBinding.safeUnbox(footerLoading != null ? (Integer) footerLoading.getValue() : null);
            }
            if ((dirtyFlags & 196) != 0) {
                LiveData retryEnabled;
                if (viewModel != null) {
                    retryEnabled = viewModel.getPurchaseDone();
                } else {
                    retryEnabled = null;
                }
                updateLiveDataRegistration(2, retryEnabled);
                // A null value becomes false, so the button stays disabled until this LiveData
                // holds true.
                retryEnabledValue = ViewDataBinding.safeUnbox(retryEnabled != null ? (Boolean) retryEnabled.getValue() : null);
            }
            if ((dirtyFlags & 200) != 0) {
                LiveData message;
                if (viewModel != null) {
                    message = viewModel.getTitle();
                } else {
                    message = null;
                }
                updateLiveDataRegistration(3, message);
                // Without a LiveData the text stays null and is set to null below.
                if (message != null) {
                    emptyTextValue = (String) message.getValue();
                }
            }
            // The listeners depend only on the view model, so only bits 128 and 64 count here.
            // With a null view model both stay null and the click handlers are cleared below.
            if ((dirtyFlags & 192) != 0) {
                if (viewModel != null) {
                    if (this.primaryListener == null) {
                        this.primaryListener = new PrimaryClickListener();
                    }
                    footerClick = this.primaryListener.setValue(viewModel);
                    if (this.secondaryListener == null) {
                        this.secondaryListener = new SecondaryClickListener();
                    }
                    retryClick = this.secondaryListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 208) != 0) {
                LiveData textColor;
                if (viewModel != null) {
                    textColor = viewModel.getButtonColor();
                } else {
                    textColor = null;
                }
                updateLiveDataRegistration(4, textColor);
                retryTextColor = ViewDataBinding.safeUnbox(textColor != null ? (Integer) textColor.getValue() : null);
            }
            if ((dirtyFlags & 224) != 0) {
                LiveData items;
                if (viewModel != null) {
                    items = viewModel.getBoosters();
                } else {
                    items = null;
                }
                updateLiveDataRegistration(5, items);
                if (items != null) {
                    // itemsValue stays null when there is no LiveData; otherwise it is whatever
                    // the LiveData currently holds.
                    itemsValue = (ArrayList) items.getValue();
                }
            }
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, emptyTextValue);
        }
        if ((dirtyFlags & 193) != 0) {
            // The same loading value drives both the progress bar and the list, each through a
            // different adapter.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingBar, loadingValue);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.itemList, loadingValue);
        }
        if ((dirtyFlags & 224) != 0) {
            // The adapter receives the view model together with the items.
            ViewBindingAdapters.setOnItemSelectedAdapter(this.itemList, itemsValue, viewModel);
        }
        if ((dirtyFlags & 192) != 0) {
            this.footerText.setOnClickListener(footerClick);
            ViewBindingAdapters.setSafeClick(this.retryButton, retryClick);
        }
        if ((dirtyFlags & 194) != 0) {
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.footerLoadingBar, footerLoadingValue);
            // footerLoadingValue also governs the retry button's visibility. The button's enabled
            // state and text color come from slots 2 and 4 below.
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.retryButton, footerLoadingValue);
        }
        if ((dirtyFlags & 196) != 0) {
            this.retryButton.setEnabled(retryEnabledValue);
        }
        if ((dirtyFlags & 208) != 0) {
            this.retryButton.setTextColor(retryTextColor);
        }
    }

}
