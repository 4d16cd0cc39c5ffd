/*
 * Binds a PlanCardViewModel to a card layout. Four LiveData values from the model (promo label,
 * promo visibility, highlights list and title) are observed in slots 0–3. Each observer change, a
 * new model or invalidateAll sets a bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits, re-reads only the values whose bits are set, re-registers their
 * observers and pushes the results into the views. Header and footer clicks go to the model
 * through two reusable listener objects, created on first bind and retargeted whenever a non-null
 * model is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import postpaid.ui.PlanCardViewModel;

import java.util.List;

public class DetailCardBinding extends CardBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps three layout view ids to slots 6, 7 and 8 of the array that mapBindings fills, so those
     * views land at known indices.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit set of pending work: 0x1 to 0x8 mark LiveData slots 0–3, 0x10 a new view model and 0x20
     * a full invalidation; zero means nothing to bind.
     */
    private long dirtyFlags;
    private final FrameLayout containerFrame;
    private final FrameLayout footerFrame;
    private final FrameLayout headerFrame;
    /**
     * Both listener fields are created lazily and reused across rebinds; only their target is
     * swapped.
     */
    private NavClickListener navListener;
    private DetailClickListener detailListener;
    @NonNull
    private final TextView statusText;

    static {
        viewIds.put(ResourceIds.detailScroll, 6);
        viewIds.put(ResourceIds.detailContent, 7);
        viewIds.put(ResourceIds.detailActions, 8);
    }

    public DetailCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Nine views are collected: five go to the base class (indices 7, 8, 6, 5 and 1) and four
        // are kept here (indices 0, 2, 3 and 4).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private DetailCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 4 is the number of LiveData slots this binding observes, matching the four cases
        // handled in onFieldChange.
        super(bindingComponent, root, 4, (ConstraintLayout) array[7], (LinearLayout) array[8], (NestedScrollView) array[6], (RecyclerView) array[5], (TextView) array[1]);
        this.dirtyFlags = -1L;
        (this.containerFrame = (FrameLayout) array[0]).setTag(null);
        this.footerFrame = (FrameLayout) array[4];
        this.footerFrame.setTag(null);
        this.headerFrame = (FrameLayout) array[2];
        this.headerFrame.setTag(null);
        this.statusText = (TextView) array[3];
        this.statusText.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Dispatches an observer callback by slot number, and each slot maps to one dirty bit. For
        // example, a change in slot 2, where executeBindings registers the highlights, sets 0x4.
        // Unknown slots return false, so no rebind is scheduled.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onFooterChanged((MutableLiveData) object, fieldId);
            }
            case 2: {
                return this.onPriceChanged((MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onSubtitleChanged((MutableLiveData) object, fieldId);
            }
            case 0: {
                return this.onTitleChanged((MutableLiveData) object, fieldId);
            }
        }
    }

    /**
     * Handles slot 0, which executeBindings registers with the promo label; only fieldId 0 is
     * acted on, and any other id returns false.
     */
    private boolean onTitleChanged(final MutableLiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // The lock pairs with the take-and-clear in executeBindings, so a bit set from another
        // thread is not lost.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Slot 1 holds promo visibility and sets 0x2.
     */
    private boolean onSubtitleChanged(final MutableLiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Slot 2 holds the highlights list and sets 0x4.
     */
    private boolean onPriceChanged(final MutableLiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Slot 3 holds the model's title and sets 0x8.
     */
    private boolean onFooterChanged(final MutableLiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (12 == variableId) {
            this.setViewModel((PlanCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final PlanCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PlanCardViewModel viewModel = this.viewModel;
        boolean b = false;
        String s;
        NavClickListener navClickListener;
        DetailClickListener detailClickListener;
        List list;
        String s3;
        // 0x3F covers every bit; when none is set, all values stay null and every later check also
        // fails, so no view is touched.
        if ((0x3FL & dirtyFlags) != 0x0L) {
            // Worked example: after only promo visibility changes, dirtyFlags is 0x2. Of the masks
            // 0x31, 0x32, 0x30, 0x34 and 0x38, only 0x32 matches, so only the visibility of
            // titleText is updated.
            if ((dirtyFlags & 0x31L) != 0x0L) {
                LiveData promoLabel;
                if (viewModel != null) {
                    promoLabel = viewModel.getPromoLabel();
                } else {
                    promoLabel = null;
                }
                // Re-registering with the current LiveData, or with null when there is no model,
                // keeps slot 0 observing the model that is bound now.
                this.updateLiveDataRegistration(0, promoLabel);
                if (promoLabel != null) {
                    s = (String) promoLabel.getValue();
                } else {
                    s = null;
                }
            } else {
                s = null;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                LiveData promoVisible;
                if (viewModel != null) {
                    promoVisible = viewModel.isPromoVisible();
                } else {
                    promoVisible = null;
                }
                this.updateLiveDataRegistration(1, promoVisible);
                // safeUnbox turns a missing or null value into false.
                b = ViewDataBinding.safeUnbox(promoVisible != null ? (Boolean) promoVisible.getValue() : null);
            }
            // Listeners are rebuilt only when the model itself changed or everything was
            // invalidated. A null model leaves both as null, which removes the click handlers
            // below.
            if ((dirtyFlags & 0x30L) != 0x0L && viewModel != null) {
                NavClickListener navListener = this.navListener;
                if (navListener == null) {
                    navListener = new NavClickListener();
                    this.navListener = navListener;
                }
                navClickListener = navListener.withTarget(viewModel);
                DetailClickListener detailListener = this.detailListener;
                if (detailListener == null) {
                    detailListener = new DetailClickListener();
                    this.detailListener = detailListener;
                }
                detailClickListener = detailListener.withTarget(viewModel);
            } else {
                navClickListener = null;
                detailClickListener = null;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                LiveData highlights;
                if (viewModel != null) {
                    highlights = viewModel.getHighlights();
                } else {
                    highlights = null;
                }
                this.updateLiveDataRegistration(2, highlights);
                if (highlights != null) {
                    list = (List) highlights.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                LiveData title;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                } else {
                    title = null;
                }
                this.updateLiveDataRegistration(3, title);
                if (title != null) {
                    s3 = (String) title.getValue();
                } else {
                    s3 = null;
                }
            } else {
                s3 = null;
            }
        } else {
            s3 = null;
            navClickListener = null;
            s = null;
            detailClickListener = null;
            list = null;
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            this.headerFrame.setOnClickListener(navClickListener);
            this.footerFrame.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            // The model's title value is shown in statusText.
            TextViewBindingAdapter.setText(this.statusText, s3);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            ViewBindingAdapters.setListItems(this.recyclerView, list);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            // The promo label text goes to titleText, whose visibility is driven by promoVisible
            // below.
            TextViewBindingAdapter.setText(this.titleText, s);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            ViewBindingAdapters.setVisibilityInvisibleIf(this.titleText, b);
        }
    }

    /**
     * Reusable click forwarder: withTarget stores the model and returns itself, or null when the
     * model is null so the view gets no listener. onClick calls the model's upgrade handler with
     * the clicked view.
     */
    public static class NavClickListener implements android.view.View.OnClickListener {
        private PlanCardViewModel target;

        public NavClickListener withTarget(PlanCardViewModel vm) {
            this.target = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            target.onUpgradeClick(v);
        }
    }

    /**
     * Follows the same pattern as NavClickListener but forwards to the model's details handler; it
     * is attached to footerFrame.
     */
    public static class DetailClickListener implements View.OnClickListener {
        private PlanCardViewModel target;

        public DetailClickListener withTarget(PlanCardViewModel vm) {
            this.target = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            target.onDetailsClick(v);
        }
    }
}
