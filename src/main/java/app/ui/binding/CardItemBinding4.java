/*
 * Concrete binding for a card list item. It reads a CardViewModel's short title, title, date text,
 * promo label and thumbnail URL into five views and routes card taps to the model's onClick.
 * setModel and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits and clears them under the same lock, then reapplies every binding
 * when either bit is set. The click listener object is created once and reused, and it receives
 * the current model on each pass.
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
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import rewards.history.CardViewModel;

public class CardItemBinding4 extends InfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView titleText;
    // variables
    @Nullable
    private OnClickListenerImpl clickListener;
    // values
    private long dirtyFlags = -1L;

    public CardItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    /**
     * Slot 0 is the card root and slot 2 the title TextView; slots 1, 3, 4 and 5 go to the
     * superclass as its image view and three text views.
     */
    private CardItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]
        );
        // mapBindings locates views by tag, so each captured view's tag is cleared. setRootTag
        // then links this binding to the root, and invalidateAll schedules the first full bind.
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // 12 is the only variable id accepted; any other id returns false and leaves the model
        // unchanged.
        if (12 == variableId) {
            this.setModel((CardViewModel) object);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable CardViewModel viewModel) {
        this.model = viewModel;
        // Synchronized because executeBindings reads and resets dirtyFlags under the same lock, so
        // a bit set here is never lost between that read and that reset.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        /* view model things */
        CardViewModel cvm = this.model;
        OnClickListenerImpl listener = null;

        /* view things */
        String header = null;
        String body = null;
        String title = null;
        String url = null;
        String sub = null;
        // Mask 0x3 covers both a new model and invalidateAll. With a null model every string and
        // the listener stay null, and those nulls are still pushed to the views below, including a
        // null click listener on the card.
        if ((flags & 0x3L) != 0L && cvm != null) {
            header = cvm.getShortTitle();
            body = cvm.getPromoLabel();
            title = cvm.getTitle();
            url = cvm.getThumbnailImageUrl();
            sub = cvm.getDateText();
            OnClickListenerImpl cachedListener = this.clickListener;
            if (cachedListener == null) {
                cachedListener = new OnClickListenerImpl();
                this.clickListener = cachedListener;
            }
            // setModel returns the listener itself for a non-null model, so one instance is reused
            // across passes rather than reallocated.
            listener = cachedListener.setModel(cvm);
        }

        if ((0x3L & flags) != 0L) {
            app.binding.adapters.ViewBindingAdapters.loadImageUrl(this.imageView, url);
            this.cardView.setOnClickListener(listener);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.titleView, header);
            TextViewBindingAdapter.setText(this.subtitleView, sub);
            TextViewBindingAdapter.setText(this.bodyView, body);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private CardViewModel viewModel;

        public OnClickListenerImpl setModel(CardViewModel model) {
            this.viewModel = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            this.viewModel.onClick(v);
        }
    }
}
