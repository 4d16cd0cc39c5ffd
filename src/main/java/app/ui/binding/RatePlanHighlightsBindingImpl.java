/*
 * Binds a HighlightViewModel to a row with an icon, a label and a highlights text. It observes one
 * LiveData, the title, and reads the highlight and its description with plain getters. The dirty
 * bits are 0x1 for the title LiveData, 0x2 for a new model and 0x4 for a full refresh. setModel
 * and the LiveData callback set bits and request a rebind. executeBindings then snapshots and
 * clears the bits under the lock before touching any view.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import postpaid.ui.HighlightViewModel;
import my.com.selmezo.hotlink.model.GetRatePlanDetails;

public class RatePlanHighlightsBindingImpl extends IconTextBinding4
{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags;
    private final TextView highlightsText;
    private final RelativeLayout rootLayout;

    public RatePlanHighlightsBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings maps the four views into an array: root at 0, icon at 1, label at 2,
        // highlights text at 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, RatePlanHighlightsBindingImpl.includes, RatePlanHighlightsBindingImpl.viewsWithIds));
    }

    private RatePlanHighlightsBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // array[1] and array[2] go to the base class, which this class then reads as iconView and
        // labelText; the 1 reserves the single observer slot used for the title LiveData.
        super(bindingComponent, view, 1, (AppCompatImageView)array[1], (TextView)array[2]);
        // All bits set until invalidateAll at the end of the constructor replaces the value with
        // the full-refresh bit.
        this.dirtyFlags = -1L;
        this.iconView.setTag((Object)null);
        (this.rootLayout = (RelativeLayout)array[0]).setTag((Object)null);
        (this.highlightsText = (TextView)array[3]).setTag((Object)null);
        this.labelText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Field id 0 means the observed title value changed; any other id is ignored and returns
     * false.
     */
    private boolean onLiveDataChanged(final MutableLiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0 is ever registered, so any other slot returns false.
        if (n != 0) {
            return false;
        }
        return this.onLiveDataChanged((MutableLiveData)o, n2);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // 12 is the binding variable id for the model; other ids return false as unhandled.
        if (12 == n) {
            this.setModel((HighlightViewModel)o);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(final HighlightViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copying then clearing under the lock keeps bits set during the pass for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final HighlightViewModel model = this.model;
        // 0x7 covers all three bits, so the title is re-read on any change.
        final long n = dirtyFlags & 0x7L;
        GetRatePlanDetails.Highlights h = null;
        Spanned description;
        String s;
        if (n != 0L) {
            // Highlight and description come from plain getters, so they are re-read only on a
            // model change or full refresh. A title-only change (0x1) sets them to null here, and
            // the 0x6 test below then skips applying them.
            if ((dirtyFlags & 0x6L) != 0x0L && model != null) {
                h = model.getHighlight();
                description = model.getDescription();
            }
            else {
                h = null;
                description = null;
            }
            LiveData liveData;
            if (model != null) {
                liveData = model.getTitle();
            }
            else {
                liveData = null;
            }
            // Re-registered on every pass with a relevant bit so the observer follows the current
            // model; a null model passes null and drops the old registration.
            this.updateLiveDataRegistration(0, liveData);
            s = liveData != null ? (String)liveData.getValue() : null;
        }
        else {
            s = null;
            description = null;
        }
        // Example: after setModel, dirtyFlags is 0x2. n is then 0x2, so both this block and the
        // label block run. When only the title changes, dirtyFlags is 0x1, so only the label is
        // updated.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            ViewBindingAdapters.bindImageOrResource(this.iconView, h);
            TextViewBindingAdapter.setText(this.highlightsText, description);
        }
        if (n != 0L) {
            // A null model or unset title passes null.
            TextViewBindingAdapter.setText(this.labelText, s);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both 0x7 and 0x6, so a full refresh updates the icon, the highlights
            // text and the label.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
