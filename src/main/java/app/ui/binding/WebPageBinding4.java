/*
 * Binds a web page layout to a HeaderLessWebViewViewModel without observing any LiveData: only
 * setViewModel and invalidateAll mark it dirty. executeBindings gives closeButton a listener that
 * calls onRetryClick and sets imageView's drawable from getLayoutResId. That id is read through a
 * plain getter, so a later change inside the model shows only after another setViewModel or
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.binding.adapters.ViewBindingAdapters;
import ui.webview.HeaderLessWebViewViewModel;

public class WebPageBinding4 extends WebContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        // web_view and web_container have no binding expression, so they get fixed slots 3 and 4;
        // slots 0 to 2 come from tags, giving the 5 slots passed to mapBindings.
        sViewIds.put(R.id.web_view, 3);
        sViewIds.put(R.id.web_container, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private ActionClickListener actionListener;
    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1;

    public WebPageBinding4(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }

    private WebPageBinding4(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 0 observable slots, matching onFieldChange, which has only a default case. The base
        // class receives closeButton (slot 1), the container (4), imageView (2) and the WebView
        // (3).
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[2]
                , (WebView) bindings[3]
        );
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No LiveData is ever registered, so every call returns false and never schedules a
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Only variable id 12 is handled; any other id returns false.
        if (12 == variableId) {
            setViewModel((HeaderLessWebViewViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x1; invalidateAll uses 0x2, and both pass the 0x3 mask in executeBindings.
     */
    public void setViewModel(@Nullable final HeaderLessWebViewViewModel newValue) {
        this.viewModel = newValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ActionClickListener actionListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        HeaderLessWebViewViewModel viewModel = this.viewModel;
        // Defaults to 0, so with a null model the resource id passed to setDrawableResource is 0.
        int vmLayoutResIdViewModelLayoutResId = 0;


        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                final HeaderLessWebViewViewModel viewModelCreateActionListenerAndSetAutoActionClickListener = viewModel;
                vmLayoutResIdViewModelLayoutResId = viewModelCreateActionListenerAndSetAutoActionClickListener.getLayoutResId();
                if (this.actionListener == null) {
                    this.actionListener = new ActionClickListener();
                }
                actionListener = this.actionListener.withModel(viewModelCreateActionListenerAndSetAutoActionClickListener);
            }
            else {
                actionListener = null;
            }

        }
        else {
            actionListener = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setViewModel(null) leaves dirtyFlags at 0x1, so closeButton's listener is
            // cleared and imageView gets id 0.
            this.closeButton.setOnClickListener(actionListener);
            ViewBindingAdapters.setDrawableResource(this.imageView, vmLayoutResIdViewModelLayoutResId);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, replacing any pending bit, and requests the rebind that fills both
            // views.
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Listener
    public static class ActionClickListener implements View.OnClickListener {

        private HeaderLessWebViewViewModel viewModel;

        /**
         * Stores the model and returns null when there is none, so no listener with a null model
         * is bound to closeButton.
         */
        public ActionClickListener withModel(final HeaderLessWebViewViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to onRetryClick on the model stored by the last withModel
            // call.
            this.viewModel.onRetryClick(view);
        }
    }
}
