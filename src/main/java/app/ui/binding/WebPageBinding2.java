/*
 * Each observed value and the model own a bit in dirtyFlags. onFieldChange, setModel and
 * invalidateAll set bits and request a rebind, and executeBindings reads and clears them and
 * refreshes only the views fed by changed inputs. The back and refresh buttons use fixed
 * ClickListener instances that call onClick with a source id and are set only on a full rebind.
 * The share button gets a WebViewClickListener bound to the current model. The step index decides
 * between progress bar and web view, and the back and forward values pick enabled or disabled
 * icons.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.viewmodel.web.WebViewViewModel;
import app.resources2.AppDrawables;
import app.resources2.ResourceIds;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import compat.ContextIcons;
import callback.ClickListener;

/**
 * Binds the web page layout to a WebViewViewModel: three observables drive the progress, back and
 * forward state, and clicks on the back and refresh buttons come back through onClick.
 */
public class WebPageBinding2 extends WebBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings gets null and fills a 7-slot array, with the constraint
     * layout found by id in slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Created once in the constructor; they route through onClick, which reads the current model
     * at click time, so they need no rebinding when the model changes.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Slot 5 is not passed to the superclass and is kept here; its visibility follows the step
     * index.
     */
    private final ProgressBar progressBar;
    /**
     * Created on the first pass that has a model and rebound to each later model.
     */
    private WebPageBinding2.WebViewClickListener clickHandler;
    // Bits 1, 2 and 4 mark the observed fields, 8 the view model and 16 a full rebind.
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.webPageConstraintLayout, 6);
    }

    public WebPageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private WebPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local observable field count, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (ImageButton) bindings[2], (ImageButton) bindings[3], (ImageButton) bindings[1], (RelativeLayout) bindings[0], (WebView) bindings[4], (ConstraintLayout) bindings[6]);
        // Clears the tags mapBindings used to find these views.
        this.backButton.setTag((Object) null);
        this.refreshButton.setTag((Object) null);
        this.shareButton.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag((Object) null);
        this.webView.setTag((Object) null);
        setRootTag(root);
        // Source id 2 routes to goForward and 1 to goBack in onClick; the ids must stay in
        // step with that method.
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        // Replaces the initial all-ones dirtyFlags with bit 16, which every mask in
        // executeBindings includes, so the first pass binds everything.
        this.invalidateAll();
    }

    /**
     * Local field 1 (canGoBack): only indx 0 marks bit 2 and returns true so a rebind follows.
     */
    private boolean onChangeSecondObservable(MutableLiveData ob, int indx) {
        if (indx != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Local field 2 (canGoForward) marks bit 4.
     */
    private boolean onChangeThirdObservable(MutableLiveData ob, int indx) {
        if (indx != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        }
    }

    /**
     * Local field 0 (step index) marks bit 1.
     */
    private boolean onChangeFirstObservable(MutableLiveData ob, int indx) {
        if (indx != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ob, int indx) {
        switch (localFieldId) {
            case 0:
                return this.onChangeFirstObservable((MutableLiveData) ob, indx);
            case 1:
                return this.onChangeSecondObservable((MutableLiveData) ob, indx);
            case 2:
                return this.onChangeThirdObservable((MutableLiveData) ob, indx);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            this.setModel((WebViewViewModel) variable);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setModel(WebViewViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 8L;
        }

        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        WebViewViewModel viewModel = this.model;
        if (sourceId != 1) {
            if (sourceId == 2) {
                if (viewModel != null) {
                    viewModel.goForward(this.webView);
                }
            }
        } else {
            if (viewModel != null) {
                viewModel.goBack(this.webView);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes during the pass set bits for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        WebViewViewModel viewModel = this.model;
        int shouldShowLoad = 0;
        Drawable backIconObservable = null;
        Drawable forwardIconObservable = null;
        WebViewClient webClient = null;
        WebPageBinding2.WebViewClickListener clickListener = null;
        String webUrl = null;
        WebChromeClient chromeClient = null;
        if ((31L & dirtyFlags) != 0L) {
            LiveData loadObservable;
            boolean canGoBack;
            long ldTo;
            long ldFrom;
            if ((dirtyFlags & 25L) != 0L) {
                loadObservable = null;
                if (viewModel != null) {
                    loadObservable = viewModel.getStepIndex();
                }

                // Points observer slot 0 at the step-index LiveData; a null model passes null and
                // drops the old observer.
                this.updateLiveDataRegistration(0, loadObservable);
                // A null observable or null value gives 0.
                shouldShowLoad = ViewDataBinding.safeUnbox(loadObservable != null ? (Integer) loadObservable.getValue() : null);
            }

            if ((dirtyFlags & 26L) != 0L) {
                loadObservable = null;
                if (viewModel != null) {
                    loadObservable = viewModel.getCanGoBack();
                }

                this.updateLiveDataRegistration(1, loadObservable);
                canGoBack = ViewDataBinding.safeUnbox(loadObservable != null ? (Boolean) loadObservable.getValue() : null);
                ldTo = dirtyFlags;
                if ((dirtyFlags & 26L) != 0L) {
                    if (canGoBack) {
                        ldFrom = ldTo | 64L;
                    } else {
                        ldFrom = ldTo | 32L;
                    }

                    dirtyFlags = ldFrom;
                }

                // Example: canGoBack true picks backEnabled, while false or a null value picks
                // backDisabled.
                if (canGoBack) {
                    backIconObservable = ContextIcons.getDrawable(this.backButton.getContext(), AppDrawables.backEnabled);
                } else {
                    backIconObservable = ContextIcons.getDrawable(this.backButton.getContext(), AppDrawables.backDisabled);
                }
            }

            if ((dirtyFlags & 28L) != 0L) {
                loadObservable = null;
                if (viewModel != null) {
                    loadObservable = viewModel.getCanGoForward();
                }

                this.updateLiveDataRegistration(2, loadObservable);
                // canGoBack is reused here to hold the forward value, and the resulting icon goes
                // onto refreshButton.
                canGoBack = ViewDataBinding.safeUnbox(loadObservable != null ? (Boolean) loadObservable.getValue() : null);
                ldTo = dirtyFlags;
                if ((dirtyFlags & 28L) != 0L) {
                    if (canGoBack) {
                        ldFrom = ldTo | 256L;
                    } else {
                        ldFrom = ldTo | 128L;
                    }

                    dirtyFlags = ldFrom;
                }

                Context forwardContext = this.refreshButton.getContext();
                int forwardIconRes = canGoBack ? AppDrawables.forwardEnabled : AppDrawables.forwardDisabled;
                forwardIconObservable = ContextIcons.getDrawable(forwardContext, forwardIconRes);
            }

            // With a null model, clickListener, URL and both clients stay null, and the block
            // below still pushes those nulls to the views.
            if ((dirtyFlags & 24L) != 0L && viewModel != null) {
                WebPageBinding2.WebViewClickListener lockObservable = this.clickHandler;
                if (lockObservable == null) {
                    lockObservable = new WebPageBinding2.WebViewClickListener();
                    this.clickHandler = lockObservable;
                }

                clickListener = lockObservable.bindViewModel(viewModel);
                webUrl = viewModel.getCurrentUrl();
                webClient = viewModel.createWebViewClient();
                chromeClient = viewModel.createChromeClient();
            }
        }

        if ((dirtyFlags & 16L) != 0L) {
            // Runs only on a full rebind, since these listeners never change after the
            // constructor.
            this.backButton.setOnClickListener(this.firstClickListener);
            this.refreshButton.setOnClickListener(this.secondClickListener);
        }

        if ((dirtyFlags & 26L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.backButton, backIconObservable);
        }

        if ((dirtyFlags & 28L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.refreshButton, forwardIconObservable);
        }

        if ((dirtyFlags & 24L) != 0L) {
            this.shareButton.setOnClickListener(clickListener);
            // URL, chrome client and web view client are applied together whenever the model
            // changes or on a full rebind.
            ViewBindingAdapters.loadUrl(this.webView, webUrl);
            ViewBindingAdapters.setChromeClient(this.webView, chromeClient);
            ViewBindingAdapters.configureWebView(this.webView, webClient);
        }

        if ((dirtyFlags & 25L) != 0L) {
            // Both views read the same step index through different adapters.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, shouldShowLoad);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.webView, shouldShowLoad);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, only this binding's own bits count.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    /**
     * Share button handler, which passes the clicked view to the model's onCloseClicked.
     */
    public static class WebViewClickListener implements View.OnClickListener {
        private WebViewViewModel viewModel;

        public WebPageBinding2.WebViewClickListener bindViewModel(WebViewViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model; executeBindings calls this only with a non-null one.
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onCloseClicked(arg0);
        }
    }
}
