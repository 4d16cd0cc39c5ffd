/*
 * Binds a HotlinkMuPassesViewModel to an item with an image, a title, a subtitle and a
 * RecyclerView of offers held by the superclass. Five LiveData slots are observed: a maintenance
 * flag (0), offers (1), a no-offers flag (2), analytics (3) and a maintenance message (4).
 * executeBindings groups them: the two flags set the visibility of the image, title, subtitle and
 * list; offers, analytics and the unobserved navigator rebuild the offers adapter; and the message
 * sets the subtitle text. Bits 0x80 and above are added only to the local copy of the flags during
 * a pass, to record how the two flags came out.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import analytics.AnalyticsTracker;
import app.page.MuPassesNavigator;
import app.page.HotlinkMuPassesViewModel;
import app.binding.adapters.ViewBindingAdapters;

import java.util.List;

public class PageItemBinding extends RecyclerBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mRoot;
    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mSubtitle;
    // Bits 0x1-0x10 track the observed LiveData fields, 0x20 the view model, 0x40 a full rebind.
    private long mDirtyFlags = -1;

    public PageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PageItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 5 is the LiveData slot count; bindings[4], the RecyclerView, goes to the superclass
        // instead of a field here.
        super(bindingComponent, root, 5, (RecyclerView) bindings[4]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mImage = (ImageView) bindings[1];
        this.mImage.setTag(null);
        this.mTitle = (TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mSubtitle = (TextView) bindings[3];
        this.mSubtitle.setTag(null);
        // recyclerView is inherited, and its tag is cleared like those of the views held here.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 3, analytics, marks 0x8; only fieldId 0, a LiveData value change, sets a bit.
     */
    private boolean onChangeModelField3(final MutableLiveData model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the offers list, marks 0x2.
     */
    private boolean onChangeModelField1(final MutableLiveData model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the no-offers flag, marks 0x4.
     */
    private boolean onChangeModelField2(final MutableLiveData model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the maintenance flag, marks 0x1.
     */
    private boolean onChangeModelField0(final MutableLiveData model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the maintenance message, marks 0x10.
     */
    private boolean onChangeModelField4(final MutableLiveData model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Any slot outside 0 to 4 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModelField0((MutableLiveData) object, fieldId);
            case 1:
                return onChangeModelField1((MutableLiveData) object, fieldId);
            case 2:
                return onChangeModelField2((MutableLiveData) object, fieldId);
            case 3:
                return onChangeModelField3((MutableLiveData) object, fieldId);
            case 4:
                return onChangeModelField4((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 12 is bound, and it must be a HotlinkMuPassesViewModel or the cast
        // throws.
        boolean variableSet = true;
        switch (variableId) {
            case 12: {
                setViewModel((HotlinkMuPassesViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HotlinkMuPassesViewModel in_viewModel) {
        // 0x20 is in every mask of executeBindings, so a new or null view model refreshes every
        // view.
        this.viewModel = in_viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock; changes during binding mark bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotlinkMuPassesViewModel viewModel = this.viewModel;
        boolean imageVisible = true;
        boolean maintenanceVisible;
        List offers;
        String maintenanceMessage;
        boolean noOffers;
        boolean notInMaintenance;
        AnalyticsTracker analytics;
        MuPassesNavigator navigator;
        // 0x7F covers every stored bit; when none is set every local takes its default and no
        // setter runs.
        if ((dirtyFlags & 0x7FL) != 0) {
            // 0x65 holds the maintenance (0x1) and no-offers (0x4) bits plus the view-model and
            // full bits; both flags are read together because image and list visibility depend on
            // both.
            long visibilityFlags = dirtyFlags & 0x65L;
            if (visibilityFlags != 0) {
                LiveData<?> maintenanceVisibleData;
                LiveData<?> noOffersData;
                if (viewModel != null) {
                    maintenanceVisibleData = viewModel.getMaintenanceVisibleData();
                    noOffersData = viewModel.getNoOffersData();
                } else {
                    maintenanceVisibleData = null;
                    noOffersData = null;
                }
                updateLiveDataRegistration(0, maintenanceVisibleData);
                updateLiveDataRegistration(2, noOffersData);
                Boolean maintenanceValue = maintenanceVisibleData != null ? (Boolean) maintenanceVisibleData.getValue() : null;
                Boolean noOffersValue = noOffersData != null ? (Boolean) noOffersData.getValue() : null;
                // safeUnbox turns a null flag or missing LiveData into false.
                maintenanceVisible = ViewDataBinding.safeUnbox(maintenanceValue);
                noOffers = ViewDataBinding.safeUnbox(noOffersValue);
                if (visibilityFlags != 0) {
                    // Records the no-offers outcome as 0x400 or 0x200 in the local copy only.
                    dirtyFlags |= noOffers ? 1024L : 512L;
                }
                notInMaintenance = !maintenanceVisible;
                // 0x100 marks not in maintenance and 0x80 in maintenance; hasOffers below reads
                // 0x100, so it can be true only outside maintenance.
                if ((dirtyFlags & 0x65L) != 0) {
                    if (!maintenanceVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                maintenanceVisible = false;
                notInMaintenance = false;
                noOffers = false;
            }
            // 0x6A groups offers (0x2) and analytics (0x8) because a single adapter call takes
            // both, together with the navigator.
            if ((dirtyFlags & 0x6AL) != 0) {
                LiveData<?> offersData;
                LiveData<?> analyticsData;
                if (viewModel != null) {
                    offersData = viewModel.getOffersData();
                    navigator = viewModel.getNavigator();
                    analyticsData = viewModel.getAnalyticsData();
                } else {
                    analyticsData = null;
                    offersData = null;
                    navigator = null;
                }
                updateLiveDataRegistration(1, offersData);
                updateLiveDataRegistration(3, analyticsData);
                // A missing LiveData or a null value hands null to the adapter call for that
                // argument.
                offers = offersData != null ? (List) offersData.getValue() : null;
                analytics = analyticsData != null ? (AnalyticsTracker) analyticsData.getValue() : null;
            } else {
                analytics = null;
                offers = null;
                navigator = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<?> maintenanceMessageData;
                if (viewModel != null) {
                    maintenanceMessageData = viewModel.getMaintenanceMessageData();
                } else {
                    maintenanceMessageData = null;
                }
                // Registering null when there is no view model detaches slot 4.
                updateLiveDataRegistration(4, maintenanceMessageData);
                if (maintenanceMessageData != null) {
                    maintenanceMessage = (String) maintenanceMessageData.getValue();
                } else {
                    maintenanceMessage = null;
                }
            } else {
                maintenanceMessage = null;
            }
        } else {
            maintenanceMessage = null;
            navigator = null;
            maintenanceVisible = false;
            analytics = null;
            notInMaintenance = false;
            offers = null;
            noOffers = false;
        }
        // hasOffers is !noOffers only when 0x100 was set, that is, the visibility block ran and
        // maintenance was off; otherwise it is false.
        boolean hasOffers = (dirtyFlags & 0x100L) != 0 ? !noOffers : false;
        long visibilityDirty = dirtyFlags & 0x65L;
        // imageVisible works out to noOffers or maintenanceVisible: with noOffers true it stays
        // true, otherwise it copies the maintenance flag. For example, noOffers false and
        // maintenance true gives true, while both false gives false. When the visibility bits are
        // clear it becomes false, but its setter is skipped then.
        if (visibilityDirty != 0) {
            if (!noOffers) {
                imageVisible = maintenanceVisible;
            }
        } else {
            imageVisible = false;
        }
        // listVisible is true only when the visibility bits are set, maintenance is off and
        // hasOffers holds. For example, maintenance false and noOffers false sets 0x100 and makes
        // hasOffers and the list visible, while maintenance true hides the list whatever noOffers
        // is.
        boolean listVisible = visibilityDirty != 0 ? notInMaintenance ? hasOffers : false : false;

        if (visibilityDirty != 0) {
            ViewBindingAdapters.setImageVisibility(mImage, imageVisible);
            ViewBindingAdapters.setVisibilityFromBool(recyclerView, listVisible);
        }
        // 0x64 leaves out the maintenance bit, so a maintenance-only change does not touch the
        // title, which follows only noOffers.
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(mTitle, noOffers);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(mSubtitle, maintenanceMessage);
        }
        // The subtitle's visibility follows the maintenance flag under 0x61, apart from its text,
        // which is set under 0x70.
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(mSubtitle, maintenanceVisible);
        }
        if ((dirtyFlags & 0x6AL) != 0) {
            // The adapter is rebuilt whenever offers, analytics or the view model change.
            // Navigator is fetched with getNavigator, so it is read only in this branch.
            ViewBindingAdapters.setMuPassOffersAdapter(recyclerView, offers, navigator, analytics);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting drops per-field bits without loss, since 0x40 is in every mask.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

}
