/*
 * Binds a PromoItem to a card: the item's image url, status text, name, short title, about text
 * and date text go into an image and five text views, and a click on the card calls the item's
 * onClick. Every view is located by tag, since no view-by-id table is given, and nothing is
 * observed. Updates happen only when setViewModel or invalidateAll sets a dirty bit (0x1 or 0x2)
 * and executeBindings runs later. Both bits lead to the same refresh of every view.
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
import rewards.history.PromoItem;

public class PromoCardBinding2 extends InfoItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all seven views are located by their tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView mboundView0;
    /**
     * The headline text in slot 2 is kept here because the superclass constructor does not take
     * it.
     */
    private final TextView mboundView2;
    /**
     * Created lazily on the first bind with a non-null item and reused afterwards.
     */
    private PromoCardClickListener cardClickListener;

    private long dirtyFlags = -1L;
    public PromoCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PromoCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 to 6 go to the superclass; slot 0 (the card) and slot 2 (the headline)
        // stay in this class. The 0 means no observable slots.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and its value must be a PromoItem or the cast fails.
        if (12 == variableId) {
            setViewModel((PromoItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PromoItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR-ing keeps any pending bit; 0x1 is inside mask 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock so a request made during binding
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelDetailText = null;
        String viewModelHeadline = null;
        PromoCardClickListener cardClickListenerSetDataViewModelAndViewModelNull = null;
        String viewModelSubtitle = null;
        String viewModelFooterText = null;
        String viewModelTitle = null;
        PromoCardClickListener cardClickListener = null;
        String viewModelImageUrl = null;

        PromoItem viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
                    // The names in the comments below map to getters: footerText comes from
                    // getDateText, title from getName, detailText from getAbout, headline from
                    // getStatusText and subtitle from getShortTitle. With a null item every string
                    // and the listener stay null.
                    if (viewModel != null) {
                        // read viewModel.footerText
                        viewModelFooterText = viewModel.getDateText();
                        // read viewModel.title
                        viewModelTitle = viewModel.getName();
                        // read viewModel.detailText
                        viewModelDetailText = viewModel.getAbout();
                        // read viewModel.headline
                        viewModelHeadline = viewModel.getStatusText();
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getShortTitle();

                        // The listener field is reused so the card keeps one listener instance
                        // across rebinds.
                        if (cardClickListener == null) {
                            // reuse existing field object
                            cardClickListener = this.cardClickListener;
                            if (cardClickListener == null) {
                                this.cardClickListener = new PromoCardClickListener();
                                cardClickListener = this.cardClickListener;
                            }
                        }

                        // setData returns the listener itself because the item was checked
                        // non-null.
                        cardClickListenerSetDataViewModelAndViewModelNull = cardClickListener.setData(viewModel);
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.loadImageUrl(this.imageView, viewModelImageUrl);
            // Set directly on the card rather than through an adapter; with a null item the card's
            // click listener is removed.
            this.mboundView0.setOnClickListener(cardClickListenerSetDataViewModelAndViewModelNull);
            // The headline view receives the item's status text.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelHeadline);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.detailText, viewModelDetailText);
            TextViewBindingAdapter.setText(this.footerText, viewModelFooterText);
        }
    }
    // Listener Stub Implementations
    public static class PromoCardClickListener implements View.OnClickListener{
        private PromoItem value;
        public PromoCardClickListener setData(PromoItem item) {
            this.value = item;
            // Returns null for a null item so no listener with a missing target is bound.
            return (value) == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards each card click, with the clicked view, to the held item's onClick.
            this.value.onClick(arg0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the first pass fills every view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
