/*
 * Binds the web screen to a WebViewViewModel. The back button calls the model's goBack on the web
 * view, refresh calls onRetry, and the back button's visibility follows the model's canGoBack
 * LiveData. The listeners are lambdas that read the model at click time, so they are attached once
 * per full rebind. The canGoBack observer, in contrast, is re-registered whenever the model or its
 * value changes. All triggers share one dirty word that executeBindings takes and clears under the
 * binding's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.ViewBindingAdapters;
import app.viewmodel.web.WebViewViewModel;

/**
 * Binding of fragment_deal_locations: maps its tagged views into the fields of WebBinding and holds its variable.
 */
public class WebBindingImpl extends WebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Back steps the page's own history; refresh reloads it.
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    // 0x1 marks the observed LiveData, 0x2 the variable, 0x4 a full rebind
    private long mDirtyFlags = -1L;

    public WebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root, then the back, refresh and share buttons, the toolbar,
        // the web view and the content layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: slot 0, for the canGoBack LiveData.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (RelativeLayout) bindings[4]
            , (WebView) bindings[5]
            , (ConstraintLayout) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.backButton.setTag(null);
        this.refreshButton.setTag(null);
        this.shareButton.setTag(null);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        this.contentLayout.setTag(null);
        // The lambdas read this.model when clicked, not when created, so they need no rebuild when
        // the model changes, and they do nothing while it is null.
        mCallback1 = view -> {
            if (this.model != null) {
                this.model.goBack(this.webView);
            }
        };
        mCallback2 = view -> {
            if (this.model != null) {
                this.model.onRetry();
            }
        };
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone both installs the two click listeners and passes the 0x7 mask for the
            // canGoBack read.
            mDirtyFlags = 0x4L;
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
        if (12 == variableId) {
            setModel((WebViewViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable WebViewViewModel value) {
        this.model = value;
        synchronized (this) {
            // 0x2 re-reads canGoBack from the new model but leaves the click listeners in place,
            // since they look up the model at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit; the variable and a full rebind take the next two.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 1) {
            return false;
        }
        synchronized (this) {
            // Only slot 0 exists, so only bit 0x1 can be set here. For example, canGoBack changing
            // sets 0x1, and the next rebind passes the new value to the back button.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WebViewViewModel model = this.model;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelCanGoBackLiveData = null;
        java.lang.Boolean modelCanGoBack = null;

        // 0x7 means any of the three bits is set. Registering slot 0 each time moves the observer
        // to the current model's LiveData, or drops it when there is no model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.getCanGoBack
                modelCanGoBackLiveData = model.getCanGoBack();
            }
            updateLiveDataRegistration(0, modelCanGoBackLiveData);
            if (modelCanGoBackLiveData != null) {
                modelCanGoBack = modelCanGoBackLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full rebind attaches the listeners, because a model change needs no new ones.
            this.backButton.setOnClickListener(mCallback1);
            this.refreshButton.setOnClickListener(mCallback2);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox maps a null value to false; for example, with no model the back button
            // receives false.
            ViewBindingAdapters.setVisibilityFromBool(this.backButton, safeUnbox(modelCanGoBack));
        }
    }
}
