/*
 * Binds the offer detail dialog's views to a CynoRaViewModel through Android data binding. The
 * constructor looks up the views, then calls invalidateAll, which schedules a first
 * executeBindings pass. Later passes are triggered by two things: setViewModel swapping the model,
 * and onFieldChange reacting when one of fifteen observed LiveData fields changes. Each pass reads
 * and clears the dirty bits under the object lock. It then re-fetches and re-registers only the
 * LiveData whose bit is set, or all of them on a model change or full invalidation. Finally it
 * pushes the values into the views through binding adapters. Two nested listener classes forward
 * the back and continue clicks to the current model.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import html.HtmlBindingAdapter;
import cynora.CynoRaViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
/**
 * Binds the offer detail dialog to one CynoRaViewModel. Bits 0 to 14 of mDirtyFlags each mark
 * one observed LiveData field, bit 15 (32768) marks a new view model and bit 16 (65536) marks a
 * full invalidation.
 */
public class DetailBinding3 extends DialogActionsBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource id of each view that has no binding expression to its slot in the bindings
     * array, covering slots 18 to 31. The constructor casts each slot to the view type it expects,
     * so a slot number here must match its cast there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily in executeBindings on the first pass that has a non-null model, then reused
     * on later passes.
     */
    @Nullable
    private FirstClickListener mFirstListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-invalidation bit before any pass runs.
     */
    private long mDirtyFlags = -1;
    /**
     * Root layout taken from slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout mRoot2;
    /**
     * Taken from slot 16; executeBindings fills it with the long name as HTML content.
     */
    @NonNull
    private final WebView mWebView;
    /**
     * Reused across passes in the same way as mFirstListener.
     */
    @Nullable
    private SecondClickListener mSecondListener;

    static {
        // Built once when the class loads and shared by every instance.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.contentLayout, 18);
        sViewsWithIds.put(ResourceIds.titleText, 19);
        sViewsWithIds.put(ResourceIds.startGuideline, 20);
        sViewsWithIds.put(ResourceIds.endGuideline, 21);
        sViewsWithIds.put(ResourceIds.deviceImage, 22);
        sViewsWithIds.put(ResourceIds.topDivider, 23);
        sViewsWithIds.put(ResourceIds.priceTitle, 24);
        sViewsWithIds.put(ResourceIds.repaymentTitle, 25);
        sViewsWithIds.put(ResourceIds.bottomDivider, 26);
        sViewsWithIds.put(ResourceIds.rrpTitle, 27);
        sViewsWithIds.put(ResourceIds.colorTitle, 28);
        sViewsWithIds.put(ResourceIds.advanceTitle, 29);
        sViewsWithIds.put(ResourceIds.tenureTitle, 30);
        sViewsWithIds.put(ResourceIds.priceLayout, 31);
    }

    /**
     * 32 is the size of the bindings array, which covers slots 0 to 31 for the root, the tagged
     * views and the ids in sViewsWithIds.
     */
    public DetailBinding3(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * The 15 passed to super is the number of observed LiveData fields, matching the ids 0 to 14
     * that onFieldChange handles. The argument order decides which slot becomes which inherited
     * field; for example, slot 1 is the close ImageButton and slot 17 the confirm Button.
     */
    private DetailBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 15, (ImageButton) bindings[1], (Button) bindings[17], (ConstraintLayout) bindings[18], (Guideline) bindings[21], (Guideline) bindings[20], (ImageView) bindings[22], (ImageView) bindings[2], (ConstraintLayout) bindings[31], (TextView) bindings[19], (TextView) bindings[10], (TextView) bindings[29], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[28], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[24], (TextView) bindings[15], (TextView) bindings[30], (TextView) bindings[27], (TextView) bindings[25], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[4], (View) bindings[23], (View) bindings[26]);
        // Each view that carried a binding expression has its tag cleared once it has been found.
        this.mCloseButton.setTag(null);
        this.mConfirmButton.setTag(null);
        this.mRightIcon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRoot2 = constraintLayout;
        constraintLayout.setTag(null);
        WebView webView = (WebView) bindings[16];
        this.mWebView = webView;
        webView.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.captionText.setTag(null);
        this.actionText.setTag(null);
        this.detailText.setTag(null);
        this.noteText.setTag(null);
        this.badgeText.setTag(null);
        this.counterText.setTag(null);
        this.tagText.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // Sets only the full-invalidation bit; because that bit is part of every mask, the first
        // pass evaluates every expression and registers all fifteen LiveData fields.
        invalidateAll();
    }

    /**
     * The second argument is a property id, and only 0 marks the field dirty. Returning true tells
     * the base class to schedule a rebind. The lock guards against losing the bit to the
     * read-and-clear in executeBindings.
     */
    private boolean onChangeObservable0(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Field 1, the offer price string, sets bit 1 (2).
     */
    private boolean onChangeObservable1(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Field 10, the advance price label, sets bit 10 (1024).
     */
    private boolean onChangeObservable10(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Field 11, the offer price text, sets bit 11 (2048).
     */
    private boolean onChangeObservable11(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Field 12, the tenure label, sets bit 12 (4096).
     */
    private boolean onChangeObservable12(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Field 13, the upfront price label, sets bit 13 (8192).
     */
    private boolean onChangeObservable13(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Field 14, the repayment label, sets bit 14 (16384), the highest per-field bit.
     */
    private boolean onChangeObservable14(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Field 2, the device color, sets bit 2 (4).
     */
    private boolean onChangeObservable2(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Field 3, the short name, sets bit 3 (8).
     */
    private boolean onChangeObservable3(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Field 4, the long name, sets bit 4 (16).
     */
    private boolean onChangeObservable4(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Field 5, the repayment visibility flag, sets bit 5 (32).
     */
    private boolean onChangeObservable5(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Field 6, the RRP label, sets bit 6 (64).
     */
    private boolean onChangeObservable6(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Field 7, the rate plan name, sets bit 7 (128).
     */
    private boolean onChangeObservable7(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Field 8, the device image URL, sets bit 8 (256).
     */
    private boolean onChangeObservable8(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Field 9, the rebate label, sets bit 9 (512).
     */
    private boolean onChangeObservable9(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * The first argument is the local field id that executeBindings passed to
     * updateLiveDataRegistration, so case n handles the LiveData registered as n. Ids outside 0 to
     * 14 return false and cause no rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeObservable0((MutableLiveData) obj, i2);
            case 1:
                return onChangeObservable1((MutableLiveData) obj, i2);
            case 2:
                return onChangeObservable2((MutableLiveData) obj, i2);
            case 3:
                return onChangeObservable3((MutableLiveData) obj, i2);
            case 4:
                return onChangeObservable4((MutableLiveData) obj, i2);
            case 5:
                return onChangeObservable5((MutableLiveData) obj, i2);
            case 6:
                return onChangeObservable6((MutableLiveData) obj, i2);
            case 7:
                return onChangeObservable7((MutableLiveData) obj, i2);
            case 8:
                return onChangeObservable8((MutableLiveData) obj, i2);
            case 9:
                return onChangeObservable9((MutableLiveData) obj, i2);
            case 10:
                return onChangeObservable10((MutableLiveData) obj, i2);
            case 11:
                return onChangeObservable11((MutableLiveData) obj, i2);
            case 12:
                return onChangeObservable12((MutableLiveData) obj, i2);
            case 13:
                return onChangeObservable13((MutableLiveData) obj, i2);
            case 14:
                return onChangeObservable14((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 12 is the only variable id this binding accepts; any other id returns false without
        // touching state.
        if (12 != variableId) {
            return false;
        }
        setViewModel((CynoRaViewModel) variable);
        return true;
    }

    /**
     * Stores the model before setting bit 15, so the next pass reads the new instance and
     * re-fetches every LiveData from it. A null model makes every text null and the visibility
     * flag false, and detaches both click listeners.
     */
    public void setViewModel(@Nullable CynoRaViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // These locals carry values from the read phase to the apply phase below.
        long j;
        FirstClickListener firstClickListener;
        SecondClickListener secondClickListener;
        Spannable spannable;
        boolean z;
        String str2;
        String str3;
        String str4;
        Spannable spannable2;
        String str5;
        Spannable spannable3;
        String str6;
        Spannable spannable4;
        Spannable spannable5;
        String str7;
        Spannable spannable6;
        Spannable spannable7;
        String str8;
        // The bits are snapshotted and cleared in one locked step. A LiveData change arriving
        // mid-pass sets a fresh bit for a later pass instead of being wiped.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so the whole pass uses one model, even if setViewModel runs meanwhile.
        CynoRaViewModel cynoRaViewModel = this.mViewModel;
        // 131071 is 2^17 - 1, so it covers bits 0 to 16.
        if ((131071 & j) != 0) {
            // Each mask is 98304 plus that field's own bit. For example, 98305 = 65536 + 32768 +
            // 1, for labelText at bit 0.
            if ((j & 98305) != 0) {
                // Registering under id 0 routes later changes of this LiveData to onFieldChange
                // case 0 and so to bit 0.
                LiveData<Spannable> labelText = cynoRaViewModel != null ? cynoRaViewModel.getDeviceNameLabel() : null;
                updateLiveDataRegistration(0, labelText);
                spannable2 = labelText != null ? labelText.getValue() : null;
            } else {
                spannable2 = null;
            }
            if ((j & 98306) != 0) {
                LiveData<String> valueText = cynoRaViewModel != null ? cynoRaViewModel.getOfferPriceString() : null;
                updateLiveDataRegistration(1, valueText);
                str4 = valueText != null ? valueText.getValue() : null;
            } else {
                str4 = null;
            }
            if ((j & 98308) != 0) {
                LiveData<String> footerText = cynoRaViewModel != null ? cynoRaViewModel.getDeviceColor() : null;
                updateLiveDataRegistration(2, footerText);
                str3 = footerText != null ? footerText.getValue() : null;
            } else {
                str3 = null;
            }
            if ((j & 98312) != 0) {
                LiveData<String> counterText = cynoRaViewModel != null ? cynoRaViewModel.getShortName() : null;
                updateLiveDataRegistration(3, counterText);
                str6 = counterText != null ? counterText.getValue() : null;
            } else {
                str6 = null;
            }
            if ((j & 98320) != 0) {
                LiveData<String> longName = cynoRaViewModel != null ? cynoRaViewModel.getLongName() : null;
                updateLiveDataRegistration(4, longName);
                str8 = longName != null ? longName.getValue() : null;
            } else {
                str8 = null;
            }
            if ((j & 98336) != 0) {
                LiveData<Boolean> repaymentVisible = cynoRaViewModel != null ? cynoRaViewModel.getRepaymentVisible() : null;
                updateLiveDataRegistration(5, repaymentVisible);
                // safeUnbox turns a null Boolean into false, so a null model or unset value yields
                // false.
                z = safeUnbox(repaymentVisible != null ? repaymentVisible.getValue() : null);
            } else {
                z = false;
            }
            if ((j & 98368) != 0) {
                LiveData<Spannable> rightText = cynoRaViewModel != null ? cynoRaViewModel.getDeviceRrpLabel() : null;
                updateLiveDataRegistration(6, rightText);
                spannable3 = rightText != null ? rightText.getValue() : null;
            } else {
                spannable3 = null;
            }
            if ((j & 98432) != 0) {
                LiveData<String> tagText = cynoRaViewModel != null ? cynoRaViewModel.getRatePlanName() : null;
                updateLiveDataRegistration(7, tagText);
                str5 = tagText != null ? tagText.getValue() : null;
            } else {
                str5 = null;
            }
            // 98304 is 65536 + 32768, so the listeners are rebuilt only on a model change or full
            // invalidation. A null model leaves both null, which clears the click handlers below.
            if ((j & 98304) == 0 || cynoRaViewModel == null) {
                firstClickListener = null;
                secondClickListener = null;
            } else {
                // The same instance is kept and only re-pointed at the current model.
                FirstClickListener firstClickListener2 = this.mFirstListener;
                if (firstClickListener2 == null) {
                    firstClickListener2 = new FirstClickListener();
                    this.mFirstListener = firstClickListener2;
                }
                firstClickListener = firstClickListener2.setViewModel(cynoRaViewModel);
                SecondClickListener secondClickListener2 = this.mSecondListener;
                if (secondClickListener2 == null) {
                    secondClickListener2 = new SecondClickListener();
                    this.mSecondListener = secondClickListener2;
                }
                secondClickListener = secondClickListener2.setViewModel(cynoRaViewModel);
            }
            // 98560 = 98304 + 256, for the image URL at bit 8.
            if ((j & 98560) != 0) {
                LiveData<String> deviceImageUrl = cynoRaViewModel != null ? cynoRaViewModel.getDeviceImageUrl() : null;
                updateLiveDataRegistration(8, deviceImageUrl);
                str2 = deviceImageUrl != null ? deviceImageUrl.getValue() : null;
            } else {
                str2 = null;
            }
            // 98816 = 98304 + 512, for the rebate label at bit 9.
            if ((j & 98816) != 0) {
                LiveData<Spannable> noteText = cynoRaViewModel != null ? cynoRaViewModel.getRebateLabel() : null;
                updateLiveDataRegistration(9, noteText);
                spannable = noteText != null ? noteText.getValue() : null;
            } else {
                spannable = null;
            }
            // 99328 = 98304 + 1024, for the advance price label at bit 10.
            if ((j & 99328) != 0) {
                LiveData<Spannable> captionText = cynoRaViewModel != null ? cynoRaViewModel.getAdvancePriceLabel() : null;
                updateLiveDataRegistration(10, captionText);
                spannable4 = captionText != null ? captionText.getValue() : null;
            } else {
                spannable4 = null;
            }
            // 100352 = 98304 + 2048, for the offer price text at bit 11.
            if ((j & 100352) != 0) {
                LiveData<Spannable> badgeText = cynoRaViewModel != null ? cynoRaViewModel.getOfferPriceText() : null;
                updateLiveDataRegistration(11, badgeText);
                spannable5 = badgeText != null ? badgeText.getValue() : null;
            } else {
                spannable5 = null;
            }
            // 102400 = 98304 + 4096, for the tenure label at bit 12.
            if ((j & 102400) != 0) {
                LiveData<Spannable> subtitleText = cynoRaViewModel != null ? cynoRaViewModel.getTenureLabel() : null;
                updateLiveDataRegistration(12, subtitleText);
                spannable6 = subtitleText != null ? subtitleText.getValue() : null;
            } else {
                spannable6 = null;
            }
            // 106496 = 98304 + 8192, for the upfront price label at bit 13.
            if ((j & 106496) != 0) {
                LiveData<Spannable> detailText = cynoRaViewModel != null ? cynoRaViewModel.getUpfrontPriceLabel() : null;
                updateLiveDataRegistration(13, detailText);
                spannable7 = detailText != null ? detailText.getValue() : null;
            } else {
                spannable7 = null;
            }
            // 114688 = 98304 + 16384, for the repayment label at bit 14.
            if ((j & 114688) != 0) {
                LiveData<String> leftText = cynoRaViewModel != null ? cynoRaViewModel.getRepaymentLabel() : null;
                updateLiveDataRegistration(14, leftText);
                str7 = leftText != null ? leftText.getValue() : null;
            } else {
                str7 = null;
            }
        } else {
            // This branch runs only when no bit is set, so every apply check below fails; these
            // defaults just give each local a value.
            spannable = null;
            str8 = null;
            z = false;
            str2 = null;
            str3 = null;
            str4 = null;
            spannable2 = null;
            str5 = null;
            str6 = null;
            spannable3 = null;
            spannable4 = null;
            spannable5 = null;
            spannable6 = null;
            spannable7 = null;
            str7 = null;
            firstClickListener = null;
            secondClickListener = null;
        }
        // Each apply check uses the same mask as its read above, so a view is touched only when
        // its value was just recomputed. The close button gets a plain listener, while the confirm
        // button goes through setSafeClick.
        if ((98304 & j) != 0) {
            this.mCloseButton.setOnClickListener(firstClickListener);
            ViewBindingAdapters.setSafeClick(this.mConfirmButton, secondClickListener);
        }
        if ((j & 98560) != 0) {
            // The image URL from bit 8 goes to mRightIcon, which is slot 2.
            ViewBindingAdapters.loadImageUrlOrHide(this.mRightIcon, str2);
        }
        if ((j & 98320) != 0) {
            // The long name from bit 4 is sent to the WebView rather than to a text view.
            ViewBindingAdapters.loadHtmlContent(this.mWebView, str8);
        }
        if ((j & 102400) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, spannable6);
        }
        if ((j & 98308) != 0) {
            TextViewBindingAdapter.setText(this.footerText, str3);
        }
        if ((j & 98305) != 0) {
            TextViewBindingAdapter.setText(this.labelText, spannable2);
        }
        if ((j & 98306) != 0) {
            TextViewBindingAdapter.setText(this.valueText, str4);
        }
        if ((j & 99328) != 0) {
            TextViewBindingAdapter.setText(this.captionText, spannable4);
        }
        if ((j & 98336) != 0) {
            // The same flag drives both views, so captionText can be hidden even though its
            // text was set above.
            ViewBindingAdapters.setVisibilityFromBool(this.captionText, z);
            ViewBindingAdapters.setVisibilityFromBool(this.actionText, z);
        }
        if ((j & 106496) != 0) {
            // detailText uses setTextAndVisibility instead of a plain setText.
            ViewBindingAdapters.setTextAndVisibility(this.detailText, spannable7);
        }
        if ((j & 98816) != 0) {
            TextViewBindingAdapter.setText(this.noteText, spannable);
        }
        if ((j & 100352) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, spannable5);
        }
        if ((j & 98312) != 0) {
            // The short name from bit 3 goes through the HTML adapter rather than a plain setText.
            HtmlBindingAdapter.setHtmlText(this.counterText, str6);
        }
        if ((j & 98432) != 0) {
            TextViewBindingAdapter.setText(this.tagText, str5);
        }
        if ((j & 114688) != 0) {
            // The repayment label from bit 14 uses the String form of setTextAndVisibility.
            ViewBindingAdapters.setTextAndVisibilityString(this.leftText, str7);
        }
        if ((j & 98368) != 0) {
            TextViewBindingAdapter.setText(this.rightText, spannable3);
        }
    }

    /**
     * Returns true whenever any bit is set, including between construction and the first pass.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites rather than ORs the flags. That is enough because bit 16 appears in every mask,
     * so the next pass recomputes all values anyway.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to the model's onBackClicked; executeBindings installs it on the close
     * button.
     */
    public static class FirstClickListener implements View.OnClickListener {
        @Nullable
        private CynoRaViewModel viewModel;

        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener, which then clears the listener.
         */
        public FirstClickListener setViewModel(@Nullable CynoRaViewModel object) {
            this.viewModel = object;
            if (object == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // viewModel is non-null here when the listener was installed by executeBindings,
            // because setViewModel returned null otherwise.
            this.viewModel.onBackClicked(view);
        }
    }

    /**
     * Forwards clicks to the model's onContinueClicked; executeBindings installs it on the confirm
     * button through setSafeClick.
     */
    public static class SecondClickListener implements View.OnClickListener {
        @Nullable
        private CynoRaViewModel viewModel;

        /**
         * Same null rule as FirstClickListener.setViewModel.
         */
        public SecondClickListener setViewModel(@Nullable CynoRaViewModel object) {
            this.viewModel = object;
            if (object == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // The model is non-null for the same reason as in FirstClickListener.onClick.
            this.viewModel.onContinueClicked(view);
        }
    }
}
