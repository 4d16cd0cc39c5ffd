package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import rewards.history.PastDownloadDealsItemViewModel;

/**
 * Binds a past downloaded deal from plain getters; nothing is observed, so the row refreshes only
 * when a new view model is set or everything is invalidated.
 */
public class DownloadDealsBindingImpl extends DownloadDealsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    private ClickHandler clickAction;
    private long dirtyFlags = -1;

    public DownloadDealsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DownloadDealsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local fields because no LiveData is used; onFieldChange therefore handles nothing.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dealImage.setTag(null);
        this.nameText.setTag(null);
        this.aboutText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is invalidate-all; with the view model bit 0x1 it makes up the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so there is no change to route.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (12 == variableId) {
            setViewModel((PastDownloadDealsItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PastDownloadDealsItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PastDownloadDealsItemViewModel viewModel = this.viewModel;
        String imageUrl = null;
        String name = null;
        String about = null;
        String dateText = null;
        ClickHandler clickListener = null;

        // Every view depends on the view model alone, so one mask 0x3 gates all reads and writes.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            imageUrl = viewModel.getImageUrl();
            name = viewModel.getName();
            about = viewModel.getAbout();
            dateText = viewModel.getDateText();
            clickListener = ((clickAction == null) ? (clickAction = new ClickHandler()) : clickAction).setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model clears the texts and the click handler; the image keeps what it showed.
            ViewBindingAdapters.loadImageUrlOrHide(this.dealImage, imageUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.aboutText, about);
            TextViewBindingAdapter.setText(this.dateText, dateText);
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener {
        private PastDownloadDealsItemViewModel viewModel;

        public ClickHandler setViewModel(PastDownloadDealsItemViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onClick(view);
        }
    }
}
