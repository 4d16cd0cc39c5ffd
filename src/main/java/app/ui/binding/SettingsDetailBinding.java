/*
 * Binds a settings screen of 22 binding slots, including six included divider bindings, to a
 * SettingsViewModel. Nine LiveData values from the view model are observed in slots 0 to 8: a
 * change in slot n sets dirty bit n, setViewModel sets bit 9, and invalidateAll sets bit 10.
 * executeBindings reads and clears the bits under the lock and re-reads only the LiveData whose
 * own bit, bit 9 or bit 10 is set. It then writes only the views that depend on those values. Ten
 * cached click listeners are pointed again at the view model when bit 9 or 10 is set. The six
 * included bindings share this binding's lifecycle owner, invalidation, pending check and
 * execution pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.settings.SettingsViewModel;

public class SettingsDetailBinding extends DetailBindingBase {

    /**
     * Filled in the static block; it describes six include tags inside the view at index 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the relativeLayout id to index 21, so mapBindings places the view with that id in the
     * array as well.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final SwitchCompat mboundView11;
    @NonNull
    private final SwitchCompat mboundView12;
    @NonNull
    private final SwitchCompat mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * The six included divider bindings at indexes 15 to 20. Each is linked with
     * setContainedBinding and receives this binding's lifecycle owner, invalidation and execution
     * pass.
     */
    @Nullable
    private final EmptyBinding mboundView15;
    @Nullable
    private final EmptyBinding mboundView16;
    @Nullable
    private final EmptyBinding mboundView17;
    @Nullable
    private final EmptyBinding mboundView18;
    @Nullable
    private final EmptyBinding mboundView19;
    @Nullable
    private final EmptyBinding mboundView20;
    @NonNull
    private final SwitchCompat mboundView3;
    @NonNull
    private final ProgressBar mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Each of the ten cached listeners is created on the first pass where bit 9 or 10 is set and
     * the view model is non-null. Later such passes only re-bind it, so no new objects are made
     * per rebind.
     */
    @Nullable
    private OnCloseClickListener mViewModelRepeatedFragmentsEnabledAndroidViewViewOnClickListener;
    @Nullable
    private OnDeleteClickListener mViewModelLanguageClickAndroidViewViewOnClickListener;
    @Nullable
    private OnDismissClickListener mViewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener;
    @Nullable
    private OnEditClickListener mViewModelTermsClickAndroidViewViewOnClickListener;
    @Nullable
    private OnMuteClickListener mViewModelRepeatedNotificationsEnabledAndroidViewViewOnClickListener;
    @Nullable
    private OnOpenClickListener mViewModelLogoutClickAndroidViewViewOnClickListener;
    @Nullable
    private OnRefreshClickListener mViewModelOnBackClickAndroidViewViewOnClickListener;
    @Nullable
    private OnSaveClickListener mViewModelOnOpenSourceLicensesClickAndroidViewViewOnClickListener;
    @Nullable
    private OnShareClickListener mViewModelOnLiveApiToggleAndroidViewViewOnClickListener;
    @Nullable
    private OnToggleClickListener mViewModelApiNotificationsEnabledAndroidViewViewOnClickListener;
    // bits 0-8: observed live data fields, bit 9: view model, bit 10: invalidate all
    private long mDirtyFlags = -1L;

    public SettingsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 22-slot array: tagged views, the included bindings at 15 to 20, and
        // the id-mapped view at 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private SettingsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 reserves observed-field slots 0 to 8. bindings[1], an ImageButton, and bindings[21], a
        // RelativeLayout, are handed to the base constructor, and actionButton is a base-class
        // field.
        super(bindingComponent, root, 9, (ImageButton) bindings[1], (RelativeLayout) bindings[21]);
        this.actionButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (SwitchCompat) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (SwitchCompat) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (SwitchCompat) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView15 = (EmptyBinding) bindings[15];
        // Included bindings are stored as bindings, not views, so they are registered as children
        // instead of having a tag cleared.
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (EmptyBinding) bindings[16];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (EmptyBinding) bindings[17];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (EmptyBinding) bindings[18];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (EmptyBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        this.mboundView20 = (EmptyBinding) bindings[20];
        setContainedBinding(this.mboundView20);
        this.mboundView3 = (SwitchCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with bit 10 alone, invalidates the included bindings too,
        // and requests the first rebind. Every mask tested in executeBindings contains bit 10, so
        // that pass writes every view.
        invalidateAll();
    }

    static {
        // Names, binding indexes 15 to 20, and layout ids are parallel arrays, with position i of
        // each describing one include of the same divider layout.
        String[] includeLayouts = new String[]{"include_view_divider", "include_view_divider", "include_view_divider", "include_view_divider", "include_view_divider", "include_view_divider"};
        int[] includeIds = new int[]{15, 16, 17, 18, 19, 20};
        int[] includeLayoutIds = new int[6];
        int[] iArr = includeLayoutIds;
        iArr[0] = ResourceIdsPrimary.include_view_divider;
        iArr[1] = ResourceIdsPrimary.include_view_divider;
        iArr[2] = ResourceIdsPrimary.include_view_divider;
        iArr[3] = ResourceIdsPrimary.include_view_divider;
        iArr[4] = ResourceIdsPrimary.include_view_divider;
        iArr[5] = ResourceIdsPrimary.include_view_divider;
        // Sized 22 to match the binding array; setIncludes(2, ...) records that these includes sit
        // inside the view at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(2, includeLayouts, includeIds, includeLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.relativeLayout, 21);
    }

    /**
     * Slot 0, holding the LiveData from getLoading. Each handler here counts only fieldId 0 as a
     * change, and then ORs one bit under the lock: slot n sets 2^n, so this one sets 1 and slot 6
     * sets 64.
     */
    private boolean onChangeViewModelNotificationsVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelRepeatedFragmentsVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelApiNotificationsEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Slot 3 holds a String LiveData from getAccountInfo; bit 8 here means text for mboundView9.
     */
    private boolean onChangeViewModelAccountInfoText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelLiveApiEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewModelLanguageName(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Slot 6 holds an Integer LiveData from getClickCount; its bit 64 drives both setSwitchState
     * and setProgressState.
     */
    private boolean onChangeViewModelLiveApiState(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeViewModelRepeatedFragmentsEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onChangeViewModelRepeatedNotificationsEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration indexes in executeBindings; unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNotificationsVisible((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelRepeatedFragmentsVisible((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelApiNotificationsEnabled((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelAccountInfoText((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelLiveApiEnabled((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelLanguageName((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelLiveApiState((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelRepeatedFragmentsEnabled((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelRepeatedNotificationsEnabled((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to the six included bindings so that they observe their LiveData
        // under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView15.setLifecycleOwner(lifecycleOwner);
        this.mboundView16.setLifecycleOwner(lifecycleOwner);
        this.mboundView17.setLifecycleOwner(lifecycleOwner);
        this.mboundView18.setLifecycleOwner(lifecycleOwner);
        this.mboundView19.setLifecycleOwner(lifecycleOwner);
        this.mboundView20.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 12 is accepted; a value for it that is not a SettingsViewModel fails the cast.
        if (12 != variableId) {
            return false;
        }
        setViewModel((SettingsViewModel) variable);
        return true;
    }

    /**
     * Sets bit 9 (512). Every mask in executeBindings contains 512, so a new view model re-reads
     * all nine LiveData and rebuilds the listeners.
     */
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing together under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingsViewModel viewModel = this.mViewModel;
        boolean viewModelNotificationsVisible = false;
        boolean viewModelRepeatedFragmentsVisible = false;
        boolean viewModelApiNotificationsEnabled = false;
        String viewModelAccountInfoText = null;
        boolean viewModelLiveApiEnabled = false;
        String viewModelLanguageName = null;
        int viewModelLiveApiState = 0;
        boolean viewModelRepeatedFragmentsEnabled = false;
        boolean viewModelRepeatedNotificationsEnabled = false;
        OnDismissClickListener viewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener = null;
        OnDeleteClickListener viewModelLanguageClickAndroidViewViewOnClickListener = null;
        OnShareClickListener viewModelOnLiveApiToggleAndroidViewViewOnClickListener = null;
        OnEditClickListener viewModelTermsClickAndroidViewViewOnClickListener = null;
        OnRefreshClickListener viewModelOnBackClickAndroidViewViewOnClickListener = null;
        OnToggleClickListener viewModelApiNotificationsEnabledAndroidViewViewOnClickListener = null;
        OnMuteClickListener viewModelRepeatedNotificationsEnabledAndroidViewViewOnClickListener = null;
        OnOpenClickListener viewModelLogoutClickAndroidViewViewOnClickListener = null;
        OnCloseClickListener viewModelRepeatedFragmentsEnabledAndroidViewViewOnClickListener = null;
        OnSaveClickListener viewModelOnOpenSourceLicensesClickAndroidViewViewOnClickListener = null;
        // 2047 is bits 0 to 10, so this block runs when anything at all is dirty.
        if ((dirtyFlags & 2047) != 0) {
            // Each value mask is 1536 (bits 9 and 10) plus that slot's bit: 1537 adds bit 0, 1538
            // bit 1, 1540 bit 2, and so on up to 1792 for bit 8. Example: a change in slot 5
            // leaves flags 32. Since 32 & 1568 is non-zero the language name is re-read, while 32
            // & 1536 is zero, so the listeners are untouched.
            if ((dirtyFlags & 1537) != 0) {
                LiveData<Boolean> notificationsVisibleLive = viewModel != null ? viewModel.getLoading() : null;
                // Registering again moves the observation to the current view model's LiveData. A
                // null view model passes null, and safeUnbox then yields false.
                updateLiveDataRegistration(0, notificationsVisibleLive);
                viewModelNotificationsVisible = ViewDataBinding.safeUnbox(notificationsVisibleLive != null ? notificationsVisibleLive.getValue() : null);
            }
            if ((dirtyFlags & 1538) != 0) {
                LiveData<Boolean> repeatedFragmentsVisibleLive = viewModel != null ? viewModel.getWorking() : null;
                updateLiveDataRegistration(1, repeatedFragmentsVisibleLive);
                viewModelRepeatedFragmentsVisible = ViewDataBinding.safeUnbox(repeatedFragmentsVisibleLive != null ? repeatedFragmentsVisibleLive.getValue() : null);
            }
            // 1536 is bits 9 and 10 only, so listeners are rebuilt for a new view model or a full
            // invalidate, never for a LiveData change. With a null view model every listener local
            // stays null and the views' listeners are cleared below.
            if ((dirtyFlags & 1536) != 0 && viewModel != null) {
                if (this.mViewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener = new OnDismissClickListener();
                }
                viewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener = this.mViewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener.bind(viewModel);
                if (this.mViewModelLanguageClickAndroidViewViewOnClickListener == null) {
                    this.mViewModelLanguageClickAndroidViewViewOnClickListener = new OnDeleteClickListener();
                }
                viewModelLanguageClickAndroidViewViewOnClickListener = this.mViewModelLanguageClickAndroidViewViewOnClickListener.bind(viewModel);
                if (this.mViewModelOnLiveApiToggleAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnLiveApiToggleAndroidViewViewOnClickListener = new OnShareClickListener();
                }
                viewModelOnLiveApiToggleAndroidViewViewOnClickListener = this.mViewModelOnLiveApiToggleAndroidViewViewOnClickListener.bind(viewModel);
                if (this.mViewModelTermsClickAndroidViewViewOnClickListener == null) {
                    this.mViewModelTermsClickAndroidViewViewOnClickListener = new OnEditClickListener();
                }
                viewModelTermsClickAndroidViewViewOnClickListener = this.mViewModelTermsClickAndroidViewViewOnClickListener.bind(viewModel);
                if (this.mViewModelOnBackClickAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnBackClickAndroidViewViewOnClickListener = new OnRefreshClickListener();
                }
                viewModelOnBackClickAndroidViewViewOnClickListener = this.mViewModelOnBackClickAndroidViewViewOnClickListener.bind(viewModel);
                if (this.mViewModelApiNotificationsEnabledAndroidViewViewOnClickListener == null) {
                    this.mViewModelApiNotificationsEnabledAndroidViewViewOnClickListener = new OnToggleClickListener();
                }
                viewModelApiNotificationsEnabledAndroidViewViewOnClickListener = this.mViewModelApiNotificationsEnabledAndroidViewViewOnClickListener.bind(viewModel);
                if (this.mViewModelRepeatedNotificationsEnabledAndroidViewViewOnClickListener == null) {
                    this.mViewModelRepeatedNotificationsEnabledAndroidViewViewOnClickListener = new OnMuteClickListener();
                }
                viewModelRepeatedNotificationsEnabledAndroidViewViewOnClickListener = this.mViewModelRepeatedNotificationsEnabledAndroidViewViewOnClickListener.bind(viewModel);
                if (this.mViewModelLogoutClickAndroidViewViewOnClickListener == null) {
                    this.mViewModelLogoutClickAndroidViewViewOnClickListener = new OnOpenClickListener();
                }
                viewModelLogoutClickAndroidViewViewOnClickListener = this.mViewModelLogoutClickAndroidViewViewOnClickListener.bind(viewModel);
                if (this.mViewModelRepeatedFragmentsEnabledAndroidViewViewOnClickListener == null) {
                    this.mViewModelRepeatedFragmentsEnabledAndroidViewViewOnClickListener = new OnCloseClickListener();
                }
                viewModelRepeatedFragmentsEnabledAndroidViewViewOnClickListener = this.mViewModelRepeatedFragmentsEnabledAndroidViewViewOnClickListener.bind(viewModel);
                if (this.mViewModelOnOpenSourceLicensesClickAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnOpenSourceLicensesClickAndroidViewViewOnClickListener = new OnSaveClickListener();
                }
                viewModelOnOpenSourceLicensesClickAndroidViewViewOnClickListener = this.mViewModelOnOpenSourceLicensesClickAndroidViewViewOnClickListener.bind(viewModel);
            }
            if ((dirtyFlags & 1540) != 0) {
                LiveData<Boolean> apiNotificationsEnabledLive = viewModel != null ? viewModel.getApiNotificationsEnabled() : null;
                updateLiveDataRegistration(2, apiNotificationsEnabledLive);
                viewModelApiNotificationsEnabled = ViewDataBinding.safeUnbox(apiNotificationsEnabledLive != null ? apiNotificationsEnabledLive.getValue() : null);
            }
            // String values are not unboxed; with no view model or no value they stay null, and
            // setText receives null.
            if ((dirtyFlags & 1544) != 0) {
                LiveData<String> accountInfoTextLive = viewModel != null ? viewModel.getAccountInfo() : null;
                updateLiveDataRegistration(3, accountInfoTextLive);
                if (accountInfoTextLive != null) {
                    viewModelAccountInfoText = accountInfoTextLive.getValue();
                }
            }
            if ((dirtyFlags & 1552) != 0) {
                LiveData<Boolean> liveApiEnabledLive = viewModel != null ? viewModel.getInsiderOptedIn() : null;
                updateLiveDataRegistration(4, liveApiEnabledLive);
                viewModelLiveApiEnabled = ViewDataBinding.safeUnbox(liveApiEnabledLive != null ? liveApiEnabledLive.getValue() : null);
            }
            if ((dirtyFlags & 1568) != 0) {
                LiveData<String> languageNameLive = viewModel != null ? viewModel.getLanguageName() : null;
                updateLiveDataRegistration(5, languageNameLive);
                if (languageNameLive != null) {
                    viewModelLanguageName = languageNameLive.getValue();
                }
            }
            if ((dirtyFlags & 1600) != 0) {
                // safeUnbox yields 0 when the Integer is null, and the same 0 goes to both the
                // switch and the progress bar.
                LiveData<Integer> liveApiStateLive = viewModel != null ? viewModel.getClickCount() : null;
                updateLiveDataRegistration(6, liveApiStateLive);
                viewModelLiveApiState = ViewDataBinding.safeUnbox(liveApiStateLive != null ? liveApiStateLive.getValue() : null);
            }
            if ((dirtyFlags & 1664) != 0) {
                LiveData<Boolean> repeatedFragmentsEnabledLive = viewModel != null ? viewModel.getRepeatedFragmentsEnabled() : null;
                updateLiveDataRegistration(7, repeatedFragmentsEnabledLive);
                viewModelRepeatedFragmentsEnabled = ViewDataBinding.safeUnbox(repeatedFragmentsEnabledLive != null ? repeatedFragmentsEnabledLive.getValue() : null);
            }
            if ((dirtyFlags & 1792) != 0) {
                LiveData<Boolean> repeatedNotificationsEnabledLive = viewModel != null ? viewModel.getRepeatedNotificationsEnabled() : null;
                updateLiveDataRegistration(8, repeatedNotificationsEnabledLive);
                viewModelRepeatedNotificationsEnabled = ViewDataBinding.safeUnbox(repeatedNotificationsEnabledLive != null ? repeatedNotificationsEnabledLive.getValue() : null);
            }
        }
        if ((dirtyFlags & 1536) != 0) {
            // mboundView14 gets its listener through setSafeClick, while the other nine views use
            // setOnClickListener directly.
            this.actionButton.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(viewModelApiNotificationsEnabledAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(viewModelRepeatedNotificationsEnabledAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(viewModelRepeatedFragmentsEnabledAndroidViewViewOnClickListener);
            ViewBindingAdapters.setSafeClick(this.mboundView14, viewModelLogoutClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnLiveApiToggleAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelLanguageClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelTermsClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelOnOpenSourceLicensesClickAndroidViewViewOnClickListener);
        }
        // mboundView11 takes its checked state from slot 2 and its visibility from slot 0. Each is
        // written only when its own bit is dirty, so one can change without the other.
        if ((dirtyFlags & 1540) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewModelApiNotificationsEnabled);
        }
        if ((dirtyFlags & 1537) != 0) {
            // One slot-0 value sets the visibility of both mboundView11 and mboundView12.
            ViewBindingAdapters.setVisible(this.mboundView11, viewModelNotificationsVisible);
            ViewBindingAdapters.setVisible(this.mboundView12, viewModelNotificationsVisible);
        }
        if ((dirtyFlags & 1792) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelRepeatedNotificationsEnabled);
        }
        if ((dirtyFlags & 1664) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView13, viewModelRepeatedFragmentsEnabled);
        }
        // mboundView13 likewise splits checked state (slot 7) and visibility (slot 1).
        if ((dirtyFlags & 1538) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView13, viewModelRepeatedFragmentsVisible);
        }
        if ((dirtyFlags & 1552) != 0) {
            // mboundView3 takes setChecked from slot 4, then setSwitchState from slot 6. When both
            // bits are dirty in one pass, setChecked runs first.
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelLiveApiEnabled);
        }
        if ((dirtyFlags & 1600) != 0) {
            ViewBindingAdapters.setSwitchState(this.mboundView3, viewModelLiveApiState);
            ViewBindingAdapters.setProgressState(this.mboundView4, viewModelLiveApiState);
        }
        if ((dirtyFlags & 1568) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelLanguageName);
        }
        if ((dirtyFlags & 1544) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelAccountInfoText);
        }
        // The included bindings are executed on every pass, whatever bits were set here.
        executeBindingsOn(this.mboundView15);
        executeBindingsOn(this.mboundView16);
        executeBindingsOn(this.mboundView17);
        executeBindingsOn(this.mboundView18);
        executeBindingsOn(this.mboundView19);
        executeBindingsOn(this.mboundView20);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is released before the included bindings are asked, and any one of them with
        // pending work makes this return true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView15.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView16.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView17.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView18.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView19.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView20.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to bit 10 (1024) alone, then invalidates each included binding before
            // one rebind is requested for all.
            this.mDirtyFlags = 1024L;
        }
        this.mboundView15.invalidateAll();
        this.mboundView16.invalidateAll();
        this.mboundView17.invalidateAll();
        this.mboundView18.invalidateAll();
        this.mboundView19.invalidateAll();
        this.mboundView20.invalidateAll();
        requestRebind();
    }

    /**
     * Calls onRepeatedFragmentsToggle and is installed on switch mboundView13. As with every
     * listener here, bind stores its argument but returns null for a null view model, so the view
     * gets no listener instead of one that calls into null.
     */
    public static class OnCloseClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        public OnCloseClickListener bind(SettingsViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        /**
         * value is read at tap time, so after a later bind the same instance forwards to the new
         * view model.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onRepeatedFragmentsToggle(arg0);
        }
    }

    /**
     * Calls onLanguageClick and is installed on the container mboundView5.
     */
    public static class OnDeleteClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        public OnDeleteClickListener bind(SettingsViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onLanguageClick(arg0);
        }
    }

    /**
     * Calls onPrivacyPolicyClick and is installed on text view mboundView10.
     */
    public static class OnDismissClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        public OnDismissClickListener bind(SettingsViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPrivacyPolicyClick(arg0);
        }
    }

    /**
     * Calls onTermsClick and is installed on text view mboundView7.
     */
    public static class OnEditClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        public OnEditClickListener bind(SettingsViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTermsClick(arg0);
        }
    }

    /**
     * Calls onRepeatedNotificationsToggle and is installed on switch mboundView12.
     */
    public static class OnMuteClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        public OnMuteClickListener bind(SettingsViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onRepeatedNotificationsToggle(arg0);
        }
    }

    /**
     * Calls onLogoutClick. It is the only listener handed to ViewBindingAdapters.setSafeClick, for
     * mboundView14.
     */
    public static class OnOpenClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        public OnOpenClickListener bind(SettingsViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onLogoutClick(arg0);
        }
    }

    /**
     * Calls onBackClick and is installed on actionButton.
     */
    public static class OnRefreshClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        public OnRefreshClickListener bind(SettingsViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onBackClick(arg0);
        }
    }

    /**
     * Calls onOpenSourceLicensesClick and is installed on text view mboundView8.
     */
    public static class OnSaveClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        public OnSaveClickListener bind(SettingsViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onOpenSourceLicensesClick(arg0);
        }
    }

    /**
     * Calls onLiveApiToggle and is installed on switch mboundView3, whose checked and switch state
     * come from slots 4 and 6.
     */
    public static class OnShareClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        public OnShareClickListener bind(SettingsViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onLiveApiToggle(arg0);
        }
    }

    /**
     * Calls onApiNotificationsToggle and is installed on switch mboundView11, whose checked state
     * comes from slot 2.
     */
    public static class OnToggleClickListener implements View.OnClickListener {
        private SettingsViewModel value;

        public OnToggleClickListener bind(SettingsViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onApiNotificationsToggle(arg0);
        }
    }
}
