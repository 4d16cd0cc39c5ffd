/*
 * Binds a RewardsPresenter's LiveData values to a rewards filter screen, covering its texts, the
 * visibility of the list, shimmer, offline and empty views, and four click handlers. Each observed
 * LiveData owns one bit of mDirtyFlags, with local field n setting bit 1<<n. The presenter setter
 * sets 1024 and invalidateAll sets 2048. onFieldChange and the setter only mark bits and request a
 * rebind. executeBindings then takes and clears the flags under the lock, re-reads only the
 * LiveData whose bits are set, derives the loading, online, empty and filter-choice states, and
 * adds branch bits from 4096 upward so later steps know which branch was taken; views change only
 * when one of their source bits is set, and the included shimmer binding is run last.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIdsPrimary2;
import app.rewards2.RewardsPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import my.com.selmezo.hotlink.model.MyRewardsFilterModel;
import my.com.selmezo.hotlink.model.RewardsFilter;

/**
 * Holds the views the superclass does not, plus four reusable click listeners that are pointed at
 * whichever presenter is current on each bind.
 */
public class RewardsFilterBinding extends ListHeaderBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FooterBinding2 shimmerBinding;
    private final ImageView mboundView10;
    private final Button mboundView8;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView9;
    /**
     * Each listener is created on the first bind that has a presenter and then reused; later binds
     * only swap the presenter it forwards to.
     */
    private ApplyClickListener mButtonClickListener;
    private RewardsFilterBinding.ResetClickListener mButtonClickListener1;
    private RewardsFilterBinding.CloseClickListener mButtonClickListener2;
    private RewardsFilterBinding.FilterClickListener mButtonClickListener3;
    // Bit flags marking which bound values need to be rebound
    private long mDirtyFlags = -1L;

    static {
        // Thirteen binding slots; slot 0, the root, includes the shimmer layout, whose binding is
        // placed in slot 11, so bindings[11] holds a binding object rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_rewards_revamp_my_rewards_shimmer"}, new int[]{11}, new int[]{ResourceIdsPrimary.layout_rewards_revamp_my_rewards_shimmer});
        sViewsWithIds = new SparseIntArray();
        // rewardsContainer is located by its resource id instead of a binding tag and is stored in
        // slot 12, which the constructor passes to the superclass.
        sViewsWithIds.put(ResourceIds.rewardsContainer, 12);
    }

    public RewardsFilterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the 13-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RewardsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten is the number of observable field slots. Indexes 1 to 7 become the superclass view
        // fields, while 0 and 8 to 12 are held here.
        super(bindingComponent, root, 10, (ImageButton)bindings[1], (ImageButton)bindings[2], (Button)bindings[7], (ConstraintLayout)bindings[12], (RecyclerView)bindings[4], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[3]);
        // Each mapped view's tag is cleared once mapBindings has located it.
        this.backButton.setTag((Object)null);
        this.menuButton.setTag((Object)null);
        this.actionButton.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.shimmerBinding = (FooterBinding2)bindings[11];
        // Marking the shimmer binding as contained makes its rebind requests go through this
        // binding, so both are updated in the same pass.
        this.setContainedBinding(this.shimmerBinding);
        this.mboundView10 = (ImageView)bindings[10];
        this.mboundView10.setTag((Object)null);
        this.mboundView8 = (Button)bindings[8];
        this.mboundView8.setTag((Object)null);
        this.mboundView9 = (TextView)bindings[9];
        this.mboundView9.setTag((Object)null);
        this.list.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.emptyText.setTag((Object)null);
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        this.setRootTag(root);
        // Replaces the initial -1 flags with the single full-refresh bit 2048 and schedules the
        // first bind, so every view gets a value before it is shown.
        this.invalidateAll();
    }

    /**
     * Only fieldId 0, a change of the whole LiveData value, marks the bit and returns true so a
     * rebind follows; any other id returns false and changes nothing. Bit 256 belongs to local
     * field 8, the offline message.
     */
    private boolean onChangeDirtyBit256(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4 belongs to local field 2, the filtered rewards list, whose change also feeds
     * hasRewards and the list visibility.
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

    private boolean onChangeDirtyBit64(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDirtyBit32(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDirtyBit512(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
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

    /**
     * Bit 1 belongs to local field 0, the empty title shown in subtitleText.
     */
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

    private boolean onChangeDirtyBit128(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local ids are the slots passed to updateLiveDataRegistration in executeBindings, and id n
     * maps to bit 1<<n; for example id 6, the filter model, maps to bit 64. Ids above 9 return
     * false, so no rebind is requested for them.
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
        case 5:
            return this.onChangeDirtyBit32((androidx.lifecycle.MutableLiveData)object, fieldId);
        case 6:
            return this.onChangeDirtyBit64((androidx.lifecycle.MutableLiveData)object, fieldId);
        case 7:
            return this.onChangeDirtyBit128((androidx.lifecycle.MutableLiveData)object, fieldId);
        case 8:
            return this.onChangeDirtyBit256((androidx.lifecycle.MutableLiveData)object, fieldId);
        case 9:
            return this.onChangeDirtyBit512((androidx.lifecycle.MutableLiveData)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * The shimmer binding gets the same owner so its own LiveData registrations follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 12 is accepted, the same id setFilterViewModel announces; any other id
     * returns false so the caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if(12 == variableId) {
            this.setFilterViewModel((RewardsPresenter)variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the presenter first, then marks bit 1024. Since 1024 is in every source mask used in
     * executeBindings, the next pass re-reads all ten LiveData from the new presenter and moves
     * the registrations to them. A null presenter leaves every value null or false and detaches
     * the click handlers.
     */
    public void setFilterViewModel(RewardsPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }

        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RewardsPresenter viewModel = this.viewModel;
        Boolean offlineValue;
        Integer selectedFilterIndex;
        MyRewardsFilterModel myRewardsFilterModel;
        ApplyClickListener applyClickListener;
        FilterClickListener filterClickListener;
        boolean isEmpty;
        boolean isLoading;
        ResetClickListener resetClickListener;
        String emptyButtonText;
        CloseClickListener closeClickListener;
        String offlineMessage;
        boolean isNotLoading;
        androidx.lifecycle.LiveData offlineLiveData;
        boolean isOffline;
        androidx.lifecycle.LiveData filteredRewardsLiveData;
        String emptyTitle;
        androidx.lifecycle.LiveData filterModelLiveData;
        String emptyMessage;
        androidx.lifecycle.LiveData selectFilterIndex;
        List filteredRewards;
        List<RewardsFilter> rewardsFilterList;
        RewardsFilter rewardsFilter;
        String filterText;
        // 4095 covers bits 1 through 2048, every LiveData field plus the presenter and refresh
        // bits; when none is set, all values stay null or false.
        if((dirtyFlags & 4095L) != 0L) {
            // Each source block uses 3072, the presenter and refresh bits, plus its own field bit;
            // here 3073 adds bit 1. updateLiveDataRegistration is called even with null, so the
            // observer of an earlier LiveData is dropped.
            if((dirtyFlags & 3073L) != 0L) {
                androidx.lifecycle.LiveData emptyTitleLiveData;
                if(viewModel != null) {
                    emptyTitleLiveData = viewModel.getEmptyTitle();
                } else {
                    emptyTitleLiveData = null;
                }

                this.updateLiveDataRegistration(0, emptyTitleLiveData);
                if(emptyTitleLiveData != null) {
                    emptyTitle = (String)emptyTitleLiveData.getValue();
                } else {
                    emptyTitle = null;
                }
            } else {
                emptyTitle = null;
            }

            // 3074 adds bit 2, local field 1. offlineValue is kept because the later re-read of
            // the offline flag falls back to it.
            if((dirtyFlags & 3074L) != 0L) {
                if(viewModel != null) {
                    offlineLiveData = viewModel.getOffline();
                } else {
                    offlineLiveData = null;
                }

                this.updateLiveDataRegistration(1, offlineLiveData);
                if(offlineLiveData != null) {
                    offlineValue = (Boolean)offlineLiveData.getValue();
                } else {
                    offlineValue = null;
                }

                // safeUnbox turns a null Boolean into false, so an unset offline value counts as
                // online.
                isOffline = ViewDataBinding.safeUnbox(offlineValue);
            } else {
                offlineLiveData = null;
                offlineValue = null;
                isOffline = false;
            }

            if((dirtyFlags & 3076L) != 0L) {
                if(viewModel != null) {
                    filteredRewardsLiveData = viewModel.getFilteredRewards();
                } else {
                    filteredRewardsLiveData = null;
                }

                this.updateLiveDataRegistration(2, filteredRewardsLiveData);
                if(filteredRewardsLiveData != null) {
                    filteredRewards = (List)filteredRewardsLiveData.getValue();
                } else {
                    filteredRewards = null;
                }
            } else {
                filteredRewardsLiveData = null;
                filteredRewards = null;
            }

            // 3144 joins bits 8 and 64, the selected index and the filter model, because the
            // filter name needs both and a change in either must redo the lookup.
            if((dirtyFlags & 3144L) != 0L) {
                if(viewModel != null) {
                    selectFilterIndex = viewModel.getSelectedFilterIndex();
                    filterModelLiveData = viewModel.getFilterModel();
                } else {
                    selectFilterIndex = null;
                    filterModelLiveData = null;
                }

                this.updateLiveDataRegistration(3, selectFilterIndex);
                this.updateLiveDataRegistration(6, filterModelLiveData);
                if(selectFilterIndex != null) {
                    selectedFilterIndex = (Integer)selectFilterIndex.getValue();
                } else {
                    selectedFilterIndex = null;
                }

                if(filterModelLiveData != null) {
                    myRewardsFilterModel = (MyRewardsFilterModel)filterModelLiveData.getValue();
                } else {
                    myRewardsFilterModel = null;
                }

                // A null index unboxes to 0, so with a non-empty list the first filter is chosen.
                int filterIndex = ViewDataBinding.safeUnbox(selectedFilterIndex);
                if(myRewardsFilterModel != null) {
                    rewardsFilterList = myRewardsFilterModel.getFilterList();
                } else {
                    rewardsFilterList = null;
                }

                if(rewardsFilterList != null && filterIndex >= 0 && filterIndex < rewardsFilterList.size()) {
                    // The index must lie within the filter list, or no filter is chosen. An empty
                    // list with a null index chooses no filter either.
                    rewardsFilter = rewardsFilterList.get(filterIndex);
                } else {
                    rewardsFilter = null;
                }

                if(rewardsFilter != null) {
                    filterText = rewardsFilter.getFilterName();
                } else {
                    filterText = null;
                }
            } else {
                selectFilterIndex = null;
                filterModelLiveData = null;
                rewardsFilter = null;
                rewardsFilterList = null;
                selectedFilterIndex = null;
                myRewardsFilterModel = null;
                filterText = null;
            }

            // Listeners are bound only when the presenter or refresh bit is set and a presenter
            // exists; otherwise all four stay null, and the click setters below then remove the
            // handlers.
            if((dirtyFlags & 3072L) != 0L && viewModel != null) {
                if(this.mButtonClickListener == null) {
                    this.mButtonClickListener = new ApplyClickListener();
                }

                // bind returns the listener itself for a non-null presenter and null otherwise.
                applyClickListener = this.mButtonClickListener.bind(viewModel);
                if(this.mButtonClickListener1 == null) {
                    this.mButtonClickListener1 = new ResetClickListener();
                }

                resetClickListener = this.mButtonClickListener1.bind(viewModel);
                if(this.mButtonClickListener2 == null) {
                    this.mButtonClickListener2 = new CloseClickListener();
                }

                closeClickListener = this.mButtonClickListener2.bind(viewModel);
                if(this.mButtonClickListener3 == null) {
                    this.mButtonClickListener3 = new FilterClickListener();
                }

                filterClickListener = this.mButtonClickListener3.bind(viewModel);
            } else {
                resetClickListener = null;
                closeClickListener = null;
                filterClickListener = null;
                applyClickListener = null;
            }

            // 3088 adds bit 16, local field 4, whose text goes into titleText.
            if((dirtyFlags & 3088L) != 0L) {
                androidx.lifecycle.LiveData emptyMessageLiveData;
                if(viewModel != null) {
                    emptyMessageLiveData = viewModel.getEmptyMessage();
                } else {
                    emptyMessageLiveData = null;
                }

                this.updateLiveDataRegistration(4, emptyMessageLiveData);
                if(emptyMessageLiveData != null) {
                    emptyMessage = (String)emptyMessageLiveData.getValue();
                } else {
                    emptyMessage = null;
                }
            } else {
                emptyMessage = null;
            }

            // 3106 adds bits 32 (field 5) and 2 (offline), so the empty flag is also re-read when
            // only the offline flag changed, since isOfflineVisible combines both. Empty sets
            // branch bit 131072, not empty sets 65536.
            long emptyFlags = dirtyFlags & 3106L;
            if(emptyFlags != 0L) {
                androidx.lifecycle.LiveData emptyLiveData;
                if(viewModel != null) {
                    emptyLiveData = viewModel.getEmpty();
                } else {
                    emptyLiveData = null;
                }

                this.updateLiveDataRegistration(5, emptyLiveData);
                isEmpty = ViewDataBinding.safeUnbox(emptyLiveData != null ? (Boolean)emptyLiveData.getValue() : null);
                dirtyFlags = emptyFlags != 0L ? dirtyFlags | (isEmpty ? 131072L : 65536L) : dirtyFlags;
            } else {
                isEmpty = false;
            }

            // 3278 gathers every input of the online, list and filter-visibility chain: loading
            // 128, filter model 64, selected index 8, filtered rewards 4 and offline 2. Not
            // loading sets branch bit 32768 and loading sets 16384.
            long loadingFlags = dirtyFlags & 3278L;
            if(loadingFlags != 0L) {
                androidx.lifecycle.LiveData loadingLiveData;
                if(viewModel != null) {
                    loadingLiveData = viewModel.getLoading();
                } else {
                    loadingLiveData = null;
                }

                this.updateLiveDataRegistration(7, loadingLiveData);
                isLoading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean)loadingLiveData.getValue() : null);
                isNotLoading = !isLoading;
                if(loadingFlags != 0L) {
                    if(!isLoading) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }

                // When loading (128) or the rewards list (4) is among the dirty bits, 2097152
                // marks the not-loading branch and 1048576 the loading branch; only 2097152 leads
                // to the list check below.
                if((dirtyFlags & 3204L) != 0L) {
                    if(!isLoading) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
            } else {
                isLoading = false;
                isNotLoading = false;
            }

            // 3328 adds bit 256, local field 8, the offline message text.
            if((dirtyFlags & 3328L) != 0L) {
                androidx.lifecycle.LiveData offlineMessageLiveData;
                if(viewModel != null) {
                    offlineMessageLiveData = viewModel.getOfflineMessage();
                } else {
                    offlineMessageLiveData = null;
                }

                this.updateLiveDataRegistration(8, offlineMessageLiveData);
                if(offlineMessageLiveData != null) {
                    offlineMessage = (String)offlineMessageLiveData.getValue();
                } else {
                    offlineMessage = null;
                }
            } else {
                offlineMessage = null;
            }

            // 3584 adds bit 512, local field 9, the text set on actionButton.
            if((dirtyFlags & 3584L) != 0L) {
                androidx.lifecycle.LiveData emptyButtonTextLiveData;
                if(viewModel != null) {
                    emptyButtonTextLiveData = viewModel.getEmptyButtonText();
                } else {
                    emptyButtonTextLiveData = null;
                }

                this.updateLiveDataRegistration(9, emptyButtonTextLiveData);
                if(emptyButtonTextLiveData != null) {
                    emptyButtonText = (String)emptyButtonTextLiveData.getValue();
                } else {
                    emptyButtonText = null;
                }
            } else {
                emptyButtonText = null;
            }
        } else {
            emptyMessage = null;
            emptyTitle = null;
            emptyButtonText = null;
            offlineMessage = null;
            resetClickListener = null;
            filterClickListener = null;
            isEmpty = false;
            closeClickListener = null;
            isLoading = false;
            selectFilterIndex = null;
            filterModelLiveData = null;
            rewardsFilter = null;
            rewardsFilterList = null;
            applyClickListener = null;
            offlineValue = null;
            isOffline = false;
            filteredRewardsLiveData = null;
            filteredRewards = null;
            selectedFilterIndex = null;
            myRewardsFilterModel = null;
            filterText = null;
            offlineLiveData = null;
            isNotLoading = false;
        }

        boolean isOnline;
        // 98304 is 32768 or 65536, so this runs when not loading or when not empty. The offline
        // flag is read again, falling back to offlineValue if the presenter is null, and isOnline
        // becomes !isOffline only on the not-loading branch.
        if((dirtyFlags & 98304L) != 0L) {
            if(viewModel != null) {
                offlineLiveData = viewModel.getOffline();
            }

            this.updateLiveDataRegistration(1, offlineLiveData);
            isOffline = ViewDataBinding.safeUnbox(offlineLiveData != null ? (Boolean)offlineLiveData.getValue() : offlineValue);
            if((dirtyFlags & 32768L) != 0L) {
                isOnline = !isOffline;
            } else {
                isOnline = false;
            }
        } else {
            isOnline = false;
        }

        boolean isListEmpty;
        boolean hasRewards;
        // Runs only on the not-loading branch. A null list counts as not empty, so hasRewards is
        // true both for a list with items and for a missing list.
        if((dirtyFlags & 2097152L) != 0L) {
            filteredRewardsLiveData = viewModel != null ? viewModel.getFilteredRewards() : filteredRewardsLiveData;
            this.updateLiveDataRegistration(2, filteredRewardsLiveData);
            if(filteredRewardsLiveData != null) {
                filteredRewards = (List)filteredRewardsLiveData.getValue();
            }

            if(filteredRewards != null) {
                isListEmpty = filteredRewards.isEmpty();
            } else {
                isListEmpty = false;
            }

            hasRewards = !isListEmpty;
        } else {
            isListEmpty = false;
            hasRewards = false;
        }

        // While loading, isOnline is forced false. The outcome is recorded as branch bit 8192 for
        // online and not loading, else 4096; for example loading false and offline false give
        // isOnline true and set 8192.
        long contentFlags = dirtyFlags & 3278L;
        if(contentFlags != 0L) {
            if(!isNotLoading) {
                isOnline = false;
            }

            if(contentFlags != 0L) {
                dirtyFlags = isOnline ? dirtyFlags | 8192L : dirtyFlags | 4096L;
            }
        } else {
            isOnline = false;
        }

        boolean isOfflineVisible;
        // The offline image shows when the list is marked empty or the device is offline; empty
        // true with offline false still shows it.
        if((dirtyFlags & 3106L) != 0L) {
            isOfflineVisible = isEmpty ? true : isOffline;
        } else {
            isOfflineVisible = false;
        }

        boolean isListVisible;
        // The list is visible only when not loading and the list check found rewards. The value is
        // taken before the online check below, so being offline alone does not hide the list.
        if((dirtyFlags & 3204L) != 0L) {
            isListVisible = isNotLoading ? hasRewards : false;
        } else {
            isListVisible = false;
        }

        // On the online branch the rewards list is read again; if no list is found, the earlier
        // isListEmpty is used, which is false for a missing list.
        if((dirtyFlags & 8192L) != 0L) {
            if(viewModel != null) {
                filteredRewardsLiveData = viewModel.getFilteredRewards();
            }

            this.updateLiveDataRegistration(2, filteredRewardsLiveData);
            if(filteredRewardsLiveData != null) {
                filteredRewards = (List)filteredRewardsLiveData.getValue();
            }

            hasRewards = !(filteredRewards != null ? filteredRewards.isEmpty() : isListEmpty);
        }

        // From here hasRewards means online, not loading and a list that is not empty. Branch bit
        // 524288 records true and 262144 false, and only the true branch looks up the filter name.
        long rewardsFlags = dirtyFlags & 3278L;
        if(rewardsFlags != 0L) {
            if(!isOnline) {
                hasRewards = false;
            }

            if(rewardsFlags != 0L) {
                if(hasRewards) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
        } else {
            hasRewards = false;
        }

        boolean selectedFilterIsNotDefault;
        // Recomputes the selected filter name and compares it with the defaultFilterName string
        // resource. A null name gives true, so selectedFilterIsNotDefault is true whenever the
        // name is not exactly the default.
        if((dirtyFlags & 524288L) != 0L) {
            if(viewModel != null) {
                selectFilterIndex = viewModel.getSelectedFilterIndex();
                filterModelLiveData = viewModel.getFilterModel();
            }

            this.updateLiveDataRegistration(3, selectFilterIndex);
            this.updateLiveDataRegistration(6, filterModelLiveData);
            if(selectFilterIndex != null) {
                selectedFilterIndex = (Integer)selectFilterIndex.getValue();
            }

            if(filterModelLiveData != null) {
                myRewardsFilterModel = (MyRewardsFilterModel)filterModelLiveData.getValue();
            }

            int filterIndex = ViewDataBinding.safeUnbox(selectedFilterIndex);
            if(myRewardsFilterModel != null) {
                rewardsFilterList = myRewardsFilterModel.getFilterList();
            }

            if(rewardsFilterList != null && filterIndex >= 0 && filterIndex < rewardsFilterList.size()) {
                rewardsFilter = rewardsFilterList.get(filterIndex);
            }

            filterText = rewardsFilter != null ? rewardsFilter.getFilterName() : filterText;
            selectedFilterIsNotDefault = !(filterText != null ? filterText.equals(this.emptyText.getResources().getString(ResourceIdsPrimary2.defaultFilterName)) : false);
        } else {
            selectedFilterIsNotDefault = false;
        }

        // visibilityFlags is a masked value with a positive mask, so visibilityChanged is only 0
        // or 1. The emptyText visibility is applied when it is 1, and it is forced hidden unless
        // rewards are present.
        long visibilityFlags = dirtyFlags & 3278L;
        int visibilityChanged = visibilityFlags < 0L ? -1 : visibilityFlags == 0L ? 0 : 1;
        if(visibilityChanged == 0 || !hasRewards) {
            selectedFilterIsNotDefault = false;
        }

        // Handlers are reattached only when the presenter changes or all bindings are invalidated.
        if((dirtyFlags & 3072L) != 0L) {
            this.backButton.setOnClickListener(applyClickListener);
            // The close button is bound through the safe-click adapter, while backButton gets a plain
            // listener. A null listener comes from bind when no view model is set.
            ViewBindingAdapters.setSafeClick(this.menuButton, closeClickListener);
            ViewBindingAdapters.setSafeClick(this.actionButton, resetClickListener);
            ViewBindingAdapters.setSafeClick(this.mboundView8, filterClickListener);
        }

        if((dirtyFlags & 3206L) != 0L) {
            // 3206 covers the presenter, refresh, loading, rewards and offline bits; the menu
            // button shows only when online, not loading and the list has rewards.
            ViewBindingAdapters.setImageVisibility(this.menuButton, hasRewards);
        }

        if((dirtyFlags & 3584L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, emptyButtonText);
        }

        // The action button, mboundView8, titleText and subtitleText all follow the empty flag, so
        // they show and hide together.
        if((dirtyFlags & 3104L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(this.actionButton, isEmpty);
            ViewBindingAdapters.setVisibilityFromBool(this.mboundView8, isEmpty);
            ViewBindingAdapters.setVisibilityFromBool(this.titleText, isEmpty);
            ViewBindingAdapters.setVisibilityFromBool(this.subtitleText, isEmpty);
        }

        if((dirtyFlags & 3200L) != 0L) {
            // The shimmer root follows the loading flag and is hidden again once loading ends.
            ViewBindingAdapters.setVisibilityFromBool(this.shimmerBinding.getRoot(), isLoading);
        }

        if((dirtyFlags & 3106L) != 0L) {
            ViewBindingAdapters.setImageVisibility(this.mboundView10, isOfflineVisible);
        }

        // mboundView9 takes the offline message as its text, and its visibility is set separately
        // from the offline flag.
        if((dirtyFlags & 3328L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, offlineMessage);
        }

        if((dirtyFlags & 3074L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(this.mboundView9, isOffline);
        }

        if((dirtyFlags & 3204L) != 0L) {
            // Visibility and adapter content use different masks, so the adapter can receive a new
            // list while the list is still hidden during loading.
            ViewBindingAdapters.setVisibilityFromBool(this.list, isListVisible);
        }

        if((dirtyFlags & 3076L) != 0L) {
            // The adapter receives the list and the presenter whenever the list or the presenter
            // changes.
            ViewBindingAdapters.setMyRewardsAdapter(this.list, filteredRewards, viewModel);
        }

        if((dirtyFlags & 3088L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, emptyMessage);
        }

        if((dirtyFlags & 3073L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, emptyTitle);
        }

        if((dirtyFlags & 3144L) != 0L) {
            // emptyText shows the selected filter's name, or null when the index falls outside the
            // list.
            TextViewBindingAdapter.setText(this.emptyText, filterText);
        }

        if(visibilityChanged != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.emptyText, selectedFilterIsNotDefault);
        }

        // The included shimmer binding runs last so its own pending changes are applied in the
        // same pass as this one.
        ViewDataBinding.executeBindingsOn(this.shimmerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.shimmerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2048L;
        }

        this.shimmerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards clicks to onButtonClicked of the presenter from the last bind; executeBindings
     * attaches it to backButton.
     */
    public static class ApplyClickListener implements View.OnClickListener {
        private RewardsPresenter value;

        public RewardsFilterBinding.ApplyClickListener bind(RewardsPresenter value) {
            this.value = value;
            return value == null?null:this;
        }

        @Override
        public void onClick(View view) {
            this.value.onButtonClicked(view);
        }
    }

    /**
     * Forwards clicks to onSupportClicked; executeBindings attaches it to actionButton through
     * setSafeClick.
     */
    public static class ResetClickListener implements View.OnClickListener {
        private RewardsPresenter value;

        public RewardsFilterBinding.ResetClickListener bind(RewardsPresenter value) {
            this.value = value;
            return value == null?null:this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSupportClicked(view);
        }
    }

    /**
     * Forwards clicks to onBannerClicked; executeBindings attaches it to menuButton through
     * setSafeClick.
     */
    public static class CloseClickListener implements View.OnClickListener {
        private RewardsPresenter value;

        public RewardsFilterBinding.CloseClickListener bind(RewardsPresenter value) {
            this.value = value;
            return value == null?null:this;
        }

        @Override
        public void onClick(View view) {
            this.value.onBannerClicked(view);
        }
    }

    /**
     * Forwards clicks to onRetryClicked; it is attached to mboundView8. Like the other three, bind
     * hands the instance out only when the presenter is non-null.
     */
    public static class FilterClickListener implements View.OnClickListener {
        private RewardsPresenter value;

        public RewardsFilterBinding.FilterClickListener bind(RewardsPresenter value) {
            this.value = value;
            return value == null?null:this;
        }

        @Override
        public void onClick(View view) {
            this.value.onRetryClicked(view);
        }
    }
}
