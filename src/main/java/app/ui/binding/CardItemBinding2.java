/*
 * Binds a DownloadDealsItemViewModel to a card with an icon and three texts, and forwards taps on
 * the card to the model's onDealClicked. Nothing is observed: there are zero local fields and
 * onFieldChange is empty. Values are therefore read through plain getters only after setItem or
 * invalidateAll sets a dirty bit, and later changes inside the model appear only after one of
 * those calls. executeBindings takes and clears the bits under the lock, then writes every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.rewards2.DownloadDealsItemViewModel;

public class CardItemBinding2 extends CardItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView cardView;
    private ClickHandler clickAction;
    /**
     * Bits: 0x1 means the item was replaced and 0x2 means rebind everything. The field starts at
     * -1 until the constructor's invalidateAll sets 0x2, and both passes test 0x3, so either bit
     * rewrites all views.
     */
    private long dirtyFlags = -1;

    public CardItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A local field count of 0 means no LiveData is observed. The four views go to the
        // superclass, which holds the iconView, titleText, subtitleText and detailText fields used
        // below.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.iconView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are ever registered, so there is nothing to dispatch and every call
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and the cast requires a DownloadDealsItemViewModel or
        // null; any other id returns false.
        if (12 == variableId) {
            setItem((DownloadDealsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DownloadDealsItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x1 alone passes the 0x3 mask, so any new item, including null, rewrites the icon,
            // all three texts and the click listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DownloadDealsItemViewModel item = this.item;
        java.lang.String itemImageUrl = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemTitle = null;
        ClickHandler androidViewViewOnClickListenerItem = null;
        java.lang.String itemDetail = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all four strings and the listener stay null, so the texts are
                // cleared, the icon adapter gets a null URL and the card's click listener is
                // removed.
                if (item != null) {
                    // read item::getImageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item::getSubtitle
                    itemSubtitle = item.getAbout();
                    // read item::getTitle
                    itemTitle = item.getName();
                    // read item::getDetail
                    itemDetail = item.getEndDateText();
                    // read item::onDealClicked
                    androidViewViewOnClickListenerItem = ((clickAction == null) ? (clickAction = new ClickHandler()) : clickAction).setItem(item);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.loadImageUrlOrHide(this.iconView, itemImageUrl);
            this.cardView.setOnClickListener(androidViewViewOnClickListenerItem);
            // The title comes from getName, the subtitle from getAbout and the detail from
            // getEndDateText.
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
            TextViewBindingAdapter.setText(this.detailText, itemDetail);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener {
        private DownloadDealsItemViewModel item;
        public ClickHandler setItem(DownloadDealsItemViewModel value) {
            this.item = value;
            // A null model yields a null listener, so setOnClickListener clears the card's
            // listener instead of installing one with no model.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.item.onDealClicked(arg0);
        }
    }
}
