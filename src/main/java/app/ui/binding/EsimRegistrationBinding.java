/*
 * Concrete binding for the eSIM registration details screen. It watches five LiveData values of an
 * ESimDetailViewModel and copies them into a title view, registration id, MSISDN, created date, a
 * progress bar and two click listeners. Each LiveData change, or a new view model, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * same lock and refreshes only the views whose masks match. invalidateAll sets the catch-all bit,
 * so the first pass after construction refreshes every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import esim2.ESimDetailViewModel;
import my.com.selmezo.hotlink.model.ESimRegistrationResponse;

public class EsimRegistrationBinding extends DetailBinding2 {
    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // fields
    private FirstClickListener firstClickListener;
    /**
     * Both listeners are created lazily in executeBindings and kept, so later rebinds only
     * re-point them at the current view model.
     */
    private EsimRegistrationBinding.SecondClickListener secondClickListener;
    /**
     * Bit layout: 1 loading visibility, 2 SIM status, 4 eSIM response, 8 created date, 16 SIM status
     * value, 32 view model, 64 invalidate-all. Masks in executeBindings combine these bits.
     */
    private long dirtyFlags;
    /**
     * Views bound by this class and not exposed by the superclass, assigned from the mapBindings
     * array in the private constructor.
     */
    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private final TextView eSimRegIdView;
    private final TextView msisdnView;
    private final TextView createdDateView;
    private final ProgressBar progressBar;

    static {
        // Maps plain view ids to slots 8 to 26 of the 27-entry array built by mapBindings; those
        // views go only to the superclass. Slots 0 to 7 hold the root, the two buttons, the bound
        // text views and the progress bar, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.mainLayout, 8);
        sViewsWithIds.put(ResourceIds.bodyLayout, 9);
        sViewsWithIds.put(ResourceIds.scrollView, 10);
        sViewsWithIds.put(ResourceIds.headerTitle, 11);
        sViewsWithIds.put(ResourceIds.headerSubtitle, 12);
        sViewsWithIds.put(ResourceIds.headerImage, 13);
        sViewsWithIds.put(ResourceIds.infoLayout, 14);
        sViewsWithIds.put(ResourceIds.cardView, 15);
        sViewsWithIds.put(ResourceIds.cardLayout, 16);
        sViewsWithIds.put(ResourceIds.topIcon, 17);
        sViewsWithIds.put(ResourceIds.topRowLayout, 18);
        sViewsWithIds.put(ResourceIds.middleIcon, 19);
        sViewsWithIds.put(ResourceIds.middleRowLayout, 20);
        sViewsWithIds.put(ResourceIds.lowerRowLayout, 21);
        sViewsWithIds.put(ResourceIds.topDivider, 22);
        sViewsWithIds.put(ResourceIds.bottomRowLayout, 23);
        sViewsWithIds.put(ResourceIds.bottomDivider, 24);
        sViewsWithIds.put(ResourceIds.footerLayout, 25);
        sViewsWithIds.put(ResourceIds.footerFrame, 26);
    }

    public EsimRegistrationBinding(DataBindingComponent bindingComponent, View view) {
        // Resolves all 27 views in one walk of the tree, then hands the array to the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    private EsimRegistrationBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // The 5 is the number of LiveData observer slots, matching ids 0 to 4 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, view, 5,
                (Button)os[6],
                (Button)os[1],
                (View)os[24],
                (View)os[22],
                (CardView)os[15],
                (ImageView)os[17],
                (ImageView)os[19],
                (ImageView)os[13],
                (LinearLayout)os[18],
                (ConstraintLayout)os[16],
                (LinearLayout)os[25],
                (NestedScrollView)os[10],
                (LinearLayout)os[20],
                (FrameLayout)os[26],
                (ConstraintLayout)os[8],
                (ConstraintLayout)os[9],
                (LinearLayout)os[23],
                (LinearLayout)os[21],
                (LinearLayout)os[14],
                (TextView)os[12],
                (TextView)os[11]);
        // The -1 lasts only until invalidateAll below replaces it with the catch-all bit 64.
        dirtyFlags = -1L;
        // Clears each bound view's tag once mapBindings has found it.
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        rootLayout = (ConstraintLayout)os[0];
        rootLayout.setTag(null);
        titleView = (TextView)os[2];
        titleView.setTag(null);
        eSimRegIdView = (TextView)os[3];
        eSimRegIdView.setTag(null);
        msisdnView = (TextView)os[4];
        msisdnView.setTag(null);
        createdDateView = (TextView)os[5];
        createdDateView.setTag(null);
        progressBar = (ProgressBar)os[7];
        progressBar.setTag(null);
        // Links the root view back to this binding, so DataBindingUtil.getBinding can find it from
        // the view.
        setRootTag(view);
        // Sets dirtyFlags to 64 and schedules the first executeBindings, which therefore refreshes
        // every view.
        invalidateAll();
    }

    /**
     * Field id 0 means the whole LiveData value changed. Only then is bit 16 set and true
     * returned, so ViewDataBinding schedules a rebind; any other id returns false and nothing is
     * redrawn.
     */
    private boolean onChangeViewModelTitleText(MutableLiveData arg1, int arg7) {
        if(arg7 == 0) {
            synchronized(this) {
                dirtyFlags |= 16;
            }

            return true;
        }

        return false;
    }

    /**
     * Same rule for the created-date slot, setting bit 8.
     */
    private boolean onChangeViewModelCreatedDate(MutableLiveData arg1, int arg7) {
        if(arg7 == 0) {
            synchronized(this) {
                dirtyFlags |= 8;
            }

            return true;
        }

        return false;
    }

    /**
     * Sets bit 4, which executeBindings reads as the eSIM response holding the registration id and
     * MSISDN.
     */
    private boolean onChangeViewModelESimStatus(MutableLiveData arg1, int arg7) {
        if(arg7 == 0) {
            synchronized(this) {
                dirtyFlags |= 4;
            }

            return true;
        }

        return false;
    }

    /**
     * Sets bit 2 for the SIM status value, which executeBindings names buttonText.
     */
    private boolean onChangeViewModelButtonText(MutableLiveData arg1, int arg7) {
        if(arg7 == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }

            return true;
        }

        return false;
    }

    /**
     * Sets bit 1 for the loading-visibility value that drives the progress bar.
     */
    private boolean onChangeViewModelProgress(MutableLiveData arg1, int arg7) {
        if(arg7 == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int arg1, Object arg2, int arg3) {
        // Dispatches by the observer slot given to updateLiveDataRegistration: 0 loading
        // visibility, 1 SIM status, 2 eSIM response, 3 created date, 4 SIM status value. Unknown
        // slots return false.
        switch(arg1) {
            case 0: {
                return this.onChangeViewModelProgress((MutableLiveData)arg2, arg3);
            }
            case 1: {
                return this.onChangeViewModelButtonText((MutableLiveData)arg2, arg3);
            }
            case 2: {
                return this.onChangeViewModelESimStatus((MutableLiveData)arg2, arg3);
            }
            case 3: {
                return this.onChangeViewModelCreatedDate((MutableLiveData)arg2, arg3);
            }
            case 4: {
                return this.onChangeViewModelTitleText((MutableLiveData)arg2, arg3);
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int arg2, Object arg3) {
        // Variable id 12 is the only one accepted, and the value must be an ESimDetailViewModel or
        // the cast throws. Other ids return false, so the caller learns the variable was not set.
        if(12 == arg2) {
            this.setViewModel((ESimDetailViewModel)arg3);
            return true;
        }

        return false;
    }

    @Override
    public void setViewModel(ESimDetailViewModel viewModel) {
        // Bit 32 is part of every mask in executeBindings, so the next pass re-reads all LiveData
        // from the new view model and moves each observer registration to it.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 32;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int progress = 0;
        String buttonText = null;
        String titleText = null;
        String createdDate = null;
        String msisdn = null;
        String esimReg = null;
        SecondClickListener onCancelClick = null;
        FirstClickListener onContinueClick = null;

        // Taking and zeroing the flags in one synchronized block means a change arriving
        // mid-binding sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags= this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once, so every block below uses the same view model even if setViewModel runs
        // meanwhile.
        ESimDetailViewModel viewModel = this.viewModel;

        // 127 is the union of all seven bits. Each inner mask adds 32 and 64 to its own slot bit;
        // for example, 97 = 64 + 32 + 1 for loading visibility.
        if ((dirtyFlags & 127L) != 0) {
            if ((dirtyFlags & 97L) != 0) {
                LiveData<Integer> progressLiveData = null;
                if (viewModel != null) {
                    progressLiveData = viewModel.getLoadingVisibility();
                }

                // Re-registering on each pass points slot 0 at the current view model's LiveData;
                // passing null drops the old observation.
                updateLiveDataRegistration(0, progressLiveData);

                // safeUnbox turns a missing view model or a null value into 0.
                progress = ViewDataBinding.safeUnbox(progressLiveData != null ? progressLiveData.getValue() : null);
            }

            // 114 = 64 + 32 + 16 + 2. Both SIM status values are re-read together because the
            // title view needs both. For example, a SIM status change alone leaves dirtyFlags at
            // 2, which matches only this mask and the title update below.
            if ((dirtyFlags & 114L) != 0) {
                LiveData<String> buttonTextLiveData = null;
                LiveData<String> titleTextLiveData = null;
                if (viewModel != null) {
                    buttonTextLiveData = viewModel.getSimStatus();
                    titleTextLiveData = viewModel.getSimStatusValue();
                }

                updateLiveDataRegistration(1, buttonTextLiveData);
                updateLiveDataRegistration(4, titleTextLiveData);

                if (buttonTextLiveData != null) {
                    buttonText = buttonTextLiveData.getValue();
                }

                if (titleTextLiveData != null) {
                    titleText = titleTextLiveData.getValue();
                }
            }

            // 100 = 64 + 32 + 4. msisdn and esimReg stay null when there is no view model, the
            // LiveData is missing, or its value is null.
            if ((dirtyFlags & 100L) != 0) {
                LiveData<ESimRegistrationResponse.ESimResponse> eSimStatusLiveData = null;
                ESimRegistrationResponse.ESimResponse eSimStatus = null;
                if (viewModel != null) {
                    eSimStatusLiveData = viewModel.getESimResponse();
                }

                updateLiveDataRegistration(2, eSimStatusLiveData);

                if (eSimStatusLiveData != null) {
                    eSimStatus = eSimStatusLiveData.getValue();
                }

                if (eSimStatus != null) {
                    msisdn = eSimStatus.getMsisdn();
                    esimReg = eSimStatus.getESimRegId();
                }
            }

            // 104 = 64 + 32 + 8, so only the created date view depends on this slot.
            if ((dirtyFlags & 104L) != 0) {
                LiveData<String> createdDateLiveData = null;
                if (viewModel != null) {
                    createdDateLiveData = viewModel.getCreatedDate();
                }

                updateLiveDataRegistration(3, createdDateLiveData);

                if (createdDateLiveData != null) {
                    createdDate = createdDateLiveData.getValue();
                }

            }

            // 96 = 64 + 32: the listeners change only with the view model, never with a LiveData
            // value. With a null view model both stay null, so the buttons receive null listeners.
            if ((dirtyFlags & 96L) != 0) {
                if(viewModel != null) {
                    onContinueClick = this.firstClickListener;
                    if(onContinueClick == null) {
                        onContinueClick = new FirstClickListener();
                        this.firstClickListener = onContinueClick;
                    }

                    // Returns the listener itself here, because the view model is non-null in this
                    // branch.
                    onContinueClick = onContinueClick.setViewModel(viewModel);
                    onCancelClick = this.secondClickListener;
                    if(onCancelClick == null) {
                        onCancelClick = new SecondClickListener();
                        this.secondClickListener = onCancelClick;
                    }

                    onCancelClick = onCancelClick.setViewModel(viewModel);
                }
            }
        }

        // View updates run after all values are gathered and use the same masks, so each view is
        // touched only when its inputs were marked dirty.
        if ((dirtyFlags & 96L) != 0) {
            ViewBindingAdapters.setSafeClick(this.primaryButton, onContinueClick);
            ViewBindingAdapters.setSafeClick(this.secondaryButton, onCancelClick);
        }

        if ((dirtyFlags & 114L) != 0) {
            // The title view receives the SIM status value, the SIM status, the view model and
            // false through the app's binding adapter.
            ViewBindingAdapters.setClickableLinkText(this.titleView, titleText, buttonText, viewModel, false);
        }

        if ((dirtyFlags & 100L) != 0) {
            TextViewBindingAdapter.setText(this.eSimRegIdView, esimReg);
            TextViewBindingAdapter.setText(this.msisdnView, msisdn);
        }

        if ((dirtyFlags & 104L) != 0) {
            TextViewBindingAdapter.setText(this.createdDateView, createdDate);
        }

        if ((dirtyFlags & 97L) != 0) {
            // Receives 0 when loading visibility is unset, as unboxed above.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, progress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // whenever a change sets a bit.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; bit 64 alone is enough because every mask in
            // executeBindings includes it.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    /**
     * Forwards a click to onContinueClicked of the held view model; executeBindings attaches it to
     * primaryButton.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private ESimDetailViewModel viewModel;

        /**
         * Returns null for a null view model, so a caller that binds the result ends up with no
         * listener.
         */
        public FirstClickListener setViewModel(ESimDetailViewModel viewModel) {
            this.viewModel = viewModel;
            if(viewModel == null) {
                return null;
            }

            return this;
        }

        @Override
        public void onClick(View view) {
            // Depends on setViewModel having stored a non-null view model, which executeBindings
            // ensures before attaching this listener.
            this.viewModel.onContinueClicked(view);
        }
    }

    /**
     * Follows the pattern of FirstClickListener but forwards to onCancelClicked; executeBindings
     * binds it to secondaryButton.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private ESimDetailViewModel viewModel;

        public SecondClickListener setViewModel(ESimDetailViewModel viewModel) {
            this.viewModel = viewModel;
            if(viewModel == null) {
                return null;
            }

            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCancelClicked(view);
        }
    }
}
