/*
 * Concrete data binding that drives a card from an EBillViewModel. Seven LiveData registrations
 * set texts, visibilities, the switch's checked state and whether the action button is enabled:
 * email address, email verification read twice, switch state, two loading counters and a status
 * text. Five cached click listeners forward taps to view-model methods. Each LiveData owns a slot
 * 0 to 6 and a dirty bit 0x1 to 0x40; 0x80 marks a new view model and 0x100 a full invalidation.
 * Change callbacks only set bits, and executeBindings clears them, re-reads the affected values
 * and updates the matching views. Switch toggles write back into getEbillEnabled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ebill.EBillViewModel;

public class ToggleCardBinding extends ActionCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    /**
     * Listener instances are created lazily in executeBindings and then reused, being rebound to
     * each new view model.
     */
    private PlayListener playListener;
    private NextListener nextListener;
    private PrevListener prevListener;
    private ShuffleListener shuffleListener;
    private RepeatListener repeatListener;
    private InverseBindingListener subtitleListener;
    /**
     * The -1 start value is replaced by invalidateAll's 0x100 at the end of the constructor.
     */
    private long dirtyFlags = -1L;
    private final Button actionButton;
    private final RelativeLayout contentLayout;
    private final View divider;
    private final TextView durationLabel;
    private final TextView footerLeft;
    private final TextView footerRight;
    private final LinearLayout root;
    private final ProgressBar secondaryProgress;
    private final SwitchCompat switchView;
    private final TextView titleText3;
    private final TextView subtitleText2;
    private final TextView leftText;
    private final TextView rightText;
    private final ProgressBar progressBar;

    @Override
    public boolean setVariable(int n, Object o) {
        if(12 == n) {
            setViewModel((EBillViewModel)o);
        } else {
            return false;
        }
            return true;
    }

    /**
     * Bit 0x80 is in every value mask and in the listener mask 0x180, so a new view model rebinds
     * all LiveData and all click listeners.
     */
    public void setViewModel(EBillViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        switch (n) {
            case 0:
                return this.onPlayingChanged((MutableLiveData<String>)o, n2);
            case 1:
                return this.onShuffleChanged((MutableLiveData<Boolean>)o, n2);
            case 2:
                return this.onRepeatChanged((MutableLiveData<Boolean>)o, n2);
            case 3:
                return this.onBufferChanged((MutableLiveData<Integer>)o, n2);
            case 4:
                return this.onEnabledChanged((MutableLiveData<String>)o, n2);
            case 5:
                return this.onVolumeChanged( (MutableLiveData<Boolean>)o, n2);
            case 6:
                return this.onSubmitLoadingChanged((MutableLiveData<Integer>)o, n2);
            default:
                return false;
        }
    }

    /**
     * Slot 0 handler; the handlers below differ only in the bit they set.
     */
    private boolean onPlayingChanged( MutableLiveData<String> mutableLiveData, int n) {
        if(n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onShuffleChanged( MutableLiveData<Boolean> mutableLiveData, int n) {
        if(n == 0){
            synchronized (this){
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onRepeatChanged( MutableLiveData<Boolean> mutableLiveData, int n) {
        if(n == 0){
            synchronized (this){
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onBufferChanged( MutableLiveData<Integer> mutableLiveData, int n) {
        if(n == 0){
            synchronized (this){
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChanged( MutableLiveData<String> mutableLiveData, int n) {
        if(n == 0){
            synchronized (this){
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onVolumeChanged( MutableLiveData<Boolean> mutableLiveData, int n) {
        if(n == 0){
            synchronized (this){
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onSubmitLoadingChanged( MutableLiveData<Integer> mutableLiveData, int n) {
        if(n == 0){
            synchronized (this){
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * mapBindings fills a 22-entry array from root. Indices 1, 13 to 15 and 18 to 21 feed the
     * ActionCardBinding2 constructor, and the rest fill this class's private fields.
     */
    public ToggleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewIds));
    }

    private ToggleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots used by executeBindings. Arguments follow
        // ActionCardBinding2's parameter order, so bindings[15] becomes titleText and bindings[21]
        // becomes actionRow.
        super(bindingComponent, root, 7, (ImageButton) bindings[1], (TextView) bindings[15],
                (TextView) bindings[20], (TextView) bindings[18], (LinearLayout) bindings[21],
                (TextView) bindings[19], (TextView) bindings[14], (TextView) bindings[13]);
        // Runs when the switch's checked state changes and writes it into getEbillEnabled, which
        // executeBindings feeds back into the switch through setChecked. It is attached on a full
        // invalidation. A null view model or LiveData drops the change.
        this.subtitleListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = ToggleCardBinding.getSwitchView(ToggleCardBinding.this).isChecked();
                EBillViewModel viewModel = ToggleCardBinding.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> ebillEnabled = viewModel.getEbillEnabled();
                    if (ebillEnabled != null) {
                        ebillEnabled.setValue(checked);
                    }
                }
            }
        };
        // Tags are cleared only on views found through binding tags. subtitleText, durationText,
        // countText and actionRow come from viewIds by resource id and are left alone.
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[10];
        this.contentLayout.setTag(null);
        this.titleText3 = (TextView) bindings[11];
        this.titleText3.setTag(null);
        this.subtitleText2 = (TextView) bindings[12];
        this.subtitleText2.setTag(null);
        this.divider = (View) bindings[16];
        this.divider.setTag(null);
        this.durationLabel = (TextView) bindings[17];
        this.durationLabel.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.switchView = (SwitchCompat) bindings[3];
        this.switchView.setTag(null);
        this.leftText = (TextView) bindings[4];
        this.leftText.setTag(null);
        this.rightText = (TextView) bindings[5];
        this.rightText.setTag(null);
        this.secondaryProgress = (ProgressBar) bindings[6];
        this.secondaryProgress.setTag(null);
        this.actionButton = (Button) bindings[7];
        this.actionButton.setTag(null);
        this.footerLeft = (TextView) bindings[8];
        this.footerLeft.setTag(null);
        this.footerRight = (TextView) bindings[9];
        this.footerRight.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        // Every field must be assigned before invalidateAll queues the first pass, because
        // executeBindings touches them all.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Static accessor that lets the anonymous listener reach the private switchView.
     */
    static SwitchCompat getSwitchView(ToggleCardBinding binding) {
        return binding.switchView;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; changes arriving mid-pass set new bits and cause
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EBillViewModel viewModel = this.viewModel;
        int loadingVisibility3;
        boolean ebillDisabled;
        boolean ebillEnabled;
        boolean emailNotVerified;
        boolean emailVerified;
        RepeatListener toggleClickListener;
        ShuffleListener backClickListener;
        PrevListener postalClickListener;
        NextListener resendClickListener;
        String ebillAddress;
        int loadingVisibility2;
        PlayListener applyClickListener;
        String emailStatusText;
        // 0x1ff covers every stored bit. Each value mask is its own bit plus 0x80 and 0x100, for
        // example 0x181 for the email address.
        if ((0x1ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData<String> emailAddress;
                if (viewModel != null) {
                    emailAddress = viewModel.getEmailAddress();
                } else {
                    emailAddress = null;
                }
                updateLiveDataRegistration(0, emailAddress);
                if (emailAddress != null) {
                    ebillAddress = emailAddress.getValue();
                } else {
                    ebillAddress = null;
                }
            } else {
                ebillAddress = null;
            }
            // Listeners need a non-null view model; without one they stay null, so the views below
            // receive null click handlers.
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                PlayListener playListener3 = this.playListener;
                if (playListener3 == null) {
                    playListener3 = new PlayListener();
                    this.playListener = playListener3;
                }
                // bind stores the view model and returns the same cached instance, so a rebind
                // creates no new listener object.
                applyClickListener = playListener3.bind(viewModel);
                NextListener nextListener3 = this.nextListener;
                if (nextListener3 == null) {
                    nextListener3 = new NextListener();
                    this.nextListener = nextListener3;
                }
                resendClickListener = nextListener3.bind(viewModel);
                PrevListener prevListener3 = this.prevListener;
                if (prevListener3 == null) {
                    prevListener3 = new PrevListener();
                    this.prevListener = prevListener3;
                }
                postalClickListener = prevListener3.bind(viewModel);
                ShuffleListener shuffleListener3 = this.shuffleListener;
                if (shuffleListener3 == null) {
                    shuffleListener3 = new ShuffleListener();
                    this.shuffleListener = shuffleListener3;
                }
                backClickListener = shuffleListener3.bind(viewModel);
                RepeatListener repeatListener3 = this.repeatListener;
                if (repeatListener3 == null) {
                    repeatListener3 = new RepeatListener();
                    this.repeatListener = repeatListener3;
                }
                toggleClickListener = repeatListener3.bind(viewModel);
            } else {
                applyClickListener = null;
                resendClickListener = null;
                postalClickListener = null;
                backClickListener = null;
                toggleClickListener = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData<Boolean> emailVerifiedData;
                if (viewModel != null) {
                    emailVerifiedData = viewModel.getEmailVerified();
                } else {
                    emailVerifiedData = null;
                }
                updateLiveDataRegistration(1, emailVerifiedData);
                emailVerified = ViewDataBinding.safeUnbox(emailVerifiedData != null ? emailVerifiedData.getValue() : null);
                // The inverse feeds the views tied to an unverified email.
                emailNotVerified = ViewDataBinding.safeUnbox(!emailVerified);
            } else {
                emailVerified = false;
                emailNotVerified = false;
            }
            // 0x1a4 holds the switch-state bit 0x4 plus 0x20, the slot-5 verification bit. A
            // verification change arriving through slot 5 therefore also re-reads the switch state
            // and recomputes the action button.
            long enabledFlags = dirtyFlags & 0x1a4L;
            if (enabledFlags != 0L) {
                LiveData<Boolean> ebillEnabledData;
                if (viewModel != null) {
                    ebillEnabledData = viewModel.getEbillEnabled();
                } else {
                    ebillEnabledData = null;
                }
                updateLiveDataRegistration(2, ebillEnabledData);
                ebillEnabled = ViewDataBinding.safeUnbox(ebillEnabledData != null ? ebillEnabledData.getValue() : null);
                if (enabledFlags != 0L) {
                    // 0x400 marks that the action button also depends on email verification
                    if (ebillEnabled) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // If only bit 0x20 caused the pass, 0x184 does not match, so ebillDisabled stays
                // false and the switch-state view block below is skipped.
                if ((dirtyFlags & 0x184L) != 0L) {
                    ebillDisabled = ViewDataBinding.safeUnbox(!ebillEnabled);
                } else {
                    ebillDisabled = false;
                }
            } else {
                ebillEnabled = false;
                ebillDisabled = false;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData<Integer> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getToggleLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(3, loadingData);
                // safeUnbox maps a missing LiveData or a null Integer to 0.
                loadingVisibility2 = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            } else {
                loadingVisibility2 = 0;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData<String> emailStatusData;
                if (viewModel != null) {
                    emailStatusData = viewModel.getEmailStatusText();
                } else {
                    emailStatusData = null;
                }
                updateLiveDataRegistration(4, emailStatusData);
                if (emailStatusData != null) {
                    emailStatusText = emailStatusData.getValue();
                } else {
                    emailStatusText = null;
                }
            } else {
                emailStatusText = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData<Integer> submitLoadingData;
                if (viewModel != null) {
                    submitLoadingData = viewModel.getSubmitLoading();
                } else {
                    submitLoadingData = null;
                }
                updateLiveDataRegistration(6, submitLoadingData);
                loadingVisibility3 = ViewDataBinding.safeUnbox(submitLoadingData != null ? submitLoadingData.getValue() : null);
            } else {
                loadingVisibility3 = 0;
            }
        } else {
            loadingVisibility3 = 0;
            emailStatusText = null;
            applyClickListener = null;
            loadingVisibility2 = 0;
            ebillAddress = null;
            resendClickListener = null;
            postalClickListener = null;
            backClickListener = null;
            toggleClickListener = null;
            emailVerified = false;
            emailNotVerified = false;
            ebillEnabled = false;
            ebillDisabled = false;
        }
        boolean actionEnabled;
        // Verification is read into slot 5 only when the switch is on, so the button tracks both
        // values. Slot 1's bit 0x2 is outside the 0x1a4 mask and cannot do this. Example: enabled
        // true and verified false gives actionEnabled false. Once verified turns true, slot 5 sets
        // 0x20, the 0x1a4 path re-reads the switch state, sets 0x400, and the button is enabled.
        if ((dirtyFlags & 0x400L) != 0L) {
            LiveData<Boolean> verifiedData;
            if (viewModel != null) {
                verifiedData = viewModel.getEmailVerified();
            } else {
                verifiedData = null;
            }
            updateLiveDataRegistration(5, verifiedData);
            actionEnabled = ViewDataBinding.safeUnbox(verifiedData != null ? verifiedData.getValue() : null);
        } else {
            actionEnabled = false;
        }
        long enabledDirty = dirtyFlags & 0x1a4L;
        // Forces false when the switch state was not recomputed or is off; the button itself is
        // only written when enabledDirty is set.
        if (enabledDirty == 0L || !ebillEnabled) {
            actionEnabled = false;
        }
        // Click listeners change only with a new view model or a full invalidation.
        if ((dirtyFlags & 0x180L) != 0L) {
            ViewBindingAdapters.setSafeClick(this.closeButton, backClickListener);
            ViewBindingAdapters.setSafeClick(this.titleText, resendClickListener);
            ViewBindingAdapters.setSafeClick(this.subtitleText2, postalClickListener);
            // The switch gets a plain click listener here, which goes to onEbillToggled, and
            // separately a checked-change listener on full invalidation.
            this.switchView.setOnClickListener(toggleClickListener);
            ViewBindingAdapters.setSafeClick(this.actionButton, applyClickListener);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(this.titleText, emailNotVerified);
            ViewBindingAdapters.setVisibilityFromBool(this.divider, emailNotVerified);
            ViewBindingAdapters.setVisibilityFromBool(this.statusText, emailNotVerified);
            ViewBindingAdapters.setVisibilityFromBool(this.footerText, emailVerified);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // The switch state and its inverse split the views into two groups passed to
            // setVisibilityFromBool, and the same value sets the switch's checked state.
            ViewBindingAdapters.setVisibilityFromBool(this.contentLayout, ebillEnabled);
            ViewBindingAdapters.setVisibilityFromBool(this.durationLabel, ebillEnabled);
            CompoundButtonBindingAdapter.setChecked(this.switchView, ebillEnabled);
            ViewBindingAdapters.setVisibilityFromBool(this.leftText, ebillDisabled);
            ViewBindingAdapters.setVisibilityFromBool(this.rightText, ebillEnabled);
            ViewBindingAdapters.setVisibilityFromBool(this.footerLeft, ebillEnabled);
            ViewBindingAdapters.setVisibilityFromBool(this.footerRight, ebillDisabled);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // The address serves both as displayed text and as contentLayout's accessibility
            // description.
            this.contentLayout.setContentDescription(ebillAddress);
            TextViewBindingAdapter.setText(this.titleText3, ebillAddress);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, loadingVisibility2);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            // Attached only on a full invalidation (0x100), normally once after construction.
            CompoundButtonBindingAdapter.setListeners(this.switchView, null, this.subtitleListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            // The same submit-loading count drives secondaryProgress and actionButton through the
            // two opposite positive-count adapters.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.secondaryProgress, loadingVisibility3);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.actionButton, loadingVisibility3);
        }
        // Written only when the switch-state mask is dirty; other passes keep the button's
        // previous enabled state.
        if (enabledDirty != 0L) {
            this.actionButton.setEnabled(actionEnabled);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // One status text feeds both statusText and footerText; which of the two is visible
            // depends on emailVerified from the 0x182 block.
            TextViewBindingAdapter.setText(this.statusText, emailStatusText);
            TextViewBindingAdapter.setText(this.footerText, emailStatusText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is between a change callback and the pass that clears
        // it.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    /**
     * Each listener class forwards clicks to one view-model method, and bind returns null for a
     * null view model so no handler is installed. This one calls onEbillToggled and is installed
     * on switchView.
     */
    public static class RepeatListener implements View.OnClickListener {
        private EBillViewModel viewModel;
        public RepeatListener bind(EBillViewModel viewModel) {
            this.viewModel = viewModel;
            if(viewModel == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View v) {
            this.viewModel.onEbillToggled(v);
        }
    }

    /**
     * Forwards to onBackClicked; installed on closeButton.
     */
    public static class ShuffleListener implements View.OnClickListener {
        private EBillViewModel viewModel;
        public ShuffleListener bind(EBillViewModel viewModel) {
            this.viewModel = viewModel;
            if(viewModel == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View v) {
            this.viewModel.onBackClicked(v);
        }
    }

    /**
     * Forwards to onPostalClicked; installed on subtitleText2.
     */
    public static class PrevListener implements View.OnClickListener {
        private EBillViewModel viewModel;
        public PrevListener bind(EBillViewModel viewModel) {
            this.viewModel = viewModel;
            if(viewModel == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View v) {
            this.viewModel.onPostalClicked(v);
        }
    }

    /**
     * Forwards to onResendEmailClicked; installed on titleText.
     */
    public static class NextListener implements View.OnClickListener {
        private EBillViewModel viewModel;
        public NextListener bind(EBillViewModel viewModel) {
            this.viewModel = viewModel;
            if(viewModel == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View v) {
            this.viewModel.onResendEmailClicked(v);
        }
    }

    /**
     * Forwards to onApplyClicked; installed on actionButton.
     */
    public static class PlayListener implements View.OnClickListener {
        private EBillViewModel viewModel;
        public PlayListener bind(EBillViewModel viewModel) {
            this.viewModel = viewModel;
            if(viewModel == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View v) {
            this.viewModel.onApplyClicked(v);
        }
    }

    static {
        // These four resource ids map to indices 18 to 21, the ActionCardBinding2 views that are
        // found by id rather than by binding tag.
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.durationText, 18);
        viewIds.put(ResourceIds.countText, 19);
        viewIds.put(ResourceIds.subtitleText, 20);
        viewIds.put(ResourceIds.actionRow, 21);
    }

}
