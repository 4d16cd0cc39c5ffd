/*
 * Binds a twelve-view panel to a DetailViewModel through seven LiveData slots: balance loading,
 * submit enabled, phone number, denominations, denominations loading, balance text and submit
 * loading. The input field and header text belong to FormFieldBinding and reach it through the
 * super constructor. Edits in the field flow back into the phone-number LiveData. Change
 * notifications OR source bits into dirtyFlags, and executeBindings consumes them. The empty-text
 * and submit-button visibility combine several sources, and local bits 0x200 to 0x4000 pick which
 * further values to read.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.ResourceIds;
import app.ui.listeners.DetailViewModel;

import java.util.List;

public class SearchPanelBinding extends FormFieldBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps the headerText id to index 11, so mapBindings also finds that view by id and stores it
     * at bindings[11] for the superclass.
     */
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(ResourceIds.headerText, 11);
    }
    // views
    private final NestedScrollView scrollContainer;
    /**
     * Views come from fixed bindings indices; the input field at index 4 and the header at index
     * 11 go to the superclass instead.
     */
    private final ImageButton closeButton;
    private final ProgressBar firstProgress;
    private final TextView titleText;
    private final ProgressBar secondProgress;
    private final ImageButton menuButton;
    private final ProgressBar thirdProgress;
    private final RecyclerView itemList;
    private final TextView emptyText;
    private final Button submitButton;

    /**
     * Created on the first rebind with a model, then only rebound to the current model on later
     * passes.
     */
    private PrimaryClickListener primaryListener;
    private SecondaryClickListener secondaryListener;
    private TertiaryClickListener tertiaryListener;
    /**
     * Inverse text binding: each edit is written into the phone-number LiveData, or dropped if the
     * model or LiveData is null. That write marks slot 2 (0x4) and triggers a rebind.
     */
    private InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(inputField);
            DetailViewModel viewModel = SearchPanelBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData textData = viewModel.getPhoneNumber();
                if (textData != null) {
                    textData.setValue(newValue);
                }
            }
        }
    };
    // Each bit marks a changed source: 0x1..0x40 the live data fields, 0x80 the view model, 0x100 a full rebind
    private long dirtyFlags = -1;

    /**
     * 12 sizes the bindings array: indices 0 to 10 hold tagged views and 11 holds the header found
     * by id.
     */
    public SearchPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIndexMap));
    }

    /**
     * 7 is the number of LiveData slots, 0 to 6. The input field's tag is cleared here along with
     * those of the views kept in this class.
     */
    private SearchPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7, (EditText) bindings[4], (TextView) bindings[11]);
        EditText field = (EditText) bindings[4];
        field.setTag(null);
        NestedScrollView scroll = (NestedScrollView) bindings[0];
        scroll.setTag(null);
        this.scrollContainer = scroll;
        ImageButton close = (ImageButton) bindings[1];
        close.setTag(null);
        this.closeButton = close;
        ProgressBar firstBar = (ProgressBar) bindings[10];
        firstBar.setTag(null);
        this.firstProgress = firstBar;
        TextView title = (TextView) bindings[2];
        title.setTag(null);
        this.titleText = title;
        ProgressBar secondBar = (ProgressBar) bindings[3];
        secondBar.setTag(null);
        this.secondProgress = secondBar;
        ImageButton menu = (ImageButton) bindings[5];
        menu.setTag(null);
        this.menuButton = menu;
        ProgressBar thirdBar = (ProgressBar) bindings[6];
        thirdBar.setTag(null);
        this.thirdProgress = thirdBar;
        RecyclerView list = (RecyclerView) bindings[7];
        list.setTag(null);
        this.itemList = list;
        TextView empty = (TextView) bindings[8];
        empty.setTag(null);
        this.emptyText = empty;
        Button submit = (Button) bindings[9];
        submit.setTag(null);
        this.submitButton = submit;
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True from construction or any change until executeBindings resets the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x100 is part of every mask that reads or writes views, so the next pass rebuilds every
     * view. It also attaches the text watcher, which only 0x100 triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Slots 0 to 6 set bits 0x1 to 0x40 in order; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int fieldIndex, Object holder, int field) {
        switch (fieldIndex) {
            case 0 :
                return onFirstFieldChanged((MutableLiveData) holder, field);
            case 1 :
                return onSecondFieldChanged((MutableLiveData) holder, field);
            case 2 :
                return onThirdFieldChanged((MutableLiveData) holder, field);
            case 3 :
                return onFourthFieldChanged((MutableLiveData) holder, field);
            case 4 :
                return onFifthFieldChanged((MutableLiveData) holder, field);
            case 5 :
                return onSixthFieldChanged((MutableLiveData) holder, field);
            case 6 :
                return onSeventhFieldChanged((MutableLiveData) holder, field);
        }
        return false;
    }
    /**
     * Only field id 0 marks the slot dirty; other ids return false. Slots 1 to 6 below repeat this
     * with their own bits.
     */
    private boolean onFirstFieldChanged(MutableLiveData holder, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onSecondFieldChanged(MutableLiveData holder, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onThirdFieldChanged(MutableLiveData holder, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onFourthFieldChanged(MutableLiveData holder, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onFifthFieldChanged(MutableLiveData holder, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onSixthFieldChanged(MutableLiveData holder, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onSeventhFieldChanged(MutableLiveData holder, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Any other id returns false so the caller knows this layout lacks that variable.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // 12 is the binding id of the view model variable
        if (12 == variableId) {
            setViewModel((DetailViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 0x80 is in every per-source mask, so a new or null model re-reads and re-registers all seven
     * slots and rebinds the listeners.
     */
    public void setViewModel(DetailViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared together under the lock; later changes start a new set
        // for the next pass.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        DetailViewModel model = this.viewModel;

        // Defaults for a null model or LiveData: null text and list, zero loading counts, and null
        // listeners that clear click handlers.
        String fieldText = null;
        int titleLoading = 0;
        int listLoading = 0;
        List topItems = null;
        LiveData firstSource = null;
        Integer submitBoxed = null;
        int submitLoading = 0;
        boolean isEmpty = false;
        boolean isPresent = false;
        PrimaryClickListener clickA = null;
        SecondaryClickListener clickB = null;
        TertiaryClickListener clickC = null;
        Spannable spanText = null;

        // 0x1ff covers every source, model and full-rebind bit.
        if ((flags & 0x1ff) != 0) {
            // Balance loading (slot 0) drives both the title text and its progress bar; a null
            // value unboxes to 0.
            if ((flags & 0x181) != 0) {
                LiveData titleLoadingData = null;
                if (model != null) {
                    titleLoadingData = model.getBalanceLoading();
                }
                updateLiveDataRegistration(0, titleLoadingData);
                Integer titleBoxed = titleLoadingData != null ? (Integer) titleLoadingData.getValue() : null;
                titleLoading = ViewDataBinding.safeUnbox(titleBoxed);
            }
            // The phone number is also re-read for 0x2 (submit enabled) and 0x40 (submit loading),
            // because both visibility results below depend on whether it is empty.
            if ((flags & 0x1c6) != 0) {
                LiveData inputData = null;
                if (model != null) {
                    inputData = model.getPhoneNumber();
                }
                updateLiveDataRegistration(2, inputData);
                if (inputData != null) {
                    fieldText = (String) inputData.getValue();
                }
                // Only a non-null empty string counts as empty; null text counts as present.
                // Example: "" gives isEmpty true and bits 0x400 and 0x2000, while "123" gives
                // 0x200 and 0x4000.
                isEmpty = fieldText != null && fieldText.isEmpty();
                // 0x200 and 0x400 pick the empty-text branch, and 0x2000 and 0x4000 the
                // submit-button branch. They are set only in the local copy and never stored in
                // dirtyFlags.
                if ((flags & 0x186) != 0) {
                    if (isEmpty) {
                        flags |= 0x400;
                    } else {
                        flags |= 0x200;
                    }
                }
                isPresent = !isEmpty;
                if ((flags & 0x1c6) != 0) {
                    flags |= isPresent ? 0x4000 : 0x2000;
                }
            }
            // Listeners depend only on the model, so only 0x80 or 0x100 rebuilds them.
            if ((flags & 0x180) != 0) {
                if (model != null) {
                    if (primaryListener == null) {
                        primaryListener = new PrimaryClickListener();
                    }
                    clickA = primaryListener.bind(model);

                    if (secondaryListener == null) {
                        secondaryListener = new SecondaryClickListener();
                    }
                    clickB = secondaryListener.bind(model);

                    if (tertiaryListener == null) {
                        tertiaryListener = new TertiaryClickListener();
                    }
                    clickC = tertiaryListener.bind(model);
                }
            }
            if ((flags & 0x188) != 0) {
                LiveData itemData = null;
                if (model != null) {
                    itemData = model.getDenominations();
                }
                updateLiveDataRegistration(3, itemData);
                if (itemData != null) {
                    topItems = (List) itemData.getValue();
                }
            }
            if ((flags & 0x190) != 0) {
                LiveData listLoadingData = null;
                if (model != null) {
                    listLoadingData = model.getDenominationsLoading();
                }
                updateLiveDataRegistration(4, listLoadingData);
                Integer listBoxed = listLoadingData != null ? (Integer) listLoadingData.getValue() : null;
                listLoading = ViewDataBinding.safeUnbox(listBoxed);
            }
            if ((flags & 0x1a0) != 0) {
                LiveData spanData = null;
                if (model != null) {
                    spanData = model.getBalanceText();
                }
                updateLiveDataRegistration(5, spanData);
                if (spanData != null) {
                    spanText = (Spannable) spanData.getValue();
                }
            }
            // firstSource and submitBoxed are kept for reuse when deciding the submit button
            // below.
            if ((flags & 0x1c0) != 0) {
                if (model != null) {
                    firstSource = model.getSubmitLoading();
                }
                updateLiveDataRegistration(6, firstSource);
                if (firstSource != null) {
                    submitBoxed = (Integer) firstSource.getValue();
                }
                submitLoading = ViewDataBinding.safeUnbox(submitBoxed);
            }
        }

        boolean toggleOn = false;
        boolean showEmpty = false;
        // Submit enabled (slot 1) is read and observed only when the text is present. With empty
        // text its registration is left as it was and toggleOn stays false.
        if ((flags & 0x4200) != 0) {
            LiveData toggleData = null;
            if (model != null) {
                toggleData = model.getSubmitEnabled();
            }
            updateLiveDataRegistration(1, toggleData);
            Boolean toggleBoxed = toggleData != null ? (Boolean) toggleData.getValue() : null;
            toggleOn = ViewDataBinding.safeUnbox(toggleBoxed);
            // For a non-empty field, the empty text shows when submit is disabled; for example,
            // "123" with submit enabled false gives showEmpty true.
            if ((flags & 0x200) != 0) {
                showEmpty = !toggleOn;
            }
        }
        // An empty field always shows the empty text. The false set outside 0x186 is never
        // applied, because the emptyText update uses the same mask.
        if ((flags & 0x186) != 0) {
            if (isEmpty) {
                showEmpty = true;
            }
        } else {
            showEmpty = false;
        }
        // Submit counts as on only when the text is present and submit enabled is true. 0x1000
        // then requests the loading check, and 0x800 marks the off case.
        long inputFlags = flags & 0x1c6;
        if (inputFlags != 0) {
            if (!isPresent) {
                toggleOn = false;
            }
            if (inputFlags != 0) {
                if (toggleOn) {
                    flags |= 0x1000;
                } else {
                    flags |= 0x800;
                }
            }
        } else {
            toggleOn = false;
        }
        // With submit on, the button shows only when submit loading is 0. For example, "123",
        // enabled true and loading 1 give showSubmit false while firstProgress receives 1.
        boolean showSubmit = false;
        if ((flags & 0x1000) != 0) {
            if (model != null) {
                firstSource = model.getSubmitLoading();
            }
            updateLiveDataRegistration(6, firstSource);
            // Reads slot 6 again because this branch is reached without 0x1c0 when only the phone
            // number changed. With no LiveData, the boxed value from earlier, null here, unboxes
            // to 0.
            submitLoading = ViewDataBinding.safeUnbox(firstSource != null ? (Integer) firstSource.getValue() : submitBoxed);
            showSubmit = submitLoading == 0;
        }
        long submitFlags = flags & 0x1c6;
        if (submitFlags == 0 || !toggleOn) {
            showSubmit = false;
        }

        // The field text is pushed only for a phone-number, model or full-rebind change, not for
        // 0x2 or 0x40. On the first pass this happens before the watcher is attached.
        if ((flags & 0x184) != 0) {
            TextViewBindingAdapter.setText(inputField, fieldText);
        }
        if ((flags & 0x100) != 0) {
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, textChangedCallback);
        }
        // Close and menu call onBackClicked and onGotItClicked. Submit's listener, which calls
        // onSubmitClicked, is set through a ViewBindingAdapters helper rather than directly.
        if ((flags & 0x180) != 0) {
            closeButton.setOnClickListener(clickA);
            menuButton.setOnClickListener(clickB);
            ViewBindingAdapters.setSafeClick(submitButton, clickC);
        }
        if ((flags & 0x1c0) != 0) {
            ProgressBar progressTarget = firstProgress;
            ViewBindingAdapters.setVisibilityVisibleIfPositive(progressTarget, submitLoading);
        }
        if ((flags & 0x1a0) != 0) {
            TextViewBindingAdapter.setText(titleText, spanText);
        }
        // The title and its progress bar take the same balance-loading count through the
        // gone-if-positive and visible-if-positive adapters.
        if ((flags & 0x181) != 0) {
            TextView titleTarget = titleText;
            ViewBindingAdapters.setVisibilityGoneIfPositive(titleTarget, titleLoading);
            ProgressBar progressTarget = secondProgress;
            ViewBindingAdapters.setVisibilityVisibleIfPositive(progressTarget, titleLoading);
        }
        // The denominations-loading count drives the third progress bar and the list in the same
        // paired way.
        if ((flags & 0x190) != 0) {
            ProgressBar progressTarget = thirdProgress;
            ViewBindingAdapters.setVisibilityVisibleIfPositive(progressTarget, listLoading);
            RecyclerView listTarget = itemList;
            ViewBindingAdapters.setVisibilityGoneIfPositive(listTarget, listLoading);
        }
        // The list adapter receives both the items and the model.
        if ((flags & 0x188) != 0) {
            ViewBindingAdapters.setTopUpAmountAdapter(itemList, topItems, model);
        }
        if ((flags & 0x186) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(emptyText, showEmpty);
        }
        // Guarded by the raw source mask rather than the derived bits. The button's visibility is
        // therefore rewritten whenever the phone number, submit enabled, submit loading or the
        // model changes.
        if (submitFlags != 0) {
            ViewBindingAdapters.setVisibilityFromBool(submitButton, showSubmit);
        }
    }

    /**
     * Stores the model from bind and forwards clicks to onBackClicked. bind returns null for a
     * null model, so a view only gets this listener once a model is set.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private DetailViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onBackClicked(arg0);
        }
        public PrimaryClickListener bind(DetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onGotItClicked.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private DetailViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onGotItClicked(arg0);
        }
        public SecondaryClickListener bind(DetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onSubmitClicked.
     */
    public static class TertiaryClickListener implements View.OnClickListener {
        private DetailViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClicked(arg0);
        }
        public TertiaryClickListener bind(DetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
