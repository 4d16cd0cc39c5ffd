/*
 * Holds the views of one past downloaded deal row, along with the view model shown in them. A
 * subclass implements setViewModel, which fills the views from that model. Callers get an instance
 * from inflate, which builds the row layout through data binding and returns it as this type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import rewards.history.PastDownloadDealsItemViewModel;

/**
 * Base of the item_rewards_revamp_past_download_deals binding: a downloaded deal in the rewards
 * history, with its picture, name, description and the date it was used or stays valid until.
 */
public abstract class DownloadDealsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView aboutText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView dealImage;
    @NonNull
    public final TextView nameText;

    // variables
    @Nullable
    protected PastDownloadDealsItemViewModel viewModel;

    /**
     * Keeps the four views found in the inflated root, so callers can reach them directly as
     * fields.
     */
    protected DownloadDealsBinding(Object bindingComponent, View root, int localFieldCount,
        TextView aboutText, TextView dateText, ImageView dealImage, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.aboutText = aboutText;
        this.dateText = dateText;
        this.dealImage = dealImage;
        this.nameText = nameText;
    }

    public abstract void setViewModel(@Nullable PastDownloadDealsItemViewModel viewModel);

    /**
     * Returns the view model held in the field, or null if none has been stored yet.
     */
    @Nullable
    public PastDownloadDealsItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DownloadDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Hands over to the four-argument overload with no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DownloadDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row layout, attaching it to root only when attachToRoot is true, and
        // returns the binding made for that layout.
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_rewards_revamp_past_download_deals, root, attachToRoot, component);
    }
}
