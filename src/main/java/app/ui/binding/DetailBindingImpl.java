/*
 * Binds a PostpaidPlanItemViewModel onto a plan card with a list, several text views and a choose
 * label. Seven LiveData properties each own a registration slot from 0 to 6 and the matching dirty
 * bit 0x1 to 0x40. Bit 0x80 marks a new view model and 0x100 a full rebind. onFieldChange raises a
 * single slot's bit when its LiveData changes. executeBindings then re-reads only the blocks whose
 * mask shares a bit with the dirty copy, re-registers those LiveData, and updates just the views
 * that depend on them. A nested listener forwards root clicks to onChoosePlanClick.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import html.HtmlBindingAdapter;
import app.postpaid.plan.PostpaidPlanItemViewModel;
import app.resources2.ResourceIds;

import java.util.List;

public class DetailBindingImpl extends SummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

    /**
     * detailContainer is mapped to index 8, so mapBindings finds that view by id and stores it in
     * bindings[8], the first view passed to the superclass.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ResourceIds.detailContainer, 8);
    }
    // views
    private final ConstraintLayout rootLayout;
    // variables
    private DetailClickListener clickListener;

    // worst case bit array
    private long dirtyFlags = -1L;

    public DetailBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, bindingComponent, viewsWithIds));
    }
    private DetailBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The count of 7 matches the slots 0 to 6 registered through updateLiveDataRegistration
        // and switched on in onFieldChange. bindings[1], the constraint layout, is kept in this
        // class.
        super(component, view, 7
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.footer.setTag(null);
        this.itemList.setTag(null);
        this.amount.setTag(null);
        this.caption.setTag(null);
        this.note.setTag(null);
        setRootTag(view);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every block mask in executeBindings includes 0x100, so this single bit refreshes
            // every view.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 12 is the only variable accepted, and other ids return false. The cast is unchecked,
        // so a wrong type under id 12 throws ClassCastException.
        if (12 == variableId) {
            setViewModel((PostpaidPlanItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PostpaidPlanItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every block mask also includes 0x80, so a new view model re-reads all seven LiveData
            // and moves their observers over.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot 0 holds
        // getBackgroundColor, 1 getQuota, 2 isPostpaidPlanBarred, 3 getItems, 4
        // getStrikethroughPrice, 5 getPlanName and 6 getPromoLabel. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeChooseButtonTextColor((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeCount((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeIsChooseButtonVisible((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeItems((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeStatus((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeDescription((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeChooseButtonText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChooseButtonTextColor(MutableLiveData ViewModelChooseButtonTextColor, int fieldId) {
        // Only fieldId 0, the whole-value change of a LiveData, counts, and any other id returns
        // false. Bit 0x1 reruns just the note's text color.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(MutableLiveData ViewModelCount, int fieldId) {
        // Bit 0x2 reruns only the caption text.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsChooseButtonVisible(MutableLiveData ViewModelIsChooseButtonVisible, int fieldId) {
        // Bit 0x4 reruns only the note's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(MutableLiveData ViewModelItems, int fieldId) {
        // Bit 0x8 reruns only the list adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(MutableLiveData ViewModelStatus, int fieldId) {
        // Bit 0x10 reruns only the title's spannable text.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(MutableLiveData ViewModelDescription, int fieldId) {
        // Bit 0x20 reruns only the subtitle's HTML text.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseButtonText(MutableLiveData ViewModelChooseButtonText, int fieldId) {
        // Bit 0x40 reruns only the note's text.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock keeps changes that arrive mid-bind for the next pass instead
            // of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PostpaidPlanItemViewModel ViewModel = viewModel;
        int chooseButtonTextColorValue = 0;
        LiveData ViewModelChooseButtonTextColor = null;
        String countValue = null;
        LiveData ViewModelCount = null;
        SpannableStringBuilder viewModelPrice = null;
        Drawable viewModelCardBackground = null;
        boolean isChooseButtonVisibleValue = false;
        LiveData ViewModelIsChooseButtonVisible = null;
        Drawable viewModelChooseButtonBackground = null;
        List itemsValue = null;
        LiveData ViewModelItems = null;
        Spannable statusValue = null;
        LiveData ViewModelStatus = null;
        DetailClickListener viewModelOnChoosePlanClick = null;
        String descriptionValue = null;
        LiveData ViewModelDescription = null;
        String chooseButtonTextValue = null;
        LiveData ViewModelChooseButtonText = null;

        // 0x1ff covers all nine bits, so this outer test passes for any dirty state.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // For example, a colour update alone leaves the copy at 0x1. Only this block and the
            // text-colour setter below match it, so the other six LiveData are neither read nor
            // re-registered.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.getChooseButtonTextColor()
                        ViewModelChooseButtonTextColor = ViewModel.getBackgroundColor();
                    }
                    // Points slot 0's observer at the current LiveData, replacing whatever it
                    // watched before. Passing null leaves the slot unobserved.
                    updateLiveDataRegistration(0, ViewModelChooseButtonTextColor);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.getChooseButtonTextColor())
                    chooseButtonTextColorValue = ViewDataBinding.safeUnbox(ViewModelChooseButtonTextColor != null ? (Integer) ViewModelChooseButtonTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.getCount()
                        ViewModelCount = ViewModel.getQuota();
                    }
                    updateLiveDataRegistration(1, ViewModelCount);


                    // A missing LiveData or an unset value leaves the caption text null.
                    countValue = ViewModelCount != null ? (String) ViewModelCount.getValue() : null;
            }
            // These four values are not LiveData, so they are re-read only on a new view model or
            // a full rebind. A later change to them shows only after one of those.
            if ((dirtyFlags & 0x180L) != 0) {



                    if (ViewModel != null) {
                        // read ViewModel.getCardBackground()
                        viewModelCardBackground = ViewModel.getUnselectedIcon();
                        // read ViewModel.getPrice()
                        viewModelPrice = ViewModel.buildPriceText();
                        // read ViewModel::onChoosePlanClick
                        viewModelOnChoosePlanClick = (((clickListener == null) ? (clickListener = new DetailClickListener()) : clickListener).setViewModel(ViewModel));
                        // read ViewModel.getChooseButtonBackground()
                        viewModelChooseButtonBackground = ViewModel.getSelectedIcon();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.getIsChooseButtonVisible()
                        ViewModelIsChooseButtonVisible = ViewModel.isPostpaidPlanBarred();
                    }
                    updateLiveDataRegistration(2, ViewModelIsChooseButtonVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.getIsChooseButtonVisible())
                    isChooseButtonVisibleValue = ViewDataBinding.safeUnbox(ViewModelIsChooseButtonVisible != null ? (Boolean) ViewModelIsChooseButtonVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.getItems()
                        ViewModelItems = ViewModel.getItems();
                    }
                    updateLiveDataRegistration(3, ViewModelItems);


                    // The value is taken as a raw List and passed to the list adapter setter
                    // below, or null if absent.
                    itemsValue = ViewModelItems != null ? (List) ViewModelItems.getValue() : null;
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.getStatus()
                        ViewModelStatus = ViewModel.getStrikethroughPrice();
                    }
                    updateLiveDataRegistration(4, ViewModelStatus);


                    // The value must be a Spannable, because any other non-null type fails the
                    // cast.
                    statusValue = ViewModelStatus != null ? (Spannable) ViewModelStatus.getValue() : null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.getDescription()
                        ViewModelDescription = ViewModel.getPlanName();
                    }
                    updateLiveDataRegistration(5, ViewModelDescription);


                    descriptionValue = ViewModelDescription != null ? (String) ViewModelDescription.getValue() : null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.getChooseButtonText()
                        ViewModelChooseButtonText = ViewModel.getPromoLabel();
                    }
                    updateLiveDataRegistration(6, ViewModelChooseButtonText);


                    chooseButtonTextValue = ViewModelChooseButtonText != null ? (String) ViewModelChooseButtonText.getValue() : null;
            }
        }
        // The four view-model-only values are applied together: root background, root click,
        // amount text and note background.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, viewModelCardBackground);
            this.rootLayout.setOnClickListener(viewModelOnChoosePlanClick);
            TextViewBindingAdapter.setText(this.amount, viewModelPrice);
            // The note is written by four separate blocks for background, text, color and
            // visibility, each keyed to its own bit.
            ViewBindingAdapter.setBackground(this.note, viewModelChooseButtonBackground);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The title shows slot 4's value.
            ViewBindingAdapters.setSpannableText(this.title, statusValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The subtitle shows slot 5's value through the HTML adapter.
            HtmlBindingAdapter.setHtmlText(this.subtitle, descriptionValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The list receives slot 3's items through its adapter setter.
            ViewBindingAdapters.setMoreInfoAdapter(this.itemList, itemsValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.caption, countValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.note, chooseButtonTextValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.note.setTextColor(chooseButtonTextColorValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ViewBindingAdapters.setVisible(this.note, isChooseButtonVisibleValue);
        }
    }
    // Listener Stub Implementations
    public static class DetailClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model that receives onChoosePlanClick.
         */
        private PostpaidPlanItemViewModel viewModel;
        public DetailClickListener setViewModel(PostpaidPlanItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model leaves the root without a click listener.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on a non-null view model, which holds whenever the binding has installed this
            // listener.
            this.viewModel.onChoosePlanClick(arg0);
        }
    }
}
