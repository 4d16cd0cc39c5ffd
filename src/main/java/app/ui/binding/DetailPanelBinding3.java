/*
 * Binds a panel to a ReplaceLocationViewModel. Four LiveData strings set the title, the subtitle
 * and both button labels, while the location list and two click listeners are read straight from
 * the view model. dirtyFlags holds one bit per LiveData slot (0x1 negative label, 0x2 message, 0x4
 * title, 0x8 positive label), plus 0x10 from setViewModel and 0x20 from invalidateAll.
 * executeBindings snapshots and clears the bits under the lock, re-reads each LiveData whose mask
 * matches, then writes only the matching views.
 */
package app.ui.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import replacelocation.ReplaceLocationViewModel;

import java.util.ArrayList;

public class DetailPanelBinding3 extends BaseScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings finds all six views only through their binding tags.
     */
    private static final SparseIntArray sViews = null;

    private final LinearLayout rootLayout;

    private final TextView titleText;

    private final TextView subtitleText;

    private final RecyclerView itemList;

    private final Button primaryButton;

    private final Button secondaryButton;

    /**
     * Holds an ItemActionListener, which forwards to onNegativeClick and is attached to
     * primaryButton; it is cached and rebound rather than recreated.
     */
    private ItemActionListener firstActionListener;

    /**
     * Holds a RetryClickListener, which forwards to onPositiveClick and is attached to
     * secondaryButton.
     */
    private RetryClickListener secondActionListener;

    /**
     * Guarded by synchronized(this); the constructor's invalidateAll replaces the initial -1 with
     * 0x20.
     */
    private long dirtyFlags = -1L;

    public DetailPanelBinding3(
        DataBindingComponent bindingComponent,
        View root) {
        // Six views, read back from bindings indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViews));
    }

    private DetailPanelBinding3(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // 4 local observable slots, matching onFieldChange cases 0 to 3; every view is held in
        // this class's own fields.
        super(bindingComponent, root, 4);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);

        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);

        this.itemList = (RecyclerView) bindings[3];
        this.itemList.setTag(null);

        this.primaryButton = (Button) bindings[4];
        this.primaryButton.setTag(null);

        this.secondaryButton = (Button) bindings[5];
        this.secondaryButton.setTag(null);

        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);

        // Forces the first pass to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing because 0x20 is in every mask used: 0x31, 0x32, 0x34,
            // 0x38 and 0x30.
            dirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registration order in executeBindings: 0 negative label, 1 message
        // text, 2 title text, 3 positive label.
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

        return false;
    }

    private boolean onObservableChangedOne(MutableLiveData object, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks anything dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 reaches mask 0x31 and relabels primaryButton only.
                dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onObservableChangedTwo(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 reaches mask 0x32, the subtitle.
                dirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    private boolean onObservableChangedFour(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 reaches mask 0x34, the title.
                dirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    private boolean onObservableChangedEight(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x8 reaches mask 0x38, the secondaryButton label.
                dirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; changes arriving during the writes below wait for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Inherited field; when null all four LiveData locals stay null, so every text is set to
        // null and both buttons get null listeners.
        ReplaceLocationViewModel presenter = this.viewModel;

        LiveData observableNegativeLabel = null;

        String negativeLabel = null;

        LiveData observableMessageText = null;

        String messageText = null;

        LiveData observableTitleText = null;

        // This String shadows the titleText field; the view write below reaches the TextView
        // through this.titleText.
        String titleText = null;

        ArrayList presenterLocations = null;

        ItemActionListener firstActionListener = null;

        RetryClickListener secondActionListener = null;

        DetailPanelBinding3.RetryClickListener presenterOnPositiveClickAndroidV = null;

        LiveData observablePositiveLabel = null;

        String positiveLabel = null;

        DetailPanelBinding3.ItemActionListener presenterOnNegativeClickAndroidV = null;

        // Example: a positive-label emission leaves dirtyFlags at 0x8; 0x38 & 0x8 is nonzero while
        // 0x31, 0x32, 0x34 and 0x30 give zero, so only secondaryButton's text is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                observableNegativeLabel = presenter != null
                    ? presenter.getNegativeLabel()
                    : null;
                // Moves the observer to the current LiveData, or removes it when there is no view
                // model.
                updateLiveDataRegistration(0, observableNegativeLabel);

                if (observableNegativeLabel != null) {
                    negativeLabel = (String) observableNegativeLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                observableMessageText = presenter != null
                    ? presenter.getMessageText()
                    : null;
                updateLiveDataRegistration(1, observableMessageText);

                if (observableMessageText != null) {
                    messageText = (String) observableMessageText.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                observableTitleText = presenter != null
                    ? presenter.getTitleText()
                    : null;
                updateLiveDataRegistration(2, observableTitleText);

                if (observableTitleText != null) {
                    titleText = (String) observableTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                observablePositiveLabel = presenter != null
                    ? presenter.getPositiveLabel()
                    : null;
                updateLiveDataRegistration(3, observablePositiveLabel);

                if (observablePositiveLabel != null) {
                    positiveLabel = (String) observablePositiveLabel.getValue();
                }
            }

            // Locations and listeners are not LiveData, so they refresh only on a new view model
            // or a full invalidate; a change inside the list alone does not reach this block.
            if ((dirtyFlags & 0x30L) != 0) {

                if (presenter != null) {
                    firstActionListener = this.firstActionListener;
                    if (firstActionListener == null) {
                        firstActionListener = new ItemActionListener();
                        this.firstActionListener = firstActionListener;
                    }
                    presenterOnNegativeClickAndroidV = firstActionListener.bind(presenter);
                    // Read alongside the listeners because the adapter below takes both the list
                    // and the view model.
                    presenterLocations = presenter.getLocations();
                    secondActionListener = this.secondActionListener;
                    if (secondActionListener == null) {
                        secondActionListener = new RetryClickListener();
                        this.secondActionListener = secondActionListener;
                    }
                    presenterOnPositiveClickAndroidV = secondActionListener.bind(presenter);
                }
            }
        }
        // Each write uses the same mask as the block that read its value, so a view is written
        // only when its value was read in this pass.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, messageText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passes the list and the view model together; both are null when no view model is
            // set.
            app.binding.adapters.ViewBindingAdapters.setReplaceLocationAdapter(this.itemList, presenterLocations, presenter);
            // primaryButton gets the negative action and secondaryButton the positive one,
            // matching the labels written below.
            app.binding.adapters.ViewBindingAdapters.setSafeClick(this.primaryButton, presenterOnNegativeClickAndroidV);
            app.binding.adapters.ViewBindingAdapters.setSafeClick(this.secondaryButton, presenterOnPositiveClickAndroidV);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, negativeLabel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, positiveLabel);
        }

    }

    /**
     * Forwards to onNegativeClick; bind returns null for a null view model, so its result can
     * clear a view's handler.
     */
    public static class ItemActionListener implements android.view.View.OnClickListener {

        private ReplaceLocationViewModel value;

        public ItemActionListener bind(ReplaceLocationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Attached only after a non-null bind, so value is set whenever a click arrives.
            this.value.onNegativeClick(view);
        }
    }

    /**
     * Same pattern, forwarding to onPositiveClick.
     */
    public static class RetryClickListener implements android.view.View.OnClickListener {

        private ReplaceLocationViewModel value;

        public RetryClickListener bind(ReplaceLocationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onPositiveClick(view);
        }
    }

    /**
     * Bit 0x10 is in all five inner masks, so every value is re-read from the new view model;
     * variable 12 is then announced and a rebind requested.
     */
    public void setViewModel(ReplaceLocationViewModel viewModel) {
        this.viewModel = viewModel;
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
            setViewModel((ReplaceLocationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
