/*
 * Binds a top-up screen layout to a TopUpViewModel: it pulls sixteen LiveData values and five
 * click handlers from the view model and pushes them into the views found in the inflated layout.
 * Each LiveData is registered under a local id from 0 to 15, and a change to one sets the matching
 * bit in mDirtyFlags. Bit 0x10000 marks a new view model and bit 0x20000 marks a full
 * invalidation. executeBindings takes and clears those bits, then re-reads and re-applies only the
 * sections whose mask overlaps them. Every mask also includes the two high bits, so a new view
 * model or an invalidation refreshes everything.
 */
package app.ui.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

/**
 * Passes the views it fetches by slot to ContentScreenBinding, which holds them as fields such as
 * containerLayout, closeButton and the three lists; this class keeps the remaining views itself.
 */
public class ItemDetailBinding extends ContentScreenBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to binding slots 19 through 31 for views found by id rather than by binding
     * tag; mapBindings stores each such view at its slot, and the constructor reads them back by
     * the same numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.headerLayout, 19);
        sViewsWithIds.put(ResourceIds.headerTitle, 20);
        sViewsWithIds.put(ResourceIds.balanceLabel, 21);
        sViewsWithIds.put(ResourceIds.contentScroll, 22);
        sViewsWithIds.put(ResourceIds.contentLayout, 23);
        sViewsWithIds.put(ResourceIds.amountLayout, 24);
        sViewsWithIds.put(ResourceIds.methodsLayout, 25);
        sViewsWithIds.put(ResourceIds.offersLayout, 26);
        sViewsWithIds.put(ResourceIds.offersTitle, 27);
        sViewsWithIds.put(ResourceIds.footerLayout, 28);
        sViewsWithIds.put(ResourceIds.amountTitle, 29);
        sViewsWithIds.put(ResourceIds.quickTopUpLayout, 30);
        sViewsWithIds.put(ResourceIds.noticeLayout, 31);
    }
    /**
     * The views from here to footerText come from slots 0, 14, 15, 16, 18, 2, 3, 4, 6 and 8;
     * ContentScreenBinding does not hold them, so they are kept here.
     */
    private final ConstraintLayout rootLayout;
    private final Button primaryButton;
    private final Button secondaryButton;
    private final ProgressBar primaryProgress;
    private final Button tertiaryButton;
    private final TextView titleText6;
    private final TextView subtitleText3;
    private final ProgressBar loadingProgress;
    private final ProgressBar secondaryProgress;
    private final TextView footerText;
    /**
     * The five listener holders are created lazily on the first bind with a non-null view model,
     * then reused and rebound on later passes rather than reallocated.
     */
    private ActionClickListener mActionClickListener;
    private ShareClickListener mShareClickListener;
    private RetryClickListener mRetryClickListener;
    private CloseClickListener mCloseClickListener;
    private FavoriteClickListener mFavoriteClickListener;

    public ItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {

        // mapBindings walks the view tree under root and fills a 32-slot array: tagged views at
        // slots 0 to 18 and the id-mapped views at 19 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, sViewsWithIds));
    }
    private ItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of local observable ids, matching cases 0 to 15 in onFieldChange;
        // the casts must match the real view types at each slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 16
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.Button) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing each tag drops the marker the binding library used to locate the view, so the
        // view holds no stale binding tag once it is captured in a field.
        this.containerLayout.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton = (android.widget.Button) bindings[14];
        this.primaryButton.setTag(null);
        this.secondaryButton = (android.widget.Button) bindings[15];
        this.secondaryButton.setTag(null);
        this.primaryProgress = (android.widget.ProgressBar) bindings[16];
        this.primaryProgress.setTag(null);
        this.tertiaryButton = (android.widget.Button) bindings[18];
        this.tertiaryButton.setTag(null);
        this.titleText6 = (android.widget.TextView) bindings[2];
        this.titleText6.setTag(null);
        this.subtitleText3 = (android.widget.TextView) bindings[3];
        this.subtitleText3.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[4];
        this.loadingProgress.setTag(null);
        this.secondaryProgress = (android.widget.ProgressBar) bindings[6];
        this.secondaryProgress.setTag(null);
        this.footerText = (android.widget.TextView) bindings[8];
        this.footerText.setTag(null);
        this.emptyStateText.setTag(null);
        this.progressBar.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.tertiaryList.setTag(null);
        this.retryButton.setTag(null);
        this.hintText.setTag(null);
        // Links this binding to the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Schedules the first full bind; it also replaces the all-ones starting value of
        // mDirtyFlags with the single invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Done outside the lock; the rebind itself is posted and runs later.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            // A value that is not a TopUpViewModel fails this cast with ClassCastException.
            setViewModel((app.topup.TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10000 is part of every mask in executeBindings, so swapping the view model
     * re-registers all sixteen LiveData sources against the new instance and rebinds every click
     * listener.
     */
    public void setViewModel(app.topup.TopUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that property 12 changed before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeObservable1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeObservable2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeObservable3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeObservable4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeObservable5((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeObservable6((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeObservable7((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeObservable8((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeObservable9((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onChangeObservable10((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeObservable11((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onChangeObservable12((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return onChangeObservable13((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14 :
                return onChangeObservable14((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15 :
                return onChangeObservable15((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        // An id outside 0 to 15 has no registration here, so nothing is marked dirty.
        return false;
    }
    /**
     * Slot 0 holds the LiveData from getOfferList; only a whole-value change (fieldId 0) sets bit
     * 0x1, which triggers the tertiaryList adapter section.
     */
    private boolean onChangeObservable0(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, getBalanceLoading, sets bit 0x2. For example, an emitted value of 2 leaves
     * dirtyFlags at 0x2, so only the 0x30002 blocks run and hide or show titleText6, subtitleText3
     * and loadingProgress.
     */
    private boolean onChangeObservable1(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, getOffersAvailable, sets bit 0x4, which drives the visibility of secondaryList and
     * hintText.
     */
    private boolean onChangeObservable2(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, getTopUpOfferPreview, sets bit 0x8, which refreshes the secondaryList adapter.
     */
    private boolean onChangeObservable3(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, getIShareLoading, sets bit 0x10, which toggles secondaryButton and primaryProgress
     * together.
     */
    private boolean onChangeObservable4(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, getTopUpTitle, sets bit 0x20 for the primaryButton text.
     */
    private boolean onChangeObservable5(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, getBalanceAmount, sets bit 0x40 for the subtitleText3 text.
     */
    private boolean onChangeObservable6(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, getTopUpSubtitle, sets bit 0x80 for the secondaryButton text.
     */
    private boolean onChangeObservable7(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, getRedeemLoading, sets bit 0x100 for secondaryProgress visibility.
     */
    private boolean onChangeObservable8(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, getCardItems, sets bit 0x200, which refreshes the primaryList adapter.
     */
    private boolean onChangeObservable9(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, getTopUpHint, sets bit 0x400 for the retryButton text.
     */
    private boolean onChangeObservable10(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, getHasMatchingOffer, sets bit 0x800 for emptyStateText visibility.
     */
    private boolean onChangeObservable11(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, getHasOffers, sets bit 0x1000, which flips containerLayout and tertiaryList in
     * opposite directions.
     */
    private boolean onChangeObservable12(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, getOfferDescriptionLabel, sets bit 0x2000 for the footerText text.
     */
    private boolean onChangeObservable13(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, getOffersLoading, sets bit 0x4000 for progressBar visibility.
     */
    private boolean onChangeObservable14(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, getTopUpNote, sets bit 0x8000, the highest observable bit, for the tertiaryButton
     * text.
     */
    private boolean onChangeObservable15(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a LiveData change arriving while the
        // views are being written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTopUpGenericNoticeTextObserve = null;
        java.lang.String viewModelGenericNoticeTextObserve = null;
        int viewModelTopUpAmountLoadingObserveIntGetValue = 0;
        java.util.List viewModelTopUpMethodsObserveValue = null;
        // The view model is read once into a local so the whole pass uses one consistent instance
        // even if setViewModel runs concurrently.
        app.topup.TopUpViewModel viewModel = this.viewModel;
        android.text.Spannable viewModelTopUpTitleObserve = null;
        int viewModelQuickTopUpLoadingObserveIntGetValue = 0;
        android.text.Spannable viewModelQrRedeemTextObserve = null;
        int viewModelQrRedeemLoadingObserveIntGetValue = 0;
        app.ui.binding.ItemDetailBinding.ActionClickListener viewModelActionClosePopUpImplAndroidViewViewOnClickListener = null;
        app.ui.binding.ItemDetailBinding.ShareClickListener viewModelActionShareImplAndroidViewViewOnClickListener = null;
        app.ui.binding.ItemDetailBinding.CloseClickListener viewModelActionClosePopUpImplAndroidViewViewOnClickListener1 = null;
        app.ui.binding.ItemDetailBinding.FavoriteClickListener viewModelFavoritesOnClickImplAndroidViewViewOnClickListener = null;
        int viewModelTopUpLoadingObserveIntGetValue = 0;
        android.text.Spannable viewModelQuickTopUpTitleObserve = null;
        android.text.Spannable viewModelExchangeOfferTextObserve = null;
        boolean viewModelPayPalDisabledObserveBooleanGetValue = false;
        app.ui.binding.ItemDetailBinding.RetryClickListener viewModelActionRetryImplAndroidViewViewOnClickListener = null;
        boolean viewModelExchangeOfferBooleanGetValue1 = false;
        boolean viewModelShowEmptyStateBooleanGetValue = false;
        java.util.List viewModelTopUpOffersObserveValue1 = null;
        boolean viewModelPayPalDisabledObserveBooleanGetValue1 = false;
        java.util.List viewModelTopUpMethodsListValue1 = null;

        // 0x3ffff covers bits 0 to 17, that is all sixteen observables plus the view-model and
        // invalidation bits; with none set, no LiveData is read and no section below applies.
        if ((dirtyFlags & 0x3ffffL) != 0) {


                // 0x30001 is bit 0 plus 0x10000 and 0x20000, so this block runs when the
                // getOfferList value changes, when the view model changes, or on a full
                // invalidation; every later mask follows the same pattern.
                if ((dirtyFlags & 0x30001L) != 0) {
                        androidx.lifecycle.LiveData viewModelTopUpMethods = null;
                        if(viewModel != null) {
                            // read viewModel.topUpMethods
                            viewModelTopUpMethods = viewModel.getOfferList();
                        }
                        // Registering under slot 0 replaces any earlier source in that slot;
                        // passing null when there is no view model drops the observation, so the
                        // old view model stops driving this view.
                        updateLiveDataRegistration(0, viewModelTopUpMethods);


                        if(viewModelTopUpMethods != null) {
                            viewModelTopUpMethodsObserveValue = (java.util.List) viewModelTopUpMethods.getValue();
                        }
                }
                if ((dirtyFlags & 0x30002L) != 0) {
                        androidx.lifecycle.LiveData viewModelTopUpAmountLoading = null;
                        if(viewModel != null) {
                            // read viewModel.topUpAmountLoading
                            viewModelTopUpAmountLoading = viewModel.getBalanceLoading();
                        }
                        updateLiveDataRegistration(1, viewModelTopUpAmountLoading);


                        if(viewModelTopUpAmountLoading != null) {
                            java.lang.Integer viewModelTopUpAmountLoadingObserveValue = (java.lang.Integer) viewModelTopUpAmountLoading.getValue();

                            // safeUnbox turns a null Integer into 0, so a LiveData with no value
                            // yet behaves like a zero loading count.
                            viewModelTopUpAmountLoadingObserveIntGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopUpAmountLoadingObserveValue);
                        }
                }
                if ((dirtyFlags & 0x30004L) != 0) {
                        androidx.lifecycle.LiveData viewModelExchangeOffer = null;
                        if(viewModel != null) {
                            // read viewModel.exchangeOffer
                            viewModelExchangeOffer = viewModel.getOffersAvailable();
                        }
                        updateLiveDataRegistration(2, viewModelExchangeOffer);


                        if(viewModelExchangeOffer != null) {
                            java.lang.Boolean viewModelExchangeOfferObserveValue = (java.lang.Boolean) viewModelExchangeOffer.getValue();

                            // A null Boolean unboxes to false, so secondaryList and hintText are
                            // hidden until the LiveData holds true.
                            viewModelExchangeOfferBooleanGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExchangeOfferObserveValue);
                        }
                }
                // Listeners depend only on the view model, not on any observable, so this uses
                // just the two high bits; with a null view model the listener locals stay null and
                // the views below get their listeners cleared.
                if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
                    if (mActionClickListener == null) {
                        mActionClickListener = new ActionClickListener();
                    }
                    // bind stores the view model in the reused holder and returns the holder
                    // itself, or null when the view model is null.
                    viewModelActionClosePopUpImplAndroidViewViewOnClickListener = mActionClickListener.bind(viewModel)
                        ;

                    if (mShareClickListener == null) {
                        mShareClickListener = new ShareClickListener();
                    }
                    viewModelActionShareImplAndroidViewViewOnClickListener = mShareClickListener.bind(viewModel)
                        ;

                    if (mRetryClickListener == null) {
                        mRetryClickListener = new RetryClickListener();
                    }
                    viewModelActionRetryImplAndroidViewViewOnClickListener = mRetryClickListener.bind(viewModel)
                        ;

                    if (mCloseClickListener == null) {
                        mCloseClickListener = new CloseClickListener();
                    }
                    viewModelActionClosePopUpImplAndroidViewViewOnClickListener1 = mCloseClickListener.bind(viewModel)
                        ;

                    if (mFavoriteClickListener == null) {
                        mFavoriteClickListener = new FavoriteClickListener();
                    }
                    viewModelFavoritesOnClickImplAndroidViewViewOnClickListener = mFavoriteClickListener.bind(viewModel)
                        ;
                }
                if ((dirtyFlags & 0x30008L) != 0) {
                        androidx.lifecycle.LiveData viewModelTopUpOffers = null;
                        if(viewModel != null) {
                            // read viewModel.topUpOffers
                            viewModelTopUpOffers = viewModel.getTopUpOfferPreview();
                        }
                        updateLiveDataRegistration(3, viewModelTopUpOffers);


                        if(viewModelTopUpOffers != null) {
                            viewModelTopUpOffersObserveValue1 = (java.util.List) viewModelTopUpOffers.getValue();
                        }
                }
                if ((dirtyFlags & 0x30010L) != 0) {
                        androidx.lifecycle.LiveData viewModelShareLoading = null;
                        if(viewModel != null) {
                            // read viewModel.shareLoading
                            viewModelShareLoading = viewModel.getIShareLoading();
                        }
                        updateLiveDataRegistration(4, viewModelShareLoading);


                        if(viewModelShareLoading != null) {
                            java.lang.Integer viewModelShareLoadingObserveValue = (java.lang.Integer) viewModelShareLoading.getValue();

                            // The getIShareLoading value lands in
                            // viewModelTopUpLoadingObserveIntGetValue, which the 0x30010 section
                            // later hands to both secondaryButton and primaryProgress.
                            viewModelTopUpLoadingObserveIntGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShareLoadingObserveValue);
                        }
                }
                if ((dirtyFlags & 0x30020L) != 0) {
                        androidx.lifecycle.LiveData viewModelTopUpTitle = null;
                        if(viewModel != null) {
                            // read viewModel.topUpTitle
                            viewModelTopUpTitle = viewModel.getTopUpTitle();
                        }
                        updateLiveDataRegistration(5, viewModelTopUpTitle);


                        if(viewModelTopUpTitle != null) {
                            viewModelTopUpTitleObserve = (android.text.Spannable) viewModelTopUpTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x30040L) != 0) {
                        androidx.lifecycle.LiveData viewModelTopUpAmount = null;
                        if(viewModel != null) {
                            // read viewModel.topUpAmount
                            viewModelTopUpAmount = viewModel.getBalanceAmount();
                        }
                        updateLiveDataRegistration(6, viewModelTopUpAmount);


                        if(viewModelTopUpAmount != null) {
                            // The string from getBalanceAmount is held in
                            // viewModelTopUpGenericNoticeTextObserve and later becomes the
                            // subtitleText3 text.
                            viewModelTopUpGenericNoticeTextObserve = (java.lang.String) viewModelTopUpAmount.getValue();
                        }
                }
                if ((dirtyFlags & 0x30080L) != 0) {
                        androidx.lifecycle.LiveData viewModelQrRedeemText = null;
                        if(viewModel != null) {
                            // read viewModel.qrRedeemText
                            viewModelQrRedeemText = viewModel.getTopUpSubtitle();
                        }
                        updateLiveDataRegistration(7, viewModelQrRedeemText);


                        if(viewModelQrRedeemText != null) {
                            viewModelQrRedeemTextObserve = (android.text.Spannable) viewModelQrRedeemText.getValue();
                        }
                }
                if ((dirtyFlags & 0x30100L) != 0) {
                        androidx.lifecycle.LiveData viewModelQrRedeemLoading = null;
                        if(viewModel != null) {
                            // read viewModel.qrRedeemLoading
                            viewModelQrRedeemLoading = viewModel.getRedeemLoading();
                        }
                        updateLiveDataRegistration(8, viewModelQrRedeemLoading);


                        if(viewModelQrRedeemLoading != null) {
                            java.lang.Integer viewModelQrRedeemLoadingObserveValue = (java.lang.Integer) viewModelQrRedeemLoading.getValue();

                            viewModelQrRedeemLoadingObserveIntGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelQrRedeemLoadingObserveValue);
                        }
                }
                if ((dirtyFlags & 0x30200L) != 0) {
                        androidx.lifecycle.LiveData viewModelTopUpMethodsList = null;
                        if(viewModel != null) {
                            // read viewModel.topUpMethodsList
                            viewModelTopUpMethodsList = viewModel.getCardItems();
                        }
                        updateLiveDataRegistration(9, viewModelTopUpMethodsList);


                        if(viewModelTopUpMethodsList != null) {
                            viewModelTopUpMethodsListValue1 = (java.util.List) viewModelTopUpMethodsList.getValue();
                        }
                }
                if ((dirtyFlags & 0x30400L) != 0) {
                        androidx.lifecycle.LiveData viewModelPaymentErrorMessage = null;
                        if(viewModel != null) {
                            // read viewModel.paymentErrorMessage
                            viewModelPaymentErrorMessage = viewModel.getTopUpHint();
                        }
                        updateLiveDataRegistration(10, viewModelPaymentErrorMessage);


                        if(viewModelPaymentErrorMessage != null) {
                            viewModelQuickTopUpTitleObserve = (android.text.Spannable) viewModelPaymentErrorMessage.getValue();
                        }
                }
                if ((dirtyFlags & 0x30800L) != 0) {
                        androidx.lifecycle.LiveData viewModelShowEmptyState = null;
                        if(viewModel != null) {
                            // read viewModel.showEmptyState
                            viewModelShowEmptyState = viewModel.getHasMatchingOffer();
                        }
                        updateLiveDataRegistration(11, viewModelShowEmptyState);


                        if(viewModelShowEmptyState != null) {
                            java.lang.Boolean viewModelShowEmptyStateObserveValue = (java.lang.Boolean) viewModelShowEmptyState.getValue();

                            viewModelShowEmptyStateBooleanGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEmptyStateObserveValue);
                        }
                }
                if ((dirtyFlags & 0x31000L) != 0) {
                        androidx.lifecycle.LiveData viewModelPayPalDisabled = null;
                        if(viewModel != null) {
                            // read viewModel.payPalDisabled
                            viewModelPayPalDisabled = viewModel.getHasOffers();
                        }
                        updateLiveDataRegistration(12, viewModelPayPalDisabled);


                        if(viewModelPayPalDisabled != null) {
                            java.lang.Boolean viewModelPayPalDisabledObserveValue = (java.lang.Boolean) viewModelPayPalDisabled.getValue();

                            viewModelPayPalDisabledObserveBooleanGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPayPalDisabledObserveValue);
                        }


                        // Stores the opposite of the getHasOffers value: with true,
                        // containerLayout is passed true and tertiaryList false, and a null value
                        // gives false and true.
                        viewModelPayPalDisabledObserveBooleanGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelPayPalDisabledObserveBooleanGetValue);
                }
                if ((dirtyFlags & 0x32000L) != 0) {
                        androidx.lifecycle.LiveData viewModelGenericNoticeText = null;
                        if(viewModel != null) {
                            // read viewModel.genericNoticeText
                            viewModelGenericNoticeText = viewModel.getOfferDescriptionLabel();
                        }
                        updateLiveDataRegistration(13, viewModelGenericNoticeText);


                        if(viewModelGenericNoticeText != null) {
                            viewModelGenericNoticeTextObserve = (java.lang.String) viewModelGenericNoticeText.getValue();
                        }
                }
                if ((dirtyFlags & 0x34000L) != 0) {
                        androidx.lifecycle.LiveData viewModelQuickTopUpLoading = null;
                        if(viewModel != null) {
                            // read viewModel.quickTopUpLoading
                            viewModelQuickTopUpLoading = viewModel.getOffersLoading();
                        }
                        updateLiveDataRegistration(14, viewModelQuickTopUpLoading);


                        if(viewModelQuickTopUpLoading != null) {
                            java.lang.Integer viewModelQuickTopUpLoadingObserveValue = (java.lang.Integer) viewModelQuickTopUpLoading.getValue();

                            viewModelQuickTopUpLoadingObserveIntGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelQuickTopUpLoadingObserveValue);
                        }
                }
                if ((dirtyFlags & 0x38000L) != 0) {
                        androidx.lifecycle.LiveData viewModelExchangeOfferText = null;
                        if(viewModel != null) {
                            // read viewModel.exchangeOfferText
                            viewModelExchangeOfferText = viewModel.getTopUpNote();
                        }
                        updateLiveDataRegistration(15, viewModelExchangeOfferText);


                        if(viewModelExchangeOfferText != null) {
                            viewModelExchangeOfferTextObserve = (android.text.Spannable) viewModelExchangeOfferText.getValue();
                        }
                }
        }
        // This apply phase uses the same masks as the read phase, so each view only receives a
        // value computed in this pass.
        if ((dirtyFlags & 0x31000L) != 0) {

            app.binding.adapters.ViewBindingAdapters.setVisible(this.containerLayout, viewModelPayPalDisabledObserveBooleanGetValue);
            app.binding.adapters.ViewBindingAdapters.setVisible(this.tertiaryList, viewModelPayPalDisabledObserveBooleanGetValue1);
        }
        // The wiring here is by holder: closeButton gets the ActionClickListener, tertiaryButton
        // the CloseClickListener, primaryButton the FavoriteClickListener, secondaryButton the
        // ShareClickListener and retryButton the RetryClickListener. Three of them go through
        // setSafeClick rather than setOnClickListener.
        if ((dirtyFlags & 0x30000L) != 0) {

            this.closeButton.setOnClickListener(viewModelActionClosePopUpImplAndroidViewViewOnClickListener);
            app.binding.adapters.ViewBindingAdapters.setSafeClick(this.primaryButton, viewModelFavoritesOnClickImplAndroidViewViewOnClickListener);
            this.secondaryButton.setOnClickListener(viewModelActionShareImplAndroidViewViewOnClickListener);
            app.binding.adapters.ViewBindingAdapters.setSafeClick(this.tertiaryButton, viewModelActionClosePopUpImplAndroidViewViewOnClickListener1);
            app.binding.adapters.ViewBindingAdapters.setSafeClick(this.retryButton, viewModelActionRetryImplAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            // primaryButton takes its text from getTopUpTitle while its click goes to the
            // FavoriteClickListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, viewModelTopUpTitleObserve);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, viewModelQrRedeemTextObserve);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // The same loading count is given to both adapters, so the button and its progress bar
            // change state together from one value.
            app.binding.adapters.ViewBindingAdapters.setVisibilityGoneIfPositive(this.secondaryButton, viewModelTopUpLoadingObserveIntGetValue);
            app.binding.adapters.ViewBindingAdapters.setVisibilityVisibleIfPositive(this.primaryProgress, viewModelTopUpLoadingObserveIntGetValue);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryButton, viewModelExchangeOfferTextObserve);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // One balance-loading value drives all three views, so the two texts and
            // loadingProgress switch as a group.
            app.binding.adapters.ViewBindingAdapters.setVisibilityGoneIfPositive(this.titleText6, viewModelTopUpAmountLoadingObserveIntGetValue);
            app.binding.adapters.ViewBindingAdapters.setVisibilityGoneIfPositive(this.subtitleText3, viewModelTopUpAmountLoadingObserveIntGetValue);
            app.binding.adapters.ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingProgress, viewModelTopUpAmountLoadingObserveIntGetValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText3, viewModelTopUpGenericNoticeTextObserve);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            app.binding.adapters.ViewBindingAdapters.setVisibilityVisibleIfPositive(this.secondaryProgress, viewModelQrRedeemLoadingObserveIntGetValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelGenericNoticeTextObserve);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            app.binding.adapters.ViewBindingAdapters.setVisible(this.emptyStateText, viewModelShowEmptyStateBooleanGetValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            app.binding.adapters.ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, viewModelQuickTopUpLoadingObserveIntGetValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // The adapter receives both the list and the view model; after a view-model change the
            // list is passed again along with the new instance.
            app.binding.adapters.ViewBindingAdapters.setTopUpMethodAdapter(this.primaryList, viewModelTopUpMethodsListValue1, viewModel);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // secondaryList visibility comes from getOffersAvailable, while its contents come from
            // the separate 0x30008 section below; each can update without the other.
            app.binding.adapters.ViewBindingAdapters.setVisible(this.secondaryList, viewModelExchangeOfferBooleanGetValue1);
            app.binding.adapters.ViewBindingAdapters.setVisible(this.hintText, viewModelExchangeOfferBooleanGetValue1);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            // With a null view model or no LiveData value, the adapter receives a null list.
            app.binding.adapters.ViewBindingAdapters.setQuickTopUpAdapter(this.secondaryList, viewModelTopUpOffersObserveValue1, viewModel);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // tertiaryList is filled from getOfferList here, while its visibility is set from the
            // negated getHasOffers value in the 0x31000 section.
            app.binding.adapters.ViewBindingAdapters.setTopUpOfferAdapter(this.tertiaryList, viewModelTopUpMethodsObserveValue, viewModel);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryButton, viewModelQuickTopUpTitleObserve);
        }
    }
    // Listener Stub Implementations
    public static class ActionClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model the handler forwards to; it is replaced on each bind rather than
         * creating a new listener object.
         */
        private app.topup.TopUpViewModel value;
        public ActionClickListener bind(app.topup.TopUpViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings clear the click listener
            // on the view instead of attaching a holder with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onViewClicked; this holder is attached to closeButton.
            this.value.onViewClicked(arg0);
        }
    }
    public static class CloseClickListener implements android.view.View.OnClickListener{
        /**
         * Same bind pattern as ActionClickListener; this holder is attached to tertiaryButton.
         */
        private app.topup.TopUpViewModel value;
        public CloseClickListener bind(app.topup.TopUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onPrileTecClicked on the bound view model.
            this.value.onPrileTecClicked(arg0);
        }
    }
    public static class FavoriteClickListener implements android.view.View.OnClickListener{
        /**
         * Same bind pattern; this holder is attached to primaryButton through setSafeClick.
         */
        private app.topup.TopUpViewModel value;
        public FavoriteClickListener bind(app.topup.TopUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onSosTopUpClicked.
            this.value.onSosTopUpClicked(arg0);
        }
    }
    public static class RetryClickListener implements android.view.View.OnClickListener{
        /**
         * Same bind pattern; this holder is attached to retryButton through setSafeClick.
         */
        private app.topup.TopUpViewModel value;
        public RetryClickListener bind(app.topup.TopUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Unlike the other handlers, this one does not pass the clicked view; onRetry takes no
            // arguments.
            this.value.onRetry();
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        /**
         * Same bind pattern; this holder is attached to secondaryButton with a plain
         * setOnClickListener.
         */
        private app.topup.TopUpViewModel value;
        public ShareClickListener bind(app.topup.TopUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onIShareClicked; secondaryButton is hidden or shown by
            // the getIShareLoading value, so this handler is reachable only when that button is
            // visible.
            this.value.onIShareClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
