/*
 * Binds a status panel to a NetworkCheckerViewModel. A busy flag chooses between the status image
 * and a progress bar, a search text fills one TextView and sets the status text's color and size,
 * and a status string fills the status TextView and selects a dimension for the root layout. Three
 * LiveData sources are watched in slots 0 to 2 (busy, search text, status) with dirty bits 1, 2
 * and 4; a new view model sets 8 and invalidateAll sets 16. executeBindings snapshots and clears
 * the bits, computes values for each dirty group, then applies only those groups. A click on the
 * root layout is forwarded to onStatusClicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.location.NetworkCheckerViewModel;
import app.resources2.ColorRes;
import app.resources2.DimenRes;
import resources.StringRes;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class ProgressPanelBinding2 extends CurrentLocationBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout panelLayout;
    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;
    private ProgressPanelBinding2.ProgressClickListener clickListener;
    private long dirtyFlags;

    public ProgressPanelBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped: three are handed to the superclass as its image and text views,
        // and the other three are kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private ProgressPanelBinding2(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // 3 is the number of observable slots, matching the three updateLiveDataRegistration ids
        // used in executeBindings.
        super(bindingComponent, root, 3
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // -1 is only temporary; invalidateAll below replaces it with bit 16.
        this.dirtyFlags = -1L;
        this.statusImage.setTag(null);
        this.panelLayout = (LinearLayout) bindings[0];
        this.panelLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.searchTextView.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeSearchText(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeStatus(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeBusy(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order follows the registrations in executeBindings: 0 busy, 1 search text, 2
        // status. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeBusy((MutableLiveData<?>) object, fieldId);
            case 1:
                return onChangeSearchText((MutableLiveData<?>) object, fieldId);
            case 2:
                return onChangeStatus((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 12 is handled, the same id passed to notifyPropertyChanged; other
            // ids return false.
            case 12:
                setViewModel((NetworkCheckerViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(NetworkCheckerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is OR-ed in and belongs to every group mask, so a new view model refreshes
            // every view.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and zeroed under the lock so changes arriving during this pass
            // schedule another one; later bits are OR-ed only into this local copy.
            this.dirtyFlags = 0;
        }
        NetworkCheckerViewModel viewModel = this.viewModel;
        float statusDimension = 0.0F;
        ProgressPanelBinding2.ProgressClickListener viewModelOnStatusClicked;
        boolean viewModelBusyValue;
        boolean notBusy;
        int statusTextColor;
        float statusTextSize;
        boolean statusIsPrimary;
        String viewModelStatusValue;
        String viewModelSearchTextValue;
        // 0x1f covers every input bit; when none is set, the final else gives every local its
        // default value and nothing is applied.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 is view model 8 plus full refresh 16; a null view model leaves the listener
            // null, which clears the root's click handler.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel::onStatusClicked
                viewModelOnStatusClicked = (((clickListener == null) ? (clickListener = new ProgressPanelBinding2.ProgressClickListener()) : clickListener).withViewModel(viewModel));
            } else {
                viewModelOnStatusClicked = null;
            }
            // 0x19 adds the busy bit 1 to the view-model and full-refresh bits.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelBusy = null;
                if (viewModel != null) {
                    // read viewModel.getBusy()
                    viewModelBusy = viewModel.getBusy();
                }
                updateLiveDataRegistration(0, viewModelBusy);
                // A null LiveData or a null value unboxes to false, so with no busy value the
                // image receives true and the progress bar false.
                viewModelBusyValue = ViewDataBinding.safeUnbox(viewModelBusy != null ? viewModelBusy.getValue() : null);
                // safeUnbox on a primitive just returns it; notBusy is the inverse of the busy
                // value and drives the status image.
                notBusy = ViewDataBinding.safeUnbox(!viewModelBusyValue);
            } else {
                viewModelBusyValue = false;
                notBusy = false;
            }
            // 0x1a is the search text bit 2 plus view model and full refresh.
            long searchTextFlags = dirtyFlags & 0x1aL;
            if (searchTextFlags != 0) {
                LiveData<String> viewModelSearchText = null;
                if (viewModel != null) {
                    // read viewModel.getSearchText()
                    viewModelSearchText = viewModel.getSearchText();
                }
                updateLiveDataRegistration(1, viewModelSearchText);
                if (viewModelSearchText != null) {
                    viewModelSearchTextValue = viewModelSearchText.getValue();
                } else {
                    viewModelSearchTextValue = null;
                }
                boolean searchTextEmpty;
                // A null search text counts as not empty; only an empty string selects emptyText
                // and emptyTextSize, so "" gives the empty style while null or "abc" give black
                // text at textSize.
                if (viewModelSearchTextValue != null) {
                    searchTextEmpty = viewModelSearchTextValue.isEmpty();
                } else {
                    searchTextEmpty = false;
                }
                if (searchTextFlags != 0) {
                    dirtyFlags |= searchTextEmpty ? 1088L : 544L;
                }
                TextView colorView;
                int colorId;
                if (searchTextEmpty) {
                    colorView = this.statusTextView;
                    colorId = ColorRes.emptyText;
                } else {
                    colorView = this.statusTextView;
                    colorId = android.R.color.black;
                }
                // The color id is resolved through the status view, so it follows that view's
                // theme and resources.
                statusTextColor = ViewDataBinding.getColorFromResource(colorView, colorId);
                statusTextSize = this.statusTextView.getResources().getDimension(searchTextEmpty ? DimenRes.emptyTextSize : DimenRes.textSize);
            } else {
                statusTextSize = 0.0F;
                statusTextColor = 0;
                viewModelSearchTextValue = null;
            }
            // 0x1c is the status bit 4 plus view model and full refresh.
            long statusFlags = dirtyFlags & 0x1cL;
            if (statusFlags != 0) {
                LiveData<String> viewModelStatus = null;
                if (viewModel != null) {
                    // read viewModel.getStatusText()
                    viewModelStatus = viewModel.getStatusText();
                }
                updateLiveDataRegistration(2, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusValue = viewModelStatus.getValue();
                } else {
                    viewModelStatusValue = null;
                }
                if (viewModelStatusValue != null) {
                    // The comparison uses a string resource, so what counts as a match depends on
                    // the resources loaded for the current configuration.
                    statusIsPrimary = viewModelStatusValue.equals(this.rootLayout.getResources().getString(StringRes.statusMatchPrimary));
                } else {
                    statusIsPrimary = false;
                }
                if (statusFlags != 0) {
                    if (statusIsPrimary) {
                        // 0x80 is set only in the local copy, when the status group ran and the
                        // primary match failed; it gates the secondary comparison below.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                viewModelStatusValue = null;
                statusIsPrimary = false;
            }
        } else {
            statusTextSize = 0.0F;
            viewModelSearchTextValue = null;
            statusTextColor = 0;
            viewModelStatusValue = null;
            viewModelOnStatusClicked = null;
            viewModelBusyValue = false;
            notBusy = false;
            statusIsPrimary = false;
        }
        // the secondary status is only compared when the primary one did not match
        boolean statusMatches = (dirtyFlags & 0x80L) != 0 && viewModelStatusValue != null ? viewModelStatusValue.equals(this.rootLayout.getResources().getString(StringRes.statusMatchSecondary)) : false;
        // Example: a status equal to the secondary string gives primary false, bit 0x80 set and
        // statusMatches true, so matchedStatusDimen is used; any other text or null uses
        // defaultStatusDimen.
        long statusDimensionFlags = dirtyFlags & 0x1cL;
        if (statusDimensionFlags != 0) {
            if (statusIsPrimary) {
                statusMatches = true;
            }
            if (statusDimensionFlags != 0) {
                dirtyFlags |= statusMatches ? 4096L : 2048L;
            }
            statusDimension = this.rootLayout.getResources().getDimension(statusMatches ? DimenRes.matchedStatusDimen : DimenRes.defaultStatusDimen);
        }
        // Apply phase: each group is written only when its mask is dirty, the same masks used to
        // compute it, so defaults from skipped groups never reach the views.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setImageVisible(this.statusImage, notBusy);
            ViewBindingAdapters.setProgressVisible(this.progressBar, viewModelBusyValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.setOnClick(this.rootLayout, viewModelOnStatusClicked);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The root dimension and the status text are set together, since both come from the
            // status value.
            ViewBindingAdapters.setDimension(this.rootLayout, statusDimension);
            ViewBindingAdapters.bindText(this.statusTextView, viewModelStatusValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapters.bindText(this.searchTextView, viewModelSearchTextValue);
            // The status view's size and color are tied to the search text group, so they refresh
            // when the search text changes, not when the status does.
            TextViewBindingAdapter.setTextSize(this.statusTextView, statusTextSize);
            this.statusTextView.setTextColor(statusTextColor);
        }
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
            // Assigns only bit 16, which every mask contains, replacing any pending bits.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ProgressClickListener implements android.view.View.OnClickListener {
        private NetworkCheckerViewModel viewModel;

        /**
         * Returns null for a null view model, so no listener is installed; executeBindings only
         * calls it with a non-null view model.
         */
        public ProgressPanelBinding2.ProgressClickListener withViewModel(NetworkCheckerViewModel value) {
            this.viewModel = value;
            return (this.viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The single listener instance is reused and retargeted on each pass, so clicks go to
            // the most recently bound view model.
            this.viewModel.onStatusClicked(arg0);
        }
    }
}
