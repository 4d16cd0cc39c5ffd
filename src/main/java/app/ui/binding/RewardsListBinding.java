/*
 * Binds a PassesViewModel to a layout holding a loading image, a loading text and a RecyclerView
 * of passes. Each of five observed LiveData owns one bit of mDirtyFlags, with local field n
 * setting bit 1<<n; the view-model setter sets 32 and invalidateAll sets 64. Change callbacks only
 * mark bits and request a rebind. executeBindings takes and clears the flags under the lock,
 * re-reads the loading LiveData when its bit or one of the setter and refresh bits is set, and
 * re-reads the other four together when any of theirs is. The loading flag toggles both loading
 * views, and the other values go together to setDataBalanceAdapter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import analytics.AnalyticsTracker;
import app.binding.adapters.ApiFacade;
import app.binding.adapters.ViewBindingAdapters;
import app.passes.PassesNavigator;
import app.passes.PassesViewModel;
import app.resources2.ResourceIds;
import my.com.selmezo.hotlink.model.DataBalance;

public class RewardsListBinding extends ImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RecyclerView mboundView2;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView3;
    // Bit flags marking which bound values need to be rebound
    private long mDirtyFlags = -1L;

    static {
        // No included layouts; rewardsListImage is located by its resource id into slot 4 and
        // passed to the superclass.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.rewardsListImage, 4);
    }

    public RewardsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RewardsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observable field slots, matching the five onChangeDirtyBit
        // handlers below.
        super(bindingComponent, root, 5, (ImageView)bindings[4]);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (ImageView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (RecyclerView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag((Object)null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind with bit 64.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * As in the other handlers, only fieldId 0 marks the bit and returns true; bit 4 belongs to
     * local field 2, the passes LiveData.
     */
    private boolean onChangeDirtyBit4(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDirtyBit1(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDirtyBit2(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDirtyBit16(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDirtyBit8(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local ids follow the registrations in executeBindings: 0 loading, 1 dependencies, 2 passes,
     * 3 balance, 4 filtered passes. Other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeDirtyBit1((androidx.lifecycle.MutableLiveData)object, fieldId);
        case 1:
            return this.onChangeDirtyBit2((androidx.lifecycle.MutableLiveData)object, fieldId);
        case 2:
            return this.onChangeDirtyBit4((androidx.lifecycle.MutableLiveData)object, fieldId);
        case 3:
            return this.onChangeDirtyBit8((androidx.lifecycle.MutableLiveData)object, fieldId);
        case 4:
            return this.onChangeDirtyBit16((androidx.lifecycle.MutableLiveData)object, fieldId);
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is taken; any other id returns false so the caller can tell it was
        // not set.
        if(12 == variableId) {
            this.setBalanceViewModel((PassesViewModel)variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 32 is in both source masks, 126 and 97, so a new view model has every LiveData re-read
     * and re-registered on the next pass; a null one unregisters them all.
     */
    public void setBalanceViewModel(PassesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock lets changes that arrive during the update
        // set fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PassesViewModel viewModel = this.viewModel;
        boolean loading = false;
        Boolean loadingValue = null;
        List filteredPasses;
        ApiFacade apiFacade;
        PassesNavigator navigator;
        List rewardsImageItems;
        AnalyticsTracker analyticsTracker;
        DataBalance dataBalance;
        // 127 covers every bit from 1 to 64; with none set, the adapter inputs stay null and no
        // view is touched.
        if((dirtyFlags & 127L) != 0L) {
            // 126 covers the four list inputs plus the setter and refresh bits, so a change in any
            // one of them refreshes all six adapter inputs at once. The navigator and data manager
            // are read through plain getters and are not observed.
            if((dirtyFlags & 126L) != 0L) {
                androidx.lifecycle.LiveData dependenciesLiveData;
                androidx.lifecycle.LiveData passesLiveData;
                androidx.lifecycle.LiveData balanceLiveData;
                androidx.lifecycle.LiveData filteredPassesLiveData;
                if(viewModel != null) {
                    navigator = viewModel.getPassesNavigator();
                    dependenciesLiveData = viewModel.getDependenciesLiveData();
                    passesLiveData = viewModel.getPassesLiveData();
                    balanceLiveData = viewModel.getBalanceLiveData();
                    filteredPassesLiveData = viewModel.getFilteredPassesLiveData();
                    apiFacade = viewModel.getDataManager();
                } else {
                    filteredPassesLiveData = null;
                    apiFacade = null;
                    navigator = null;
                    dependenciesLiveData = null;
                    passesLiveData = null;
                    balanceLiveData = null;
                }

                // Registering null for a missing view model drops any observer left from an
                // earlier LiveData.
                this.updateLiveDataRegistration(1, dependenciesLiveData);
                this.updateLiveDataRegistration(2, passesLiveData);
                this.updateLiveDataRegistration(3, balanceLiveData);
                this.updateLiveDataRegistration(4, filteredPassesLiveData);
                rewardsImageItems = dependenciesLiveData != null ? (List)dependenciesLiveData.getValue() : null;
                analyticsTracker = passesLiveData != null ? (AnalyticsTracker)passesLiveData.getValue() : null;
                dataBalance = balanceLiveData != null ? (DataBalance)balanceLiveData.getValue() : null;
                filteredPasses = filteredPassesLiveData != null ? (List)filteredPassesLiveData.getValue() : null;
            } else {
                filteredPasses = null;
                apiFacade = null;
                navigator = null;
                rewardsImageItems = null;
                analyticsTracker = null;
                dataBalance = null;
            }

            // 97 is loading bit 1 plus 32 and 64. loadingValue is always null here, so a missing
            // LiveData or a null value reads as not loading.
            if((dirtyFlags & 97L) != 0L) {
                androidx.lifecycle.LiveData loadingLiveData;
                if(viewModel != null) {
                    loadingLiveData = viewModel.getLoadingState();
                } else {
                    loadingLiveData = null;
                }

                this.updateLiveDataRegistration(0, loadingLiveData);
                loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean)loadingLiveData.getValue() : loadingValue);
            }
        } else {
            filteredPasses = null;
            navigator = null;
            analyticsTracker = null;
            apiFacade = null;
            dataBalance = null;
            rewardsImageItems = null;
        }

        // The loading image and loading text follow one flag, so they show and hide together.
        if((dirtyFlags & 97L) != 0L) {
            ViewBindingAdapters.setImageVisibility(this.mboundView1, loading);
            ViewBindingAdapters.setVisibilityFromBool(this.mboundView3, loading);
        }

        // The adapter setter is called with all current values whenever any list input changes,
        // even if only the balance changed.
        if((dirtyFlags & 126L) != 0L) {
            ViewBindingAdapters.setDataBalanceAdapter(this.mboundView2, filteredPasses, navigator, analyticsTracker, apiFacade, dataBalance, rewardsImageItems);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // No included binding exists here, so only this binding's flags decide whether work is
        // pending.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 64 alone; 64 is in both masks, so the next pass re-reads
            // every value.
            this.mDirtyFlags = 64L;
        }

        requestRebind();
    }
}
