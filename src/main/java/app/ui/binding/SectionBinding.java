/*
 * Abstract binding base that only holds a RewardsPreferencesViewModel in mViewModel for its
 * concrete subclass to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rewards.RewardsPreferencesViewModel;

public abstract class SectionBinding extends ViewDataBinding {

    @Nullable
    protected RewardsPreferencesViewModel mViewModel;

    protected SectionBinding(Object Object0, View View0, int int0) {
        super(Object0, View0, int0);
    }

}
