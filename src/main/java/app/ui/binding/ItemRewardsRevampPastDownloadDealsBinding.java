/*
 * Wraps an inflated row in a binding that observes no fields: it passes a local field count of
 * zero to PlainBinding and then hands the root view to bindRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_rewards_revamp_past_download_deals; nothing reads its views.
 */
public class ItemRewardsRevampPastDownloadDealsBinding extends PlainBinding {

    public ItemRewardsRevampPastDownloadDealsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
