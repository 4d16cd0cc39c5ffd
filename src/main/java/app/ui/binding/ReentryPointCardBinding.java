/*
 * Binds a ReentryPointItemViewModel to a card: a click listener, an icon drawable, and two texts
 * taken from the view model's item. No LiveData is observed, so the only triggers are setViewModel
 * (bit 0x1) and invalidateAll (bit 0x2). executeBindings re-reads and rewrites all four targets
 * whenever either bit is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.reentry.ReentryPointItemViewModel;
import my.com.selmezo.hotlink.model.NjjReentryPointItem;

public class ReentryPointCardBinding extends TwoTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private CardClickListener clickListener;
    // 0x1: view model, 0x2: invalidate all
    private long mDirtyFlags = -1L;
    // views
    private final CardView cardView;
    private final ImageView iconImage;

    public ReentryPointCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots. Slots 0 and 1 are the card and the icon, and slots 2 and 3
        // are handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReentryPointCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so nothing is ever registered and onFieldChange has no slot to
        // handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered here, so every field change is ignored and rebinds come only
        // from setViewModel and invalidateAll.
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 12 is the id that setViewModel reports through notifyPropertyChanged; any other id
        // returns false.
        if (12 == variableId) {
            setViewModel((ReentryPointItemViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the view model and schedules a rebind.
     */
    @Override
    public void setViewModel(ReentryPointItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReentryPointItemViewModel viewModel = this.viewModel;
        java.lang.String itemInformation = null;
        Drawable viewModelSquiggleDrawable = null;
        java.lang.String itemTitle = null;
        CardClickListener viewModelOnClick = null;
        NjjReentryPointItem viewModelItem = null;

        // 3 covers both bits, so either one refreshes everything. A null view model writes null to
        // all four targets.
        if ((dirtyFlags & 3) != 0) {

                if (viewModel != null) {
                    // read viewModel.squiggleDrawable
                    viewModelSquiggleDrawable = viewModel.getSquiggleDrawable();
                    // read viewModel::onClick
                    clickListener = (clickListener == null) ? new CardClickListener() : clickListener;
                    // The listener is created once and kept. bind returns null for a null view
                    // model, so the card is then handed no listener.
                    viewModelOnClick = clickListener.bind(viewModel);
                    // read viewModel.item
                    viewModelItem = viewModel.getNjjReentryPointItem();
                }

            // The item is checked on its own because a non-null view model can still return a null
            // item; both texts are then set to null.
            if (viewModelItem != null) {
                    // read viewModel.item.getTitle()
                    itemTitle = viewModelItem.getTitle();
                    // read viewModel.item.getInformation()
                    itemInformation = viewModelItem.getInformation();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.setSafeClick(this.cardView, viewModelOnClick);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelSquiggleDrawable);
            // titleView receives the item's information text and subtitleView receives its title.
            TextViewBindingAdapter.setText(this.titleView, itemInformation);
            TextViewBindingAdapter.setText(this.subtitleView, itemTitle);
        }
    }
// Listener Stub Implementations
    public static class CardClickListener implements android.view.View.OnClickListener{
        private ReentryPointItemViewModel value;
        /**
         * bind stores the view model that onClick forwards to, and returns null when that view
         * model is null.
         */
        public CardClickListener bind(ReentryPointItemViewModel param){
                this.value = param;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClick(arg0);
        }
    }
}
