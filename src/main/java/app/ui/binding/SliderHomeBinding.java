/*
 * Binds a slider home layout to a PostpaidPlanViewModel by observing nine LiveData properties and
 * pushing their values into a slider, an animation view, a progress bar, an action button, a title
 * and a close button. Each observed LiveData has a local field id from 0 to 8 and a matching dirty
 * bit from 0x1 to 0x100, while 0x200 marks a new view model and 0x400 a full invalidation.
 * executeBindings takes and clears the bits. It then rereads each property group only when the
 * group's own bit or one of the two shared bits is set, so a single LiveData change updates only
 * the views that depend on it.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.smarteist.autoimageslider.SliderView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import postpaid.ui.PostpaidPlanViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class SliderHomeBinding extends BaseSliderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Gives the slider container slot 7, which the constructor passes to the base class as its
        // FrameLayout; the tagged views fill slots 0 to 6.
        sViewsWithIds.put(ResourceIds.sliderContainer, 7);
    }
    // views
    private final RelativeLayout rootLayout;
    private final LottieAnimationView animationView;
    private final ProgressBar progressBar;
    private final Button actionButton;
    private final TextView titleText;
    private final ImageButton closeButton;
    // cached click listeners
    private SliderHomeBinding.SliderClickListener sliderClickListener;
    private SliderHomeBinding.DismissClickListener dismissClickListener;

    /**
     * The -1 holds only until the constructor's invalidateAll sets 0x400.
     */
    private long mDirtyFlags = -1;

    public SliderHomeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the view tree into 8 slots, indexed the way the private constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SliderHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local fields, ids 0 to 8, matching the ids passed to
        // updateLiveDataRegistration; slot 2, the SliderView, goes to the base class and is then
        // reached as viewPager.
        super(bindingComponent, root, 9
            , (FrameLayout) bindings[7]
            , (SliderView) bindings[2]
        );
        this.viewPager.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.animationView = (LottieAnimationView) bindings[1];
        this.animationView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.closeButton = (ImageButton) bindings[6];
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1024 is 0x400, a bit present in every group mask of executeBindings, so all views
            // are bound on the first pass.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id-to-bit mapping matters, not the handler names: for example, id 0 is registered
        // for getSelectedIndex and sets 0x1, and id 5 is registered for getTitle and sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeExtra2((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeStatusText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeLabel((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeCount((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeVisible((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeExtra((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeProgress((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeBadge((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0, the selected index, sets 0x1, which only the 0x601 group tests; returning true
     * makes the base class schedule a rebind.
     */
    private boolean onChangeEnabled(MutableLiveData ViewModelisEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, the sliderVisible LiveData, sets 0x8 for the 0x608 group.
     */
    private boolean onChangeLabel(MutableLiveData ViewModelisSliderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, the ctaText LiveData, sets 0x4 for the 0x604 group.
     */
    private boolean onChangeStatusText(MutableLiveData ViewModelctaText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, the title LiveData, sets 0x20 for the 0x620 group.
     */
    private boolean onChangeVisible(MutableLiveData ViewModelloading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, the first detailsVisible registration, sets 0x40 for the shared 0x652 group.
     */
    private boolean onChangeExtra(MutableLiveData ViewModelloadingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, the loadingText LiveData, sets 0x2, also part of the 0x652 group.
     */
    private boolean onChangeExtra2(MutableLiveData ViewModelloadingLottie, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, the loading LiveData, sets 0x10, also part of the 0x652 group.
     */
    private boolean onChangeCount(MutableLiveData ViewModelsliderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, the backgroundImageUrl LiveData, sets 0x80 for the 0x680 group.
     */
    private boolean onChangeProgress(MutableLiveData ViewModelprogressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, the second detailsVisible registration, sets 0x100 for the 0x700 group.
     */
    private boolean onChangeBadge(MutableLiveData ViewModelradioPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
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
            setViewModel((PostpaidPlanViewModel) variable);
        }
        else {
            // Any variable id other than 12 returns false and leaves the view model unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PostpaidPlanViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every group mask, so a new view model rereads and re-registers all
            // nine LiveData.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock; changes that arrive during binding set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field References
        PostpaidPlanViewModel viewModel = this.viewModel;
        Drawable viewModelLoadingTextGetValue;
        Drawable viewModelLoadingGetValue;
        boolean viewModelDetailsVisibleGetValue;
        java.lang.String viewModelCtaText;
        boolean viewModelSliderVisibleGetValue;
        java.lang.String viewModelTitleGetValue;
        java.lang.String viewModelBackgroundImageUrl;
        boolean viewModelDetailsVisibileGetValue;
        SliderHomeBinding.SliderClickListener sliderClickListenerOnClickAndroidViewView0;
        int radioPosition;
        SliderHomeBinding.DismissClickListener dismissClickListenerOnClickAndroidViewView1;

        // 0x7ff covers all eleven bits; when none is set, every value takes its default and no
        // setter below runs.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: the selected index changes and bit 0x1 is set; 0x1 & 0x601 is nonzero, so
            // only this group rereads, and only the progress bar setter runs.
            if ((dirtyFlags & 0x601L) != 0) {

                    LiveData viewModelRadioPosition;
                    if (viewModel != null) {
                        // read viewModel.selectedPosition
                        viewModelRadioPosition = viewModel.getSelectedIndex();
                    } else {
                        viewModelRadioPosition = null;
                    }
                    // Swaps the LiveData observed under id 0; a null view model leaves nothing
                    // observed there.
                    updateLiveDataRegistration(0, viewModelRadioPosition);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedPosition.getValue())
                radioPosition = safeUnbox(viewModelRadioPosition != null ? (java.lang.Integer) viewModelRadioPosition.getValue() : null);
            } else {
                // safeUnbox has already turned a null LiveData or a null value into 0 above; this
                // 0 applies only when the group is skipped.
                radioPosition = 0;
            }
            // Listeners depend only on the view model, so they are rebuilt only for 0x200 or
            // 0x400; a null view model leaves both null, which detaches the clicks.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {

                    // Each listener object is created once and pointed at the current view model
                    // by init on every rebuild.
                    if (sliderClickListener == null) {

                        sliderClickListener = new SliderHomeBinding.SliderClickListener();
                    }
                    sliderClickListenerOnClickAndroidViewView0 = sliderClickListener.init(viewModel
                    );

                    if (dismissClickListener == null) {

                        dismissClickListener = new SliderHomeBinding.DismissClickListener();
                    }
                    dismissClickListenerOnClickAndroidViewView1 = dismissClickListener.init(viewModel
                    );
            } else {
                sliderClickListenerOnClickAndroidViewView0 = null;
                dismissClickListenerOnClickAndroidViewView1 = null;
            }
            // Three LiveData share this group because a single adapter call on the action button
            // needs all three; a change in any of them (0x2, 0x10 or 0x40) rereads them together.
            if ((dirtyFlags & 0x652L) != 0) {

                    LiveData viewModelLoadingText;
                    LiveData viewModelLoading;
                    LiveData viewModelDetailsVisible;
                    if (viewModel != null) {
                        // read viewModel.loadingText
                        viewModelLoadingText = viewModel.getLoadingText();
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                        // read viewModel.detailsVisible
                        viewModelDetailsVisible = viewModel.getDetailsVisible();
                    } else {
                        viewModelLoadingText = null;
                        viewModelLoading = null;
                        viewModelDetailsVisible = null;
                    }
                    // The ids must match the handlers in onFieldChange: 1 for loadingText, 4 for
                    // loading and 6 for detailsVisible.
                    updateLiveDataRegistration(1, viewModelLoadingText);
                    updateLiveDataRegistration(4, viewModelLoading);
                    updateLiveDataRegistration(6, viewModelDetailsVisible);

                    // Both values are cast to Drawable before they reach setSelectableBackground.
                    viewModelLoadingTextGetValue = viewModelLoadingText != null ? (Drawable) viewModelLoadingText.getValue() : null;
                    viewModelLoadingGetValue = viewModelLoading != null ? (Drawable) viewModelLoading.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.detailsVisible.getValue())
                    viewModelDetailsVisibleGetValue = safeUnbox(viewModelDetailsVisible != null ? (java.lang.Boolean) viewModelDetailsVisible.getValue() : null);
            } else {
                viewModelLoadingTextGetValue = null;
                viewModelLoadingGetValue = null;
                viewModelDetailsVisibleGetValue = false;
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    LiveData viewModelCtaText2;
                    if (viewModel != null) {
                        // read viewModel.ctaText
                        viewModelCtaText2 = viewModel.getCtaText();
                    } else {
                        viewModelCtaText2 = null;
                    }
                    updateLiveDataRegistration(2, viewModelCtaText2);


                    if (viewModelCtaText2 != null) {
                        // read viewModel.ctaText.getValue()
                        viewModelCtaText = (java.lang.String) viewModelCtaText2.getValue();
                    } else {
                        viewModelCtaText = null;
                    }
            } else {
                viewModelCtaText = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    LiveData viewModelSliderVisible;
                    if (viewModel != null) {
                        // read viewModel.sliderVisible
                        viewModelSliderVisible = viewModel.getSliderVisible();
                    } else {
                        viewModelSliderVisible = null;
                    }
                    updateLiveDataRegistration(3, viewModelSliderVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sliderVisible.getValue())
                    viewModelSliderVisibleGetValue = safeUnbox(viewModelSliderVisible != null ? (java.lang.Boolean) viewModelSliderVisible.getValue() : null);
            } else {
                viewModelSliderVisibleGetValue = false;
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    LiveData viewModelTitle;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    } else {
                        viewModelTitle = null;
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = (java.lang.String) viewModelTitle.getValue();
                    } else {
                        viewModelTitleGetValue = null;
                    }
            } else {
                viewModelTitleGetValue = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    LiveData viewModelBackgroundImageUrl2;
                    if (viewModel != null) {
                        // read viewModel.backgroundImageUrl
                        viewModelBackgroundImageUrl2 = viewModel.getBackgroundImageUrl();
                    } else {
                        viewModelBackgroundImageUrl2 = null;
                    }
                    updateLiveDataRegistration(7, viewModelBackgroundImageUrl2);


                    if (viewModelBackgroundImageUrl2 != null) {
                        // read viewModel.backgroundImageUrl.getValue()
                        viewModelBackgroundImageUrl = (java.lang.String) viewModelBackgroundImageUrl2.getValue();
                    } else {
                        viewModelBackgroundImageUrl = null;
                    }
            } else {
                viewModelBackgroundImageUrl = null;
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    LiveData viewModelDetailsVisibile;
                    if (viewModel != null) {
                        // read viewModel.detailsVisible
                        viewModelDetailsVisibile = viewModel.getDetailsVisible();
                    } else {
                        viewModelDetailsVisibile = null;
                    }
                    // getDetailsVisible is registered a second time under id 8, so the button's
                    // clickable state has its own bit 0x100 and its own group 0x700.
                    updateLiveDataRegistration(8, viewModelDetailsVisibile);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.detailsVisible.getValue())
                    viewModelDetailsVisibileGetValue = safeUnbox(viewModelDetailsVisibile != null ? (java.lang.Boolean) viewModelDetailsVisibile.getValue() : null);
            } else {
                viewModelDetailsVisibileGetValue = false;
            }
        } else {
            // These defaults never reach the views, since each setter below is guarded by a mask
            // within 0x7ff.
            radioPosition = 0;
            sliderClickListenerOnClickAndroidViewView0 = null;
            dismissClickListenerOnClickAndroidViewView1 = null;
            viewModelLoadingTextGetValue = null;
            viewModelLoadingGetValue = null;
            viewModelDetailsVisibleGetValue = false;
            viewModelCtaText = null;
            viewModelSliderVisibleGetValue = false;
            viewModelTitleGetValue = null;
            viewModelBackgroundImageUrl = null;
            viewModelDetailsVisibileGetValue = false;
        }
        // batch finished

        if ((dirtyFlags & 0x600L) != 0) {
                // The whole view model goes to the slider adapter, so the slider is rebound only
                // when the view model changes or everything is invalidated.
                ViewBindingAdapters.setSliderViewModel(this.viewPager, viewModel);
                // The action button forwards to onUpgradeClick through setSafeClick, and the close
                // button forwards to onBackClick through a plain listener.
                ViewBindingAdapters.setSafeClick(this.actionButton, sliderClickListenerOnClickAndroidViewView0);
                this.closeButton.setOnClickListener(dismissClickListenerOnClickAndroidViewView1);
        }
        if ((dirtyFlags & 0x680L) != 0) {
                // The background image URL value goes to setAnimationUrl on the Lottie view.
                ViewBindingAdapters.setAnimationUrl(this.animationView, viewModelBackgroundImageUrl);
        }
        if ((dirtyFlags & 0x601L) != 0) {
                // The progress bar's visibility follows the selected index, and a missing index
                // arrives as 0.
                ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, radioPosition);
        }
        if ((dirtyFlags & 0x700L) != 0) {
                // Clickable follows the id 8 copy of detailsVisible, while the background below
                // uses the id 6 copy.
                this.actionButton.setClickable(viewModelDetailsVisibileGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
                TextViewBindingAdapter.setText(this.actionButton, viewModelCtaText);
        }
        if ((dirtyFlags & 0x652L) != 0) {
                // Gets the id 6 visibility flag together with the loading and loadingText
                // drawables, in that order.
                ViewBindingAdapters.setSelectableBackground(this.actionButton, viewModelDetailsVisibleGetValue, viewModelLoadingGetValue, viewModelLoadingTextGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
                // The title's visibility follows sliderVisible; a null value arrives as false.
                ViewBindingAdapters.setVisibilityFromBool(this.titleText, viewModelSliderVisibleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class SliderClickListener implements android.view.View.OnClickListener{
        private PostpaidPlanViewModel value;
        /**
         * Returns null for a null view model, so no listener is installed whose onClick would
         * dereference null.
         */
        public SliderClickListener init(PostpaidPlanViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpgradeClick(arg0); 
        }
    }
    public static class DismissClickListener implements android.view.View.OnClickListener{
        private PostpaidPlanViewModel value;
        /**
         * Same contract: a null view model leaves the close button with a null listener.
         */
        public SliderHomeBinding.DismissClickListener init(PostpaidPlanViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
}
