/*
 * Binds an eSim compatibility screen to an ESimIntroViewModel. The view model's eSimStatus
 * LiveData supplies an ESimCriteriaStatus whose title, subtitle, icon and compatibility flag fill
 * two text views and enable the continue button, while three cached click listeners forward clicks
 * to the view model. Changes are tracked as bits in mDirtyFlags: 0x1 when the observed status
 * value changes, 0x2 when a view model is set, and 0x4 for a full invalidation. setViewModel or a
 * LiveData change sets bits and requests a rebind, and executeBindings later takes and clears them
 * and pushes the affected values to the views.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import my.com.selmezo.hotlink.model.ESimCriteriaStatus;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.AppDrawables;
import app.resources2.DimenRes;
import app.resources2.ResourceIds;
import app.esim.ESimIntroViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import html.HtmlBindingAdapter;
import compat.ContextIcons;
public class ESimStatusBinding extends BaseESimBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the status image's id at slot 5 of the bindings array, where the constructor reads
        // it as the base class's ImageView; slots 0 to 4 are filled from the layout's binding
        // tags.
        sViewsWithIds.put(ResourceIds.esimStatusImage, 5);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final ImageButton closeButton;
    private final TextView titleText;
    private final TextView subtitleText;
    // cached click listeners
    private ESimStatusBinding.StatusClickListener statusClickListener;
    private ESimStatusBinding.ActionClickListener actionClickListener;
    private ESimStatusBinding.DetailClickListener detailClickListener;

    /**
     * The -1 holds only until the constructor's invalidateAll call replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    public ESimStatusBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into an array of 6 slots, indexed the way the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ESimStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields; only id 0, the eSimStatus LiveData, is
        // ever registered.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (ImageView) bindings[5]
        );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.continueButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (ImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks that executeBindings tests, 0x7 and 0x6, so views and
            // listeners are all rebound.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has values the views do not yet show.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, made for the eSimStatus LiveData in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(MutableLiveData ViewModeleSimStatus, int fieldId) {
        // Field id 0 signals that the LiveData value itself changed; returning true makes the base
        // class schedule a rebind, which then sees bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((ESimIntroViewModel) variable);
        }
        else {
            // Any other variable id is rejected by returning false, and the view model stays as it
            // was.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ESimIntroViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces property 12 to callbacks registered on this binding, then schedules
        // executeBindings, which picks up bit 0x2.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field References
        ESimIntroViewModel viewModel = this.viewModel;
        long statusDirtyFlags = dirtyFlags & 0x7L;
        boolean statusIsESimCompatible = false;
        java.lang.String statusTitle = null;
        java.lang.String statusSubTitle;
        int statusIcon;
        float subtitlePadding;
        Drawable subtitleBackground;
        float subtitleTopMargin;
        ESimStatusBinding.DetailClickListener detailClickListenerOnClickAndroidViewView;
        ESimStatusBinding.StatusClickListener statusClickListenerOnClickAndroidViewView;
        ESimStatusBinding.ActionClickListener actionClickListenerOnClickAndroidViewView;

        // Any of the three bits rereads the status, because the text, the styling and the
        // listeners all derive from the view model.
        if (statusDirtyFlags != 0) {

                LiveData viewModelESimStatus;
                if (viewModel != null) {
                    // read viewModel.eSimStatus
                    viewModelESimStatus = viewModel.getESimStatus();
                } else {
                    viewModelESimStatus = null;
                }
                // Moves the observation at local id 0 to the current LiveData; with a null view
                // model nothing is observed, and the old LiveData no longer sets 0x1.
                updateLiveDataRegistration(0, viewModelESimStatus);

                ESimCriteriaStatus status;
                if (viewModelESimStatus != null) {
                    // read viewModel.eSimStatus.getValue()
                    status = (ESimCriteriaStatus) viewModelESimStatus.getValue();
                } else {
                    status = null;
                }


                // With no status, the title and subtitle are null, the icon is 0 and compatibility
                // stays false, so the screen gets the incompatible styling and a disabled continue
                // button.
                if (status != null) {
                    statusTitle = status.getESimCompatibleStatusTitle();
                    statusSubTitle = status.getESimCompatibleStatusSubTitle();
                    statusIsESimCompatible = status.isESimCompatible();
                    statusIcon = status.getIcon();
                } else {
                    statusIcon = 0;
                    statusTitle = null;
                    statusSubTitle = null;
                }
            // marks the flags of the compatible or the incompatible branch
            if((statusDirtyFlags) != 0) {
                if(statusIsESimCompatible) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }

                // A compatible status uses esimCompatibleSpacing for both padding and top margin
                // with the compatible background; otherwise padding, margin and background come
                // from the separate incompatible resources.
                subtitlePadding = statusIsESimCompatible ? this.subtitleText.getResources().getDimension(DimenRes.esimCompatibleSpacing) : this.subtitleText.getResources().getDimension(DimenRes.esimStatusPadding);
                subtitleBackground = ContextIcons.getDrawable(this.subtitleText.getContext(), statusIsESimCompatible ? AppDrawables.esimCompatibleBackground : AppDrawables.esimIncompatibleBackground);
                subtitleTopMargin = statusIsESimCompatible ? this.subtitleText.getResources().getDimension(DimenRes.esimCompatibleSpacing) : this.subtitleText.getResources().getDimension(DimenRes.esimStatusTopMargin);
            // Listeners change only with the view model or a full invalidation; a status change on
            // its own (bit 0x1) leaves them as they are.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {

                    // Each listener object is created once and pointed at the current view model
                    // by init, so later rebinds reuse it.
                    if (statusClickListener == null) {

                        statusClickListener = new ESimStatusBinding.StatusClickListener();
                    }
                    statusClickListenerOnClickAndroidViewView = statusClickListener.init(viewModel
                    );

                    if (actionClickListener == null) {

                        actionClickListener = new ESimStatusBinding.ActionClickListener();
                    }
                    actionClickListenerOnClickAndroidViewView = actionClickListener.init(viewModel
                    );

                    if (detailClickListener == null) {

                        detailClickListener = new ESimStatusBinding.DetailClickListener();
                    }
                    detailClickListenerOnClickAndroidViewView = detailClickListener.init(viewModel
                    );
            } else {
                // These nulls reach the views only when bit 0x2 or 0x4 is set, and in that case
                // they come from a null view model, which clears all three click handlers.
                detailClickListenerOnClickAndroidViewView = null;
                statusClickListenerOnClickAndroidViewView = null;
                actionClickListenerOnClickAndroidViewView = null;
            }
        } else {
            // These defaults are never pushed to the views, since both setter blocks below require
            // a bit within 0x7.
            subtitlePadding = 0.0F;
            subtitleTopMargin = 0.0F;
            statusIcon = 0;
            detailClickListenerOnClickAndroidViewView = null;
            subtitleBackground = null;
            statusClickListenerOnClickAndroidViewView = null;
            actionClickListenerOnClickAndroidViewView = null;
            statusSubTitle = null;
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {
                // Enabled exactly when the status reports eSim compatibility, so a missing status
                // leaves the button disabled.
                this.continueButton.setEnabled(statusIsESimCompatible);
                ViewBindingAdapters.setStartDrawableResource(this.titleText, statusIcon);
                HtmlBindingAdapter.setHtml(this.titleText, statusTitle);
                ViewBindingAdapter.setBackground(this.subtitleText, subtitleBackground);
                ViewBindingAdapter.setPadding(this.subtitleText, subtitlePadding);
                ViewBindingAdapters.setTopMargin(this.subtitleText, subtitleTopMargin);
                HtmlBindingAdapter.setHtml(this.subtitleText, statusSubTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Continue goes to onContinueClicked, close to onBackClicked and the subtitle text
                // to onLearnMoreClicked.
                ViewBindingAdapters.setSafeClick(this.continueButton, detailClickListenerOnClickAndroidViewView);
                ViewBindingAdapters.setSafeClick(this.closeButton, statusClickListenerOnClickAndroidViewView);
                ViewBindingAdapters.setSafeClick(this.subtitleText, actionClickListenerOnClickAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class StatusClickListener implements android.view.View.OnClickListener{
        private ESimIntroViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener rather than one
         * whose onClick would dereference null.
         */
        public StatusClickListener init(ESimIntroViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private ESimIntroViewModel value;
        /**
         * Same contract as the other init methods: a null view model yields no listener.
         */
        public ESimStatusBinding.ActionClickListener init(ESimIntroViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLearnMoreClicked(arg0); 
        }
    }
    public static class DetailClickListener implements android.view.View.OnClickListener{
        private ESimIntroViewModel value;
        /**
         * A null view model yields null, which leaves the continue button without a click handler.
         */
        public ESimStatusBinding.DetailClickListener init(ESimIntroViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContinueClicked(arg0); 
        }
    }
}
