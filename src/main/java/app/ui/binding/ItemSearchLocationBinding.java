/*
 * Concrete binding for one list item. When a PredictionItemViewModel is set, it writes the model's
 * primary and secondary SpannableStrings to two TextViews and attaches a click listener to the
 * root ConstraintLayout. There are no observed fields, so only setCardModel and invalidateAll mark
 * it dirty, and executeBindings then refreshes all three targets together. Two icons and a divider
 * are found through the id map and passed to the superclass without any binding.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.ResourceIds;
import app.searchlocation.PredictionItemViewModel;

public class ItemSearchLocationBinding extends ListItemBinding8  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts STATIC_INCLUDE = null;
    /**
     * Views that have ids but no binding expressions are placed at fixed indices 3 to 5 of the
     * bindings array, where the constructor reads them.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ResourceIds.searchLocationIcon, 3);
        VIEW_ID_MAP.put(ResourceIds.searchLocationEndIcon, 4);
        VIEW_ID_MAP.put(ResourceIds.searchLocationDivider, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Once created, the listener is reused across binds, and bind points it at the current model.
     */
    private SpannedClickListener clickListener;

    // 0x1: view model, 0x2: full rebind
    private long dirtyFlags = -1L;

    public ItemSearchLocationBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, STATIC_INCLUDE, VIEW_ID_MAP));
    }

    private ItemSearchLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]


            , (android.widget.TextView) bindings[2]


            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 maps to setCardModel. Any other id returns false and leaves the binding
        // unchanged.
        if (12 == variableId) {
            setCardModel((PredictionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardModel(@Nullable PredictionItemViewModel CardModel) {
        this.viewModel = CardModel;
        synchronized(this) {
            // 0x1 is enough to refresh every view, since executeBindings tests only the combined
            // 0x3 mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpannableString cardModelPrimaryText2 = null;
        PredictionItemViewModel viewModel = this.viewModel;
        SpannableString cardModelSecondaryText2 = null;
        SpannedClickListener cardModelOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the texts and listener stay null, so both TextViews receive
                // null text and setSafeClick receives no listener.
                if (viewModel != null) {
                    cardModelPrimaryText2 = viewModel.getPrimaryText();
                    cardModelSecondaryText2 = viewModel.getSecondaryText();
                    cardModelOnClickListener = ((clickListener == null) ? (clickListener = new SpannedClickListener()) : clickListener).bind(viewModel);
                }
        }
        // Both branches test 0x3, so a model change or a full rebind always rewrites the two texts
        // and the click handler together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, cardModelPrimaryText2);
            TextViewBindingAdapter.setText(this.descriptionText, cardModelSecondaryText2);
            ViewBindingAdapters.setSafeClick(this.rootLayout, cardModelOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, since dirtyFlags starts at -1, until the first
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

        /**
         * onClick forwards the clicked view to PredictionItemViewModel.onClick. bind returns null
         * for a null model, though here it is called only with a non-null one.
         */
        public static class SpannedClickListener implements android.view.View.OnClickListener{
                private PredictionItemViewModel viewModel;
        
        @Override
        public void onClick(android.view.View arg0)  { 
            this.viewModel.onClick(arg0);
        }
        public SpannedClickListener bind(PredictionItemViewModel CardModel)  { 
            this.viewModel = CardModel;
            return (viewModel == null) ? null : this;
        }
        }

}
