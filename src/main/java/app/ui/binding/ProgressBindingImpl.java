/*
 * Keeps one subscription row in step with its ProgressViewModel. Setting the model or a change in
 * any of six observed LiveData sets a bit in mDirtyFlags and schedules a rebind. executeBindings
 * takes and clears the bits, re-reads and re-registers only the LiveData whose own bit or a model
 * bit is set, and writes only the matching views. The icon and the roaming click are not observed
 * and follow the model alone.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.listener.ProgressViewModel;

/**
 * Binds one subscription row to its ProgressViewModel: quota name, expiry message, remaining of
 * the limit with its indicator, the subscription icon and the roaming link. Dirty bits: 0x1 to
 * 0x20 the six observed LiveData fields (slots 0 to 5), 0x40 the view model, 0x80 a full rebind.
 */
public class ProgressBindingImpl extends ProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private RoamingClickListener roamingClickListener;
    private long mDirtyFlags = -1;

    public ProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 view slots: root at 0, then the six views in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed LiveData fields.
        super(bindingComponent, root, 6
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (CircularProgressIndicator) bindings[5]
            );
        // Slot 0 is the root layout. The other six views went through the superclass constructor
        // and are read back from its fields here to clear their tags.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.progressIndicator.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // Starting from the full-rebind bit makes the first pass register all six observers and
        // fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough because every block mask, from 0xC1 to 0xE0, and the 0xC0 model
            // test include it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including 0x80 from construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 12 is handled; a value of another type fails the cast.
        if (12 == variableId) {
            setViewModel((ProgressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProgressViewModel viewModel) {
        // Stored before 0x40 is set, so the scheduled pass reads this model; 0x40 makes every
        // block fetch its LiveData from it again.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is a change of the LiveData's value; slot n sets bit 1 << n.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 6) {
            synchronized (this) {
                // Example: the roaming-visible LiveData is slot 5, so its change sets 1 << 5 =
                // 0x20. Only the badge-visibility block, whose mask 0xE0 holds that bit plus the
                // two model bits, then runs.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing under one lock keeps changes made during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressViewModel viewModel = this.viewModel;
        // True for a new model (0x40) or a full rebind (0x80); both require every value to be read
        // again.
        boolean modelChanged = (dirtyFlags & 0xC0L) != 0;
        // Defaults used for a null model or a null LiveData value: no text, progress 0, false
        // flags, no icon and no click listener.
        CharSequence summaryText = null;
        int progress = 0;
        String quotaName = null;
        String expiryMessage = null;
        boolean noPass = false;
        boolean roamingVisible = false;
        Drawable icon = null;
        RoamingClickListener roamingClick = null;

        // Each observed value is read and re-registered when its own bit or the model changes, so
        // a new model moves the observers and a null model unregisters them.
        if ((dirtyFlags & 0xC1L) != 0) {
            LiveData<CharSequence> data = viewModel != null ? viewModel.getSummaryText() : null;
            updateLiveDataRegistration(0, data);
            summaryText = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & 0xC2L) != 0) {
            LiveData<Integer> data = viewModel != null ? viewModel.getProgress() : null;
            updateLiveDataRegistration(1, data);
            // A null progress unboxes to 0.
            progress = safeUnbox(data != null ? data.getValue() : null);
        }
        if ((dirtyFlags & 0xC4L) != 0) {
            LiveData<String> data = viewModel != null ? viewModel.getQuotaName() : null;
            updateLiveDataRegistration(2, data);
            quotaName = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & 0xC8L) != 0) {
            LiveData<String> data = viewModel != null ? viewModel.getExpiryMessage() : null;
            updateLiveDataRegistration(3, data);
            expiryMessage = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & 0xD0L) != 0) {
            LiveData<Boolean> data = viewModel != null ? viewModel.getNoPass() : null;
            updateLiveDataRegistration(4, data);
            noPass = safeUnbox(data != null ? data.getValue() : null);
        }
        if ((dirtyFlags & 0xE0L) != 0) {
            LiveData<Boolean> data = viewModel != null ? viewModel.getRoamingVisible() : null;
            updateLiveDataRegistration(5, data);
            roamingVisible = safeUnbox(data != null ? data.getValue() : null);
        }
        // The icon is a plain property, read again only with a new model.
        if (modelChanged && viewModel != null) {
            icon = viewModel.getIcon();
            // The cached listener is pointed at the new model. With a null model, roamingClick
            // stays null and the badge loses its click listener below.
            roamingClick = ((roamingClickListener == null) ? (roamingClickListener = new RoamingClickListener()) : roamingClickListener).setValue(viewModel);
        }

        // Each write uses the same mask as its read, so a view is touched only when its local
        // holds a value just read rather than a default.
        if ((dirtyFlags & 0xC1L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, summaryText);
        }
        if ((dirtyFlags & 0xC2L) != 0) {
            ViewBindingAdapters.setProgressAnimated(this.progressIndicator, progress);
        }
        if ((dirtyFlags & 0xC4L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, quotaName);
        }
        if ((dirtyFlags & 0xC8L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, expiryMessage);
        }
        // A quota with neither limit nor remaining shows its description alone, without a bar.
        if ((dirtyFlags & 0xD0L) != 0) {
            ViewBindingAdapters.setVisibilityGoneIf(this.progressIndicator, noPass);
        }
        if ((dirtyFlags & 0xE0L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.badgeView, roamingVisible);
        }
        if (modelChanged) {
            // Runs only on a model change, so a null model clears the icon and removes the badge
            // click.
            this.iconView.setImageDrawable(icon);
            this.badgeView.setOnClickListener(roamingClick);
        }
    }

    // Listener Stub Implementations
    public static class RoamingClickListener implements View.OnClickListener {
        private ProgressViewModel value;

        public RoamingClickListener setValue(ProgressViewModel value) {
            this.value = value;
            // Returns null for a null model so the caller installs no listener; otherwise it
            // returns the same cached object.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the badge click and its view to the model set last.
            this.value.onRoamingClick(view);
        }
    }
}
