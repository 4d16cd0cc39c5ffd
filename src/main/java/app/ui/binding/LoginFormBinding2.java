/*
 * Binds the eSIM TAC verification form to an ESimTacVerificationViewModel: subtitle, TAC input,
 * error text, resend timer text, action and close buttons and a progress bar follow seven LiveData
 * values, and three cached click listeners forward taps to the view model. setViewModel and
 * LiveData changes reported through onFieldChange only set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, reads just the LiveData whose
 * bits are set, then updates only the matching views. The constructor maps and untags the views
 * before invalidateAll queues the first full bind.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.esim.tac.ESimTacVerificationViewModel;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class LoginFormBinding2 extends ButtonBarBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // contentLayout and buttonFrame carry no binding tag, so they are found by id and placed
        // in slots 8 and 9 of the 10-slot array; slots 0 to 7 are the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.contentLayout, 8);
        sViewsWithIds.put(ResourceIds.buttonFrame, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final EditText tacEditText;
    @NonNull
    private final TextView errorText;
    @NonNull
    private final TextView resendText;
    @NonNull
    private final ProgressBar progressBar;
    private long mDirtyFlags;
    @Nullable
    private PrimaryClickListener primaryClickListener;
    @Nullable
    private SecondaryClickListener secondaryClickListener;
    @Nullable
    private TertiaryClickListener tertiaryClickListener;

    public LoginFormBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // Slots 6, 9, 1 and 8 go to ButtonBarBinding3, which supplies the actionButton and
        // closeButton fields untagged below; 7 is the number of LiveData slots this binding
        // observes.
        super(bindingComponent, view, 7, (Button) array[6], (FrameLayout) array[9], (ImageButton) array[1], (ConstraintLayout) array[8]);
        // -1 marks everything dirty until invalidateAll narrows it to the full-rebind bit 0x100.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) array[2];
        this.subtitleText.setTag(null);
        this.tacEditText = (EditText) array[3];
        this.tacEditText.setTag(null);
        this.errorText = (TextView) array[4];
        this.errorText.setTag(null);
        this.resendText = (TextView) array[5];
        this.resendText.setTag(null);
        this.progressBar = (ProgressBar) array[7];
        this.progressBar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Each handler ORs in bit 1 << slot for its LiveData slot: retryCount 0x1, timer text 0x2,
     * tacInput 0x4, errorMessage 0x8, subtitle 0x10, tacValid 0x20, resendEnabled 0x40. Only
     * fieldId 0 marks the bit; other ids return false.
     */
    private boolean onChangeViewModelSubtitle(final MutableLiveData viewModelSubtitle, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(final MutableLiveData viewModelErrorMessage, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelRetryCount(final MutableLiveData viewModelRetryCount, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelResendEnabled(final MutableLiveData viewModelResendEnabled, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTacValid(final MutableLiveData viewModelTacValid, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelResendText(final MutableLiveData viewModelResendText, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTacInput(final MutableLiveData viewModelTacInput, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the LiveData slot from updateLiveDataRegistration and n2 the changed field id;
        // returning true makes the library request a rebind, and unknown slots fall to the default
        // and return false.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModelRetryCount((MutableLiveData) o, n2);
            }
            case 1: {
                return this.onChangeViewModelResendText((MutableLiveData) o, n2);
            }
            case 2: {
                return this.onChangeViewModelTacInput((MutableLiveData) o, n2);
            }
            case 3: {
                return this.onChangeViewModelErrorMessage((MutableLiveData) o, n2);
            }
            case 4: {
                return this.onChangeViewModelSubtitle((MutableLiveData) o, n2);
            }
            case 5: {
                return this.onChangeViewModelTacValid((MutableLiveData) o, n2);
            }
            case 6: {
                return this.onChangeViewModelResendEnabled((MutableLiveData) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only variable id 12 is accepted and it goes to setViewModel; a value that is not an
        // ESimTacVerificationViewModel fails the cast.
        if (12 != n) {
            return false;
        }
        this.setViewModel((ESimTacVerificationViewModel) o);
        return true;
    }

    public void setViewModel(@Nullable final ESimTacVerificationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is in every LiveData mask and is also what rebuilds the click listeners and the
            // TAC watcher, so a new view model refreshes every view.
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving during the
            // update sets fresh bits for another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ESimTacVerificationViewModel viewModel = this.viewModel;
        int retryCount;
        String subtitle;
        boolean resendEnabled;
        PrimaryClickListener primaryListener;
        boolean tacValid;
        String errorMessage;
        String tacInput;
        SecondaryClickListener secondaryListener;
        TertiaryClickListener tertiaryListener;
        Spannable resendTextValue;
        // Each LiveData mask is 0x180 plus that LiveData's bit; 0x180 on its own, meaning a
        // view-model change or full rebind, is what rebuilds the resend and close listeners.
        if ((mDirtyFlags & 0x1FFL) != 0L) {
            if ((mDirtyFlags & 0x181L) != 0L) {
                LiveData retryCountData;
                if (viewModel != null) {
                    retryCountData = viewModel.getRetryCount();
                } else {
                    retryCountData = null;
                }
                this.updateLiveDataRegistration(0, retryCountData);
                retryCount = ViewDataBinding.safeUnbox(retryCountData != null ? (Integer) retryCountData.getValue() : null);
            } else {
                retryCount = 0;
            }
            // With a null view model both listeners stay null. The listener objects are created
            // once and reused; bind points them at the current view model and returns the same
            // instance.
            if ((mDirtyFlags & 0x180L) != 0L && viewModel != null) {
                PrimaryClickListener primary = this.primaryClickListener;
                if (primary == null) {
                    primary = new PrimaryClickListener();
                    this.primaryClickListener = primary;
                }
                primaryListener = primary.bind(viewModel);
                SecondaryClickListener secondary = this.secondaryClickListener;
                if (secondary == null) {
                    secondary = new SecondaryClickListener();
                    this.secondaryClickListener = secondary;
                }
                secondaryListener = secondary.bind(viewModel);
            } else {
                primaryListener = null;
                secondaryListener = null;
            }
            if ((mDirtyFlags & 0x182L) != 0L) {
                LiveData resendTextData;
                if (viewModel != null) {
                    resendTextData = viewModel.getTimerText();
                } else {
                    resendTextData = null;
                }
                this.updateLiveDataRegistration(1, resendTextData);
                // A null LiveData or value leaves resendTextValue null, and that null is what the
                // resend text view then receives.
                if (resendTextData != null) {
                    resendTextValue = (Spannable) resendTextData.getValue();
                } else {
                    resendTextValue = null;
                }
            } else {
                resendTextValue = null;
            }
            if ((mDirtyFlags & 0x184L) != 0L) {
                LiveData tacInputData;
                if (viewModel != null) {
                    tacInputData = viewModel.getTacInput();
                } else {
                    tacInputData = null;
                }
                this.updateLiveDataRegistration(2, tacInputData);
                if (tacInputData != null) {
                    tacInput = (String) tacInputData.getValue();
                } else {
                    tacInput = null;
                }
            } else {
                tacInput = null;
            }
            if ((mDirtyFlags & 0x188L) != 0L) {
                LiveData errorMessageData;
                if (viewModel != null) {
                    errorMessageData = viewModel.getErrorMessage();
                } else {
                    errorMessageData = null;
                }
                this.updateLiveDataRegistration(3, errorMessageData);
                if (errorMessageData != null) {
                    errorMessage = (String) errorMessageData.getValue();
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
            }
            if ((mDirtyFlags & 0x190L) != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }
                this.updateLiveDataRegistration(4, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((mDirtyFlags & 0x1A0L) != 0L) {
                LiveData tacValidData;
                if (viewModel != null) {
                    tacValidData = viewModel.getTacValid();
                    // The verify listener is bound in this block because the TAC field's submit
                    // action needs it whenever tacValid changes; since 0x1A0 contains 0x80 and
                    // 0x100, it is also ready whenever the 0x180 block below uses it.
                    TertiaryClickListener tertiary = this.tertiaryClickListener;
                    if (tertiary == null) {
                        tertiary = new TertiaryClickListener();
                        this.tertiaryClickListener = tertiary;
                    }
                    tertiaryListener = tertiary.bind(viewModel);
                } else {
                    tacValidData = null;
                    tertiaryListener = null;
                }
                this.updateLiveDataRegistration(5, tacValidData);
                // safeUnbox maps a missing value to false, so with no view model the action button
                // is disabled.
                tacValid = ViewDataBinding.safeUnbox(tacValidData != null ? (Boolean) tacValidData.getValue() : null);
            } else {
                tacValid = false;
                tertiaryListener = null;
            }
            if ((mDirtyFlags & 0x1C0L) != 0L) {
                LiveData resendEnabledData;
                if (viewModel != null) {
                    resendEnabledData = viewModel.getResendEnabled();
                } else {
                    resendEnabledData = null;
                }
                this.updateLiveDataRegistration(6, resendEnabledData);
                resendEnabled = ViewDataBinding.safeUnbox(resendEnabledData != null ? (Boolean) resendEnabledData.getValue() : null);
            } else {
                resendEnabled = false;
            }
        } else {
            tacValid = false;
            tertiaryListener = null;
            retryCount = 0;
            secondaryListener = null;
            primaryListener = null;
            tacInput = null;
            subtitle = null;
            errorMessage = null;
            resendTextValue = null;
            resendEnabled = false;
        }
        // tacValid enables the action button, and the same value together with the verify listener
        // goes to the TAC field's submit-action adapter.
        if ((mDirtyFlags & 0x1A0L) != 0L) {
            this.actionButton.setEnabled(tacValid);
            ViewBindingAdapters.bindSubmitAction(this.tacEditText, tacValid, tertiaryListener);
        }
        // retryCount drives the action button and the progress bar through the project's
        // GoneIfPositive and VisibleIfPositive adapters; with no view model it unboxes to 0.
        if ((mDirtyFlags & 0x181L) != 0L) {
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.actionButton, retryCount);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, retryCount);
        }
        // Runs only on a view-model change or full rebind: the three listeners go to their views,
        // and addTacWatcher receives the view model for the TAC field.
        if ((mDirtyFlags & 0x180L) != 0L) {
            ViewBindingAdapters.visibilityVisibleIfPositive(this.actionButton, tertiaryListener);
            ViewBindingAdapters.visibilityVisibleIfPositive(this.closeButton, secondaryListener);
            ViewBindingAdapters.addTacWatcher(this.tacEditText, viewModel);
            ViewBindingAdapters.visibilityVisibleIfPositive(this.resendText, primaryListener);
        }
        if ((mDirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((mDirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.tacEditText, tacInput);
        }
        if ((mDirtyFlags & 0x188L) != 0L) {
            // errorMessage is passed as it is, possibly null, to the adapter that sets both the
            // text and the visibility of errorText.
            ViewBindingAdapters.setTextAndVisibilityString(this.errorText, errorMessage);
        }
        if ((mDirtyFlags & 0x1C0L) != 0L) {
            // resendEnabled only toggles clickability; the resend text's content comes separately
            // from the timer LiveData below.
            this.resendText.setClickable(resendEnabled);
        }
        if ((mDirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.resendText, resendTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the full-rebind bit contained in every mask.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    /**
     * Forwards a tap to onResendClicked on the view model bound last; executeBindings gives it to
     * resendText.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private ESimTacVerificationViewModel value;

        /**
         * Returns null for a null view model so executeBindings hands out no listener; otherwise
         * it returns this same cached instance.
         */
        public PrimaryClickListener bind(final ESimTacVerificationViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(final View view) {
            this.value.onResendClicked(view);
        }
    }

    /**
     * Same pattern as PrimaryClickListener, forwarding to onCloseClicked; executeBindings gives it
     * to closeButton.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private ESimTacVerificationViewModel value;

        public SecondaryClickListener bind(final ESimTacVerificationViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(final View view) {
            this.value.onCloseClicked(view);
        }
    }

    /**
     * Same pattern, forwarding to onVerifyClicked; executeBindings gives it to actionButton and to
     * the TAC field's submit action.
     */
    public static class TertiaryClickListener implements View.OnClickListener {
        private ESimTacVerificationViewModel value;

        public TertiaryClickListener bind(final ESimTacVerificationViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(final View view) {
            this.value.onVerifyClicked(view);
        }
    }
}
