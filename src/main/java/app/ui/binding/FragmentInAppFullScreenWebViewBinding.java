/*
 * Holds the tagged views of a full-screen web page layout for the fragment to use, with no data
 * bound. It observes no LiveData and accepts no variables, so a rebind only clears its dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_in_app_full_screen_web_view: maps its tagged views into the fields of ToolbarBinding.
 */
public class FragmentInAppFullScreenWebViewBinding extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 marks a full rebind
    private long mDirtyFlags = -1L;

    public FragmentInAppFullScreenWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size: the root at index 0 plus the seven views passed to the
        // base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentInAppFullScreenWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData slots are reserved, since nothing here is observed.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (WebView) bindings[6]
            , (RelativeLayout) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.closeButton.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.webView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings clears it.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; clearing the flag is all that ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
