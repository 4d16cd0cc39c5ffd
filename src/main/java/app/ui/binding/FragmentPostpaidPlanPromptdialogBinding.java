/*
 * Binds a layout that has no bound variables or observed values: the base class gets zero LiveData
 * slots, and bindRoot is handed the inflated root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_postpaid_plan_promptdialog; nothing reads its views.
 */
public class FragmentPostpaidPlanPromptdialogBinding extends PlainBinding {

    public FragmentPostpaidPlanPromptdialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
