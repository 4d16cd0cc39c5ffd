/*
 * Binds a list screen to an fnf.FnfViewModel. Four LiveData values from the view model drive three
 * things: a pair of views whose visibility follows the retry count, the title text, and the
 * recycler view's adapter, which is built from the contact list, the dialog header and the
 * navigator. Two cached click listeners forward back and submit clicks to the view model. Pending
 * work is kept as bits in dirtyFlags: onFieldChange sets 0x1, 0x2, 0x4 and 0x8 when the LiveData
 * in slots 0 to 3 emits, setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings takes
 * and clears these bits under the object lock, then re-reads and writes only the groups of views
 * whose masks intersect them.
 */
package app.ui.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class CollectionFragmentBinding extends ListScreenBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so no view is located by resource id; all eight bound views are found by mapBindings
     * through their binding tags.
     */
    private static final SparseIntArray sViews = null;

    private final LinearLayout rootLayout;

    private final ImageButton backButton;

    private final TextView titleText;

    private final ProgressBar loadingIndicator;

    private final CoordinatorLayout coordinatorLayout;

    private final FloatingActionButton fab;

    /**
     * Cached across rebinds and rebound to the current view model in executeBindings, so a new
     * view model reuses this instance; it ends up on the fab.
     */
    private FirstActionListener firstActionListener;

    /**
     * Cached the same way; it ends up on the back button.
     */
    private SecondActionListener secondActionListener;

    /**
     * Guarded by synchronized(this) at every read and write; the constructor's invalidateAll
     * replaces the initial -1 with 0x20.
     */
    private long dirtyFlags = -1L;

    public CollectionFragmentBinding(
        DataBindingComponent bindingComponent,
        View root) {
        // Eight is the number of bound views; the constructor below reads bindings indices 0
        // through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViews));
    }

    private CollectionFragmentBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // 4 is the number of local observable slots, matching the ids 0 to 3 handled in
        // onFieldChange; the views at indices 6 and 5 go to the parent constructor instead of
        // fields here.
        super(bindingComponent, root, 4, (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5]);

        // mapBindings found each view by its binding tag; the tag is cleared once the view is
        // held.
        this.recyclerView.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);

        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);

        this.loadingIndicator = (ProgressBar) bindings[3];
        this.loadingIndicator.setTag(null);

        this.coordinatorLayout = (CoordinatorLayout) bindings[4];
        this.coordinatorLayout.setTag(null);

        this.fab = (FloatingActionButton) bindings[7];
        this.fab.setTag(null);

        this.refreshLayout.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Marks everything dirty so the first pass writes every view, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is in every mask tested in executeBindings (0x3f,
            // 0x31, 0x30, 0x3a, 0x34), so any narrower bits would add nothing.
            dirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit waits for executeBindings, which clears them all at once.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 retry count, 1 dialog
        // info, 2 activity title, 3 contact list; returning true makes the binding schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onObservableChangedOne((MutableLiveData) object, fieldId);
            case 1:
                return onObservableChangedTwo((MutableLiveData) object, fieldId);
            case 2:
                return onObservableChangedFour((MutableLiveData) object, fieldId);
            case 3:
                return onObservableChangedEight((MutableLiveData) object, fieldId);
        }

        // Unknown slots report no change.
        return false;
    }

    private boolean onObservableChangedOne(MutableLiveData object, int fieldId) {
        // fieldId 0 means the LiveData's value changed; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is only in masks 0x31 and 0x3f, so it refreshes just the two retry-count
                // views.
                dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onObservableChangedTwo(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 falls in mask 0x3a, which rebuilds the recycler adapter.
                dirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    private boolean onObservableChangedFour(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 falls in mask 0x34, which rewrites the title only.
                dirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    private boolean onObservableChangedEight(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x8 shares mask 0x3a with the dialog info, so a contact-list change also
                // re-reads the header and navigator.
                dirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int intFromObservableRetryCount = 0;
        // Snapshots and clears the bits under the lock, so a LiveData change that arrives while
        // views are being written lands in the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // May be null; then every block below works with null LiveData, giving a zero count, null
        // texts and data, and no click listeners.
        fnf.FnfViewModel presenter = this.listPresenter;

        FirstActionListener firstActionListener = null;

        SecondActionListener secondActionListener = null;

        LiveData observableRetryCount = null;

        androidx.lifecycle.LiveData observableDialogInfo = null;

        fnf.FnfHeader headerDialogInfo = null;

        androidx.lifecycle.LiveData observableContactList = null;

        List contactList = null;

        fnf.FnfView fnfNavigator = null;

        LiveData<String> observableActivityTitle = null;

        String activityTitle = null;

        android.view.View.OnClickListener presenterOnSubmitClickAndroidV = null;

        app.ui.binding.CollectionFragmentBinding.SecondActionListener presenterOnBackClickAndroidV = null;

        // Example: if only the title LiveData emits, dirtyFlags is 0x4; only the 0x34 block
        // matches, while 0x31, 0x30 and 0x3a each give zero, so only the title is re-read and set.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                observableRetryCount = presenter != null
                    ? presenter.getRetryCount()
                    : null;
                // Moves the slot-0 observer to this LiveData, or drops it when null, so a later
                // emission sets bit 0x1.
                updateLiveDataRegistration(0, observableRetryCount);

                // safeUnbox turns a null LiveData or null value into 0.
                intFromObservableRetryCount = ViewDataBinding.safeUnbox(
                    observableRetryCount != null
                        ? (Integer) observableRetryCount.getValue()
                        : null);
            }

            // The listeners depend only on the view model, so they are rebound just on
            // setViewModel (0x10) or a full invalidate (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                if (presenter != null) {
                    firstActionListener = this.firstActionListener;
                    if (firstActionListener == null) {
                        firstActionListener = new FirstActionListener();
                        this.firstActionListener = firstActionListener;
                    }
                    // Inside the null check bind always returns the listener; with a null view
                    // model this block is skipped, both locals stay null and the buttons are
                    // cleared below.
                    presenterOnSubmitClickAndroidV = firstActionListener.bind(presenter);
                    secondActionListener = this.secondActionListener;
                    if (secondActionListener == null) {
                        secondActionListener = new SecondActionListener();
                        this.secondActionListener = secondActionListener;
                    }
                    presenterOnBackClickAndroidV = secondActionListener.bind(presenter);
                }
            }

            // Dialog info and contact list share one block because the adapter call needs both
            // plus the navigator; both registrations are refreshed even when only one emitted.
            if ((dirtyFlags & 0x3aL) != 0) {

                if (presenter != null) {
                    fnfNavigator = presenter.getFnfNavigator();
                    observableDialogInfo = presenter.getDialogInfo();
                    observableContactList = presenter.getContactList();
                }
                // Registered outside the null check so that a null view model also drops the old
                // observers.
                updateLiveDataRegistration(1, observableDialogInfo);
                updateLiveDataRegistration(3, observableContactList);

                if (observableDialogInfo != null) {
                    headerDialogInfo = (fnf.FnfHeader) observableDialogInfo.getValue();
                }
                if (observableContactList != null) {
                    contactList = (List) observableContactList.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (presenter != null) {
                    observableActivityTitle = presenter.getActivityTitle();
                }
                updateLiveDataRegistration(2, observableActivityTitle);

                if (observableActivityTitle != null) {
                    activityTitle = observableActivityTitle.getValue();
                }
            }
        }
        // Same mask as the read block above, so it always uses values read in this pass; with no
        // view model it passes three nulls.
        if ((dirtyFlags & 0x3aL) != 0) {
            app.binding.adapters.ViewBindingAdapters.setFnfAdapter(this.recyclerView, contactList, headerDialogInfo, fnfNavigator);
        }
        // The swipe-refresh listener is tied to the view model here too, receiving null when none
        // is set.
        if ((dirtyFlags & 0x30L) != 0) {
            this.backButton.setOnClickListener(presenterOnBackClickAndroidV);
            this.fab.setOnClickListener(presenterOnSubmitClickAndroidV);
            app.binding.adapters.ViewBindingAdapters.setRefreshListener(this.refreshLayout, presenter);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, activityTitle);
        }
        // Both views receive the same count, so the loading indicator and the coordinator layout
        // change together on each retry-count emission.
        if ((dirtyFlags & 0x31L) != 0) {
            app.binding.adapters.ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingIndicator, intFromObservableRetryCount);
            app.binding.adapters.ViewBindingAdapters.setVisibilityGoneIfPositive(this.coordinatorLayout, intFromObservableRetryCount);
        }

    }

    /**
     * Forwards fab clicks to onSubmitClick of the last bound view model.
     */
    public static class FirstActionListener implements android.view.View.OnClickListener {

        private fnf.FnfViewModel value;

        public FirstActionListener bind(fnf.FnfViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // value is set here because executeBindings attaches this listener only after bind
            // with a non-null view model.
            this.value.onSubmitClick(view);
        }
    }

    /**
     * Forwards back-button clicks to onBackClick, following the same bind pattern.
     */
    public static class SecondActionListener implements android.view.View.OnClickListener {

        private fnf.FnfViewModel value;

        public SecondActionListener bind(fnf.FnfViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onBackClick(view);
        }
    }

    /**
     * Bit 0x10 is in every write mask, so every group is re-read from the new view model; variable
     * 12 is announced before the rebind is requested.
     */
    public void setViewModel(fnf.FnfViewModel viewModel) {
        this.listPresenter = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 12 is the binding variable id of the view model
        if (12 == variableId) {
            setViewModel((fnf.FnfViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
