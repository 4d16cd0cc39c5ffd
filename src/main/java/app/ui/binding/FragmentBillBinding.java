/*
 * Connects a bills screen layout to a BillsViewModel through Android data binding: it registers
 * observers on seventeen of the view model's LiveData values and pushes their contents into text,
 * visibility, clickability and tab adapters. Each observed value owns one bit of a shared dirty
 * mask. The view model and the full initial pass own two more bits. Change callbacks only set
 * bits, and executeBindings later takes the mask, reads just the LiveData whose bits (or the view
 * model or initial bits) are set, re-registers them, and updates only the matching views. Five
 * small listener classes forward clicks on specific views to view model methods.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.billing.BillsViewModel;
import app.resources2.ResourceIds;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import my.com.selmezo.hotlink.model.BillsMethodsResponse;
import my.com.selmezo.hotlink.model.BillsPaymentsResponse;
import my.com.selmezo.hotlink.model.BillsStatementsResponse;
import my.com.selmezo.hotlink.model.LineChargesLatestResponse;
import my.com.selmezo.hotlink.model.LineChargesUnbilledResponse;
import my.com.selmezo.hotlink.model.PostpaidAccountDetail;
import my.com.selmezo.hotlink.model.PostpaidBillsDetails;
import my.com.selmezo.maxishotlinkui.ui.selfcare.bill.BillFragment;

/**
 * Binding for the bills screen; the views it binds are held partly in the MainScreenBinding2 base
 * fields and partly in the final fields declared here.
 */
