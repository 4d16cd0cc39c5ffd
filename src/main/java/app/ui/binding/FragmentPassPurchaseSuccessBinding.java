/*
 * Shows the outcome of an add-on purchase from an AddOnPurchaseViewModel. setVariable stores the
 * model and forces a rebind, and a change in any of the five observed LiveData values sets the one
 * dirty bit. executeBindings then re-registers all five slots and rewrites every bound view, so no
 * change is handled on its own. A null model clears every observer and leaves the texts null, both
 * visibility flags false and the button without a listener.
 */
package app.ui.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.addon.AddOnPurchaseViewModel;
import app.binding.adapters.ViewBindingAdapters;

/**
 * Binding of fragment_pass_purchase_success: maps its tagged views into the fields of CardLayoutBinding and binds the
 * add-on purchase view model (variable 12) to the title, the progress bar, the thank-you text and its button.
 */
public class FragmentPassPurchaseSuccessBinding extends CardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 marks a rebind
    private long mDirtyFlags = -1L;
    private final TextView thankYouText;
    private final Button dismissButton;

    public FragmentPassPurchaseSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 entries: the root, the seven base-class views and two views kept only here, at
        // indexes 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentPassPurchaseSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 LiveData slots, the ids 0 to 4 used by updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 5
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (CardView) bindings[3]
            , (Guideline) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ProgressBar) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.content.setTag(null);
        this.card.setTag(null);
        this.guideline.setTag(null);
        this.imageView.setTag(null);
        this.footer.setTag(null);
        this.progressBar.setTag(null);
        // These two views have no base-class field, so the casts are stored in this class's own
        // final fields.
        this.thankYouText = (TextView) bindings[8];
        this.thankYouText.setTag(null);
        this.dismissButton = (Button) bindings[9];
        this.dismissButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 12 is accepted; any other id leaves the stored model unchanged.
        if (12 != variableId) {
            return false;
        }
        cardViewModel = (AddOnPurchaseViewModel) variable;
        notifyPropertyChanged(12);
        // A full pass is needed so the old model's observers are replaced and the listener is
        // bound to the new model.
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot counts, but only field id 0 marks it. Setting 0x1 outright is enough, since
        // each pass rebinds everything.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        return true;
    }

    /**
     * The title is the bought pass's title (slot 0); the progress bar shows while loading (slot 1); the thank-you text
     * (slot 2) shows once paid (slot 3), with its button (slot 4), which continues or closes the sheet.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because every view is set on each pass.
            mDirtyFlags = 0L;
        }
        LiveData<SpannableStringBuilder> title = cardViewModel == null ? null : cardViewModel.getProductTitleSpanned();
        LiveData<Boolean> loading = cardViewModel == null ? null : cardViewModel.getLoading();
        // Registering with a null LiveData, as when there is no model, drops the slot's earlier
        // observer.
        updateLiveDataRegistration(0, title);
        LiveData<SpannableStringBuilder> thankYou = cardViewModel == null ? null : cardViewModel.getThankYouMessage();
        LiveData<Boolean> showThankYou = cardViewModel == null ? null : cardViewModel.getShowThankYou();
        LiveData<String> dismiss = cardViewModel == null ? null : cardViewModel.getDismissButtonCta();
        updateLiveDataRegistration(1, loading);
        updateLiveDataRegistration(2, thankYou);
        updateLiveDataRegistration(3, showThankYou);
        updateLiveDataRegistration(4, dismiss);
        titleView.setText(title == null ? null : title.getValue());
        // A null LiveData and a null value both count as false, so the progress bar gets true only
        // when loading is explicitly true.
        ViewBindingAdapters.setVisibilityFromBool(progressBar, loading != null && safeUnbox(loading.getValue()));
        thankYouText.setText(thankYou == null ? null : thankYou.getValue());
        // The same rule applies here: the thank-you text is visible only when showThankYou holds
        // true.
        ViewBindingAdapters.setVisibilityFromBool(thankYouText, showThankYou != null && safeUnbox(showThankYou.getValue()));
        dismissButton.setText(dismiss == null ? null : dismiss.getValue());
        final AddOnPurchaseViewModel viewModel = cardViewModel;
        // The method reference is bound to this pass's model; a later setVariable triggers a
        // rebind that replaces it.
        dismissButton.setOnClickListener(viewModel == null ? null : viewModel::onContinueClicked);
    }
}
