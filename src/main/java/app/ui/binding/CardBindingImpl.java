/*
 * Binds a BannerViewModel onto a card made of three images and five text views. Setting the view
 * model or invalidating raises bits in a dirty mask under the object lock, and then a rebind is
 * requested. executeBindings takes a copy of that mask and clears it, reads every property from
 * the view model, and works out the visibility of two icons from the expandable and expanded
 * flags. It then pushes all values to the views in one pass. A nested listener forwards taps on
 * the card to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.rewards2.BannerViewModel;

public class CardBindingImpl extends BannerItemBinding3  {

    /**
     * Null means this layout declares no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

    /**
     * Null, so mapBindings registers no view by id and fills the bindings array only from the
     * views it finds by binding tag.
     */
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final CardView cardRoot;
    private final TextView subtitleText;
    // variables
    private CardClickListener clickListener;

    // worst case bit array
    private long dirtyFlags = -1L;

    public CardBindingImpl(DataBindingComponent component, View view) {
        // mapBindings collects 9 slots, indexes 0 to 8, which the private constructor then casts
        // to their view types.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, bindingComponent, viewsWithIds));
    }
    private CardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Slots 1, 7 and 8 are the images, and 4, 3, 5 and 2 the text
        // views, in the superclass's order. Slots 0 and 6 are kept in this class.
        super(component, view, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // Each view found by its tag has that tag cleared once it is bound to a field.
        this.icon.setTag(null);
        this.badge.setTag(null);
        this.arrow.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.name.setTag(null);
        this.description.setTag(null);
        this.price.setTag(null);
        this.status.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(view);
        // Schedules the first full bind as soon as construction ends.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, so only the full-rebind bit 0x2 remains. That bit
            // lies inside the 0x3 mask that every block of executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting -1, counts as a pending bind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 12 is the only variable this layout accepts, and any other id returns false. The cast
        // is unchecked, so a value of another type under id 12 throws ClassCastException.
        if (12 == variableId) {
            setViewModel((BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BannerViewModel ViewModel) {
        // Only the dirty bit is set under the lock; the field itself is written before it.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers that property 12 changed, then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is swapped under the lock, so a change that arrives during the bind lands in
        // the fresh mask and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BannerViewModel ViewModel = viewModel;
        String viewModelHeader = null;
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        boolean viewModelIsExpandable = false;
        String viewModelBadge = null;
        String viewModelImageUrl = null;
        String viewModelPrice = null;
        CardClickListener viewModelOnClick = null;
        boolean viewModelIsExpanded = false;
        boolean viewModelIsNotExpanded = false;
        boolean expandIconVisible = false;
        boolean collapseIconVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every string stays null, both flags stay false and the
                // listener stays null. The views are then emptied and the card loses its click
                // listener.
                if (ViewModel != null) {
                    // read ViewModel.getHeader()
                    viewModelHeader = ViewModel.getHeader();
                    // read ViewModel.getTitle()
                    viewModelTitle = ViewModel.getTitle();
                    // read ViewModel.getSubtitle()
                    viewModelSubtitle = ViewModel.getSubtitle();
                    // read ViewModel.isExpandable()
                    viewModelIsExpandable = ViewModel.isExpandable();
                    // read ViewModel.getBadge()
                    viewModelBadge = ViewModel.getBadge();
                    // read ViewModel.getImageUrl()
                    viewModelImageUrl = ViewModel.getImageUrl();
                    // read ViewModel.getPrice()
                    viewModelPrice = ViewModel.getPrice();

                    // read ViewModel::onClick
                    viewModelOnClick = (((clickListener == null) ? (clickListener = new CardClickListener()) : clickListener).setViewModel(ViewModel));
                }
            // Expandable cards get bits 0x8 and 0x20, and the rest get 0x4 and 0x10. For example,
            // a mask of 0x2 on an expandable card becomes 0x2A.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsExpandable) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
        }

        // isExpanded is read only on the expandable branch. Otherwise both expansion values stay
        // false.
        if ((dirtyFlags & 0x28L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.isExpanded()
                    viewModelIsExpanded = ViewModel.isExpanded();
                }


                // read !ViewModel.isExpanded()
                viewModelIsNotExpanded = (dirtyFlags & 0x8L) != 0 ? !viewModelIsExpanded : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // both icons stay hidden unless the card can expand
                expandIconVisible = viewModelIsExpandable ? viewModelIsNotExpanded : false;
                collapseIconVisible = viewModelIsExpandable ? viewModelIsExpanded : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.loadImage(this.icon, viewModelImageUrl);
            // The badge view follows expandIconVisible and the arrow view follows
            // collapseIconVisible.
            ViewBindingAdapters.setVisible(this.badge, expandIconVisible);
            ViewBindingAdapters.setVisible(this.arrow, collapseIconVisible);
            this.cardRoot.setOnClickListener(viewModelOnClick);
            ViewBindingAdapters.bindText(this.subtitleText, viewModelSubtitle);
            // Views and properties pair up by position, not by name: name shows the header,
            // description the price, price the title, and status the badge.
            TextViewBindingAdapter.setText(this.name, viewModelHeader);
            this.description.setText(viewModelPrice);
            TextViewBindingAdapter.setText(this.price, viewModelTitle);
            TextViewBindingAdapter.setText(this.status, viewModelBadge);
        }
    }
    // Listener Stub Implementations
    public static class CardClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model whose onClick receives each tap.
         */
        private BannerViewModel viewModel;
        public CardClickListener setViewModel(BannerViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model means the card ends up with no click listener,
            // not a listener with nothing to call.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on a non-null view model, which holds whenever the binding has installed this
            // listener.
            this.viewModel.onClick(arg0);
        }
    }
}