public class FragmentBillBinding extends MainScreenBinding2 {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 14 to 23 of the array mapBindings returns, so that views with an id
     * but no binding expression can still be found; slots 0 to 13 are the views the layout tags
     * for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.containerLayout, 14);
        sViewsWithIds.put(ResourceIds.headerLabel, 15);
        sViewsWithIds.put(ResourceIds.subtitleLabel, 16);
        sViewsWithIds.put(ResourceIds.infoIcon, 17);
        sViewsWithIds.put(ResourceIds.captionLabel, 18);
        sViewsWithIds.put(ResourceIds.statusIcon, 19);
        sViewsWithIds.put(ResourceIds.noteLabel, 20);
        sViewsWithIds.put(ResourceIds.arrowIcon, 21);
        sViewsWithIds.put(ResourceIds.tabLayout, 22);
        sViewsWithIds.put(ResourceIds.footerLabel, 23);
    }

    /**
     * Listener holders are created lazily in executeBindings and reused on every later rebind;
     * only their view model reference changes.
     */
    @Nullable
    private SecondClickListener secondClickListener;
    @Nullable
    private ThirdClickListener thirdClickListener;
    @Nullable
    private FirstClickListener firstClickListener;
    @Nullable
    private FourthClickListener fourthClickListener;
    @Nullable
    private FifthClickListener fifthClickListener;
    // one bit per observed LiveData (0-16), the view model (17) and the initial bind (18)
    private long mDirtyFlags = -1L;
    /**
     * Views with binding expressions that the base class does not hold; the constructor fills and
     * untags them once.
     */
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final RelativeLayout relativeLayout;
    @NonNull
    private final TextView titleText8;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final ProgressBar loadingBar;

    /**
     * mapBindings walks the inflated tree once and returns a 24-slot array; each slot is a view,
     * found by binding tag or by the id table above.
     */
    public FragmentBillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private FragmentBillBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 17 passed up is the number of local observable slots, matching indices 0 to 16
        // handled in onFieldChange.
        super(bindingComponent, view, 17,
                (TextView) objects[1],
                (RelativeLayout) objects[14],
                (TabLayout) objects[22],
                (TextView) objects[20],
                (TextView) objects[18],
                (TextView) objects[16],
                (ImageButton) objects[13],
                (ImageView) objects[21],
                (ImageView) objects[17],
                (ConstraintLayout) objects[5],
                (ConstraintLayout) objects[7],
                (ConstraintLayout) objects[4],
                (ImageView) objects[19],
                (TextView) objects[23],
                (TextView) objects[15],
                (TextView) objects[9],
                (TextView) objects[6],
                (ViewPager2) objects[11]);

        // Clearing the binding tags marks these views as already mapped; each later setTag(null)
        // does the same for the rest.
        this.titleText.setTag(null);
        this.backButton.setTag(null);
        this.headerLayout.setTag(null);
        this.bodyLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.scrollView = (NestedScrollView) objects[0];
        this.scrollView.setTag(null);
        this.progressBar = (ProgressBar) objects[10];
        this.progressBar.setTag(null);
        this.relativeLayout = (RelativeLayout) objects[12];
        this.relativeLayout.setTag(null);
        this.titleText8 = (TextView) objects[2];
        this.titleText8.setTag(null);
        this.actionButton = (Button) objects[3];
        this.actionButton.setTag(null);
        this.loadingBar = (ProgressBar) objects[8];
        this.loadingBar.setTag(null);
        this.timeText.setTag(null);
        this.labelText.setTag(null);
        this.pager.setTag(null);

        // The root tag lets the binding be found again from the view; invalidateAll then schedules
        // the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that writers use, so a bit set on another thread is
        // seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 18 alone is enough because every update test below
            // includes it, so any smaller pending bits are covered by the full pass.
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, @Nullable Object value, int localFieldId) {
        // The index is the slot given to updateLiveDataRegistration, and slot n sets bit 1 shifted
        // left by n; for example, index 13 sets 0x2000, which refreshes only the bill amount text
        // on the next pass.
        switch (index) {
            case 0: return onFieldChange0((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 1: return onFieldChange1((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 2: return onFieldChange2((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 3: return onFieldChange3((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 4: return onFieldChange4((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 5: return onFieldChange5((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 6: return onFieldChange6((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 7: return onFieldChange7((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 8: return onFieldChange8((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 9: return onFieldChange9((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 10: return onFieldChange10((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 11: return onFieldChange11((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 12: return onFieldChange12((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 13: return onFieldChange13((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 14: return onFieldChange14((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 15: return onFieldChange15((androidx.lifecycle.MutableLiveData) value, localFieldId);
            case 16: return onFieldChange16((androidx.lifecycle.MutableLiveData) value, localFieldId);
        }
        // Indices outside 0 to 16 are not observed by this binding, so false is returned and no
        // rebind is requested.
        return false;
    }

    /**
     * Only a localFieldId of 0 marks the slot dirty; returning true makes the base class schedule
     * a rebind, while false leaves the mask and the views unchanged.
     */
    private boolean onFieldChange0(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        return true;
    }

    /**
     * Bills methods slot; 0x2 is one of the seven bits in 0x65662, so a change here makes the next
     * pass re-read all seven tab inputs.
     */
    private boolean onFieldChange1(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        return true;
    }

    /**
     * Due date text slot; bit 0x4 refreshes only the text of titleText8.
     */
    private boolean onFieldChange2(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x4L; }
        return true;
    }

    /**
     * Due date type slot; bit 0x8 re-applies only the text appearance of titleText8, leaving its
     * text as it is.
     */
    private boolean onFieldChange3(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x8L; }
        return true;
    }

    /**
     * Direct debit status slot; bit 0x10 refreshes only the text of timeText.
     */
    private boolean onFieldChange4(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x10L; }
        return true;
    }

    private boolean onFieldChange5(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x20L; }
        return true;
    }

    /**
     * Unbilled charges slot; like bit 0x20 before it, 0x40 feeds the shared tab block.
     */
    private boolean onFieldChange6(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x40L; }
        return true;
    }

    /**
     * Dialog visibility slot; bit 0x80 toggles the relativeLayout visibility.
     */
    private boolean onFieldChange7(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x80L; }
        return true;
    }

    /**
     * Token loading slot; bit 0x100 drives the progress bar and the pager together.
     */
    private boolean onFieldChange8(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x100L; }
        return true;
    }

    private boolean onFieldChange9(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x200L; }
        return true;
    }

    /**
     * Postpaid bills details slot; 0x400, like 0x200 before it, belongs to the tab mask.
     */
    private boolean onFieldChange10(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x400L; }
        return true;
    }

    /**
     * Postpaid flag slot; bit 0x800 controls only the footer layout visibility.
     */
    private boolean onFieldChange11(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x800L; }
        return true;
    }

    private boolean onFieldChange12(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x1000L; }
        return true;
    }

    /**
     * Bill amount slot; bit 0x2000 refreshes the Spannable shown in titleText.
     */
    private boolean onFieldChange13(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x2000L; }
        return true;
    }

    private boolean onFieldChange14(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x4000L; }
        return true;
    }

    /**
     * Email message slot; bit 0x8000 refreshes labelText.
     */
    private boolean onFieldChange15(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x8000L; }
        return true;
    }

    /**
     * Details loaded slot; bit 0x10000 toggles whether the header and body layouts are clickable.
     */
    private boolean onFieldChange16(androidx.lifecycle.MutableLiveData v, int m) {
        if (m != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x10000L; }
        return true;
    }

    /**
     * Does not compare with the current view model: every call sets bit 17, which is part of every
     * mask below, so the next pass re-registers all seventeen observers against the new model, or
     * unregisters them all when it is null.
     */
    public void setViewModel(@Nullable BillsViewModel viewModel) {
        this.pageViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        // Reports variable 12 as changed to anyone observing this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // 12 is the only variable id this binding accepts. setVariable(12, vm) returns true, while
        // any other id returns false and changes nothing. A value that is not a BillsViewModel
        // makes the cast throw ClassCastException.
        if (12 == variableId) {
            setViewModel((BillsViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes the mask and zeroes it in one locked step, so a LiveData change that arrives while
        // this pass runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        BillsViewModel vm = this.pageViewModel;

        // Defaults used when the view model is null or a block is skipped; unboxed values become 0
        // or false, and references stay null.
        boolean postpaid = false;
        boolean firstLoad = false;
        boolean detailsLoaded = false;
        int tokenVisibility = 0;
        int loadingVisibility = 0;

        FirstClickListener c1 = null;
        SecondClickListener c2 = null;
        ThirdClickListener c3 = null;
        FourthClickListener c4 = null;
        FifthClickListener c5 = null;

        Spannable billAmountText = null;
        String dueDateText = null;
        String directDebitStatus = null;

        BillsMethodsResponse methods = null;
        LineChargesLatestResponse latest = null;
        LineChargesUnbilledResponse unbilled = null;
        BillsPaymentsResponse payments = null;
        PostpaidBillsDetails postpaidBillsDetails = null;
        BillsStatementsResponse statements = null;
        PostpaidAccountDetail.AccountDetail accountDetail = null;

        BillFragment billFragment = null;
        int dueDateType = 0;
        boolean dialogVisible = false;
        String emailMessage = null;

        // 0x7FFFF covers bits 0 to 18; when none is set, every block here and every view update
        // below is skipped.
        if ((flags & 0x7FFFFL) != 0) {

            // Listeners are rebound only on a new view model or a full pass. With a null model, c1
            // to c5 stay null and the views below get null listeners, which clears any earlier
            // ones.
            if ((flags & 0x60000L) != 0 && vm != null) {
                if (firstClickListener == null) {
                    firstClickListener = new FirstClickListener();
                }
                c1 = firstClickListener.bind(vm);

                if (secondClickListener == null) {
                    secondClickListener = new SecondClickListener();
                }
                c2 = secondClickListener.bind(vm);

                if (thirdClickListener == null) {
                    thirdClickListener = new ThirdClickListener();
                }
                c3 = thirdClickListener.bind(vm);

                if (fourthClickListener == null) {
                    fourthClickListener = new FourthClickListener();
                }
                c4 = fourthClickListener.bind(vm);

                if (fifthClickListener == null) {
                    fifthClickListener = new FifthClickListener();
                }
                c5 = fifthClickListener.bind(vm);
            }

            // Each block tests its own bit together with bits 17 and 18, so a view model swap or a
            // full pass re-reads every value. Registering slot 0 replaces any observer on the
            // previous LiveData, and a null LiveData just unregisters.
            if ((flags & 0x60001L) != 0) {
                androidx.lifecycle.LiveData<Integer> live = vm != null ? vm.getDirectDebitLoading() : null;
                updateLiveDataRegistration(0, live);
                // safeUnbox turns a LiveData with no value yet into 0, so an unset loading value
                // is treated as 0.
                loadingVisibility = ViewDataBinding.safeUnbox(
                        live != null ? live.getValue() : null
                );
            }

            // 0x65662 is bits 1, 5, 6, 9, 10, 12 and 14 plus 17 and 18. For example, if only the
            // payments LiveData changed, the flags equal 0x200 and 0x200 & 0x65662 is nonzero, so
            // all seven values are re-read and setBillTabs runs again.
            if ((flags & 0x65662L) != 0) {
                androidx.lifecycle.LiveData<BillsMethodsResponse> billsMethodsLiveData = null;
                androidx.lifecycle.LiveData<LineChargesLatestResponse> lineChargesLatestResponseLiveData = null;
                androidx.lifecycle.LiveData<LineChargesUnbilledResponse> lineChargesUnbilledResponseLiveData = null;
                androidx.lifecycle.LiveData<BillsPaymentsResponse> billsPaymentsResponseLiveData = null;
                androidx.lifecycle.LiveData<PostpaidBillsDetails> postpaidBillsDetailsLiveData = null;
                androidx.lifecycle.LiveData<BillsStatementsResponse> billsStatementsResponseLiveData = null;
                androidx.lifecycle.LiveData<PostpaidAccountDetail.AccountDetail> accountDetailLiveData = null;

                if (vm != null) {
                    billsMethodsLiveData = vm.getBillsMethods();
                    lineChargesLatestResponseLiveData = vm.getLineChargesLatest();
                    lineChargesUnbilledResponseLiveData = vm.getUnbilledCharges();
                    billsPaymentsResponseLiveData = vm.getBillsPayments();
                    // firstLoad and billFragment come from plain getters that are not observed, so
                    // a change to either shows up only when one of this block's bits is next set.
                    firstLoad = vm.isFirstLoad();
                    postpaidBillsDetailsLiveData = vm.getPostpaidBillsDetails();
                    billFragment = vm.getBill_Fragment();
                    billsStatementsResponseLiveData = vm.getBillsStatements();
                    accountDetailLiveData = vm.getAccountDetail();
                }

                // Slot numbers here must match the onFieldChange cases: slot 1 leads to
                // onFieldChange1 and bit 0x2, slot 14 to bit 0x4000, and so on.
                updateLiveDataRegistration(1, billsMethodsLiveData);
                updateLiveDataRegistration(5, lineChargesLatestResponseLiveData);
                updateLiveDataRegistration(6, lineChargesUnbilledResponseLiveData);
                updateLiveDataRegistration(9, billsPaymentsResponseLiveData);
                updateLiveDataRegistration(10, postpaidBillsDetailsLiveData);
                updateLiveDataRegistration(12, billsStatementsResponseLiveData);
                updateLiveDataRegistration(14, accountDetailLiveData);

                methods = billsMethodsLiveData != null ? billsMethodsLiveData.getValue() : null;
                latest = lineChargesLatestResponseLiveData != null ? lineChargesLatestResponseLiveData.getValue() : null;
                unbilled = lineChargesUnbilledResponseLiveData != null ? lineChargesUnbilledResponseLiveData.getValue() : null;
                payments = billsPaymentsResponseLiveData != null ? billsPaymentsResponseLiveData.getValue() : null;
                postpaidBillsDetails = postpaidBillsDetailsLiveData != null ? postpaidBillsDetailsLiveData.getValue() : null;
                statements = billsStatementsResponseLiveData != null ? billsStatementsResponseLiveData.getValue() : null;
                accountDetail = accountDetailLiveData != null ? accountDetailLiveData.getValue() : null;
            }

            if ((flags & 0x60004L) != 0) {
                androidx.lifecycle.LiveData<String> live = vm != null ? vm.getDueDateText() : null;
                updateLiveDataRegistration(2, live);
                dueDateText = live != null ? live.getValue() : null;
            }

            if ((flags & 0x60008L) != 0) {
                androidx.lifecycle.LiveData<Integer> live = vm != null ? vm.getDueDateType() : null;
                updateLiveDataRegistration(3, live);
                dueDateType = ViewDataBinding.safeUnbox(
                        live != null ? live.getValue() : null
                );
            }

            if ((flags & 0x60010L) != 0) {
                androidx.lifecycle.LiveData<String> live = vm != null ? vm.getDirectDebitStatus() : null;
                updateLiveDataRegistration(4, live);
                directDebitStatus = live != null ? live.getValue() : null;
            }

            if ((flags & 0x60080L) != 0) {
                androidx.lifecycle.LiveData<Boolean> live = vm != null ? vm.getDialogVisible() : null;
                updateLiveDataRegistration(7, live);
                dialogVisible = ViewDataBinding.safeUnbox(
                        live != null ? live.getValue() : null
                );
            }

            if ((flags & 0x60100L) != 0) {
                androidx.lifecycle.LiveData<Integer> live = vm != null ? vm.getTokenLoading() : null;
                updateLiveDataRegistration(8, live);
                tokenVisibility = ViewDataBinding.safeUnbox(
                        live != null ? live.getValue() : null
                );
            }

            if ((flags & 0x60800L) != 0) {
                androidx.lifecycle.LiveData<Boolean> live = vm != null ? vm.getPostpaid() : null;
                updateLiveDataRegistration(11, live);
                postpaid = ViewDataBinding.safeUnbox(
                        live != null ? live.getValue() : null
                );
            }

            if ((flags & 0x62000L) != 0) {
                androidx.lifecycle.LiveData<Spannable> live = vm != null ? vm.getBillAmountText() : null;
                updateLiveDataRegistration(13, live);
                billAmountText = live != null ? live.getValue() : null;
            }

            if ((flags & 0x68000L) != 0) {
                androidx.lifecycle.LiveData<String> live = vm != null ? vm.getEmailMessage() : null;
                updateLiveDataRegistration(15, live);
                emailMessage = live != null ? live.getValue() : null;
            }

            if ((flags & 0x70000L) != 0) {
                androidx.lifecycle.LiveData<Boolean> live = vm != null ? vm.getDetailsLoaded() : null;
                updateLiveDataRegistration(16, live);
                detailsLoaded = ViewDataBinding.safeUnbox(
                        live != null ? live.getValue() : null
                );
            }
        }

        // View updates use the same masks as the reads above, so each view is written only when a
        // value it depends on was re-read in this pass.
        if ((flags & 0x62000L) != 0) TextViewBindingAdapter.setText(this.titleText, billAmountText);
        if ((flags & 0x60000L) != 0) {
            // The back button takes a plain listener, while the three layouts and the action
            // button go through setSafeClick; all five are updated together because they depend
            // only on the view model.
            this.backButton.setOnClickListener(c2);
            ViewBindingAdapters.setSafeClick(this.headerLayout, c3);
            ViewBindingAdapters.setSafeClick(this.bodyLayout, c4);
            ViewBindingAdapters.setSafeClick(this.footerLayout, c5);
            ViewBindingAdapters.setSafeClick(this.actionButton, c1);
        }
        // Placed after the listener assignments, so within one pass this is the last clickable
        // state applied to the header and body layouts; with no value, detailsLoaded is false.
        if ((flags & 0x70000L) != 0) {
            this.headerLayout.setClickable(detailsLoaded);
            this.bodyLayout.setClickable(detailsLoaded);
        }
        // The footer layout gets both the fifth listener above and this visibility, which follows
        // the postpaid flag.
        if ((flags & 0x60800L) != 0) ViewBindingAdapters.setVisibilityFromBool(this.footerLayout, postpaid);
        if ((flags & 0x60100L) != 0) {
            // The same token-loading integer is passed to both adapters, so the progress bar and
            // the pager are always updated in the same pass.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, tokenVisibility);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.pager, tokenVisibility);
        }
        if ((flags & 0x60080L) != 0) ViewBindingAdapters.setVisibilityFromBool(this.relativeLayout, dialogVisible);
        // titleText8 takes its text and its appearance from two separate LiveData, each with its
        // own bit, so one can change without rewriting the other.
        if ((flags & 0x60004L) != 0) TextViewBindingAdapter.setText(this.titleText8, dueDateText);
        if ((flags & 0x60008L) != 0) ViewBindingAdapters.setTextAppearanceCompat(this.titleText8, dueDateType);
        // Runs only on a full pass (bit 18), not on a view model swap; nothing else in this
        // binding changes the enabled state of the action button.
        if ((flags & 0x40000L) != 0) this.actionButton.setEnabled(true);
        if ((flags & 0x60001L) != 0) {
            // The direct debit loading value drives loadingBar and timeText together, while
            // timeText's text comes separately from bit 0x10.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingBar, loadingVisibility);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.timeText, loadingVisibility);
        }
        if ((flags & 0x60010L) != 0) TextViewBindingAdapter.setText(this.timeText, directDebitStatus);
        if ((flags & 0x68000L) != 0) TextViewBindingAdapter.setText(this.labelText, emailMessage);
        // All seven tab inputs are passed together, along with the fragment and firstLoad, because
        // any one of the seven bits triggers a single combined call.
        if ((flags & 0x65662L) != 0) {
            // pager is passed as the host for the bill tabs, and the same icon also has
            // its visibility driven by the token count above.
            ViewBindingAdapters.setBillTabs(
                    this.pager,
                    billFragment,
                    latest,
                    postpaidBillsDetails,
                    statements,
                    payments,
                    accountDetail,
                    unbilled,
                    methods,
                    firstLoad
            );
        }
    }

    /**
     * Forwards clicks on the action button to the view model's pay-now handler.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private BillsViewModel viewModel;

        /**
         * Stores the model and returns itself, or null for a null model, so the caller hands a
         * null listener to the view.
         */
        public FirstClickListener bind(BillsViewModel vm) {
            this.viewModel = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(@NonNull View v) {
            this.viewModel.onPayNowClick(v);
        }
    }

    /**
     * Forwards back button clicks to the view model's dismissDialog.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private BillsViewModel viewModel;

        public SecondClickListener bind(BillsViewModel vm) {
            this.viewModel = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(@NonNull View v) {
            this.viewModel.dismissDialog(v);
        }
    }

    /**
     * Forwards header layout clicks to the view model's direct debit handler; attached through
     * setSafeClick.
     */
    public static class ThirdClickListener implements View.OnClickListener {
        private BillsViewModel viewModel;

        public ThirdClickListener bind(BillsViewModel vm) {
            this.viewModel = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(@NonNull View v) {
            this.viewModel.onDirectDebitClick(v);
        }
    }

    /**
     * Forwards body layout clicks to the view model's e-bill handler; attached through
     * setSafeClick.
     */
    public static class FourthClickListener implements View.OnClickListener {
        private BillsViewModel viewModel;

        public FourthClickListener bind(BillsViewModel vm) {
            this.viewModel = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(@NonNull View v) {
            this.viewModel.onEBillClick(v);
        }
    }

    /**
     * Forwards footer layout clicks to the view model's e-invoice handler; the footer's visibility
     * follows the postpaid flag.
     */
    public static class FifthClickListener implements View.OnClickListener {
        private BillsViewModel viewModel;

        public FifthClickListener bind(BillsViewModel vm) {
            this.viewModel = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(@NonNull View v) {
            this.viewModel.onEInvoiceClick(v);
        }
    }
}
