/*
 * Binds a browser screen layout to a WebViewViewModel and keeps the views in step with it. The
 * constructor sorts the inflated view tree into a 26-slot array, passes most views to
 * CameraScreenBinding, keeps four for itself and schedules a full rebind. Changes to the view
 * model and to five observed LiveData values (can-go-back, loading state, chrome title, step
 * index, can-go-forward) set bits in dirtyFlags under the instance lock. executeBindings takes and
 * clears those bits, recomputes only the values whose bits are set, and pushes them into the
 * views. The back and forward buttons go through ClickListener to onClick, which calls the view
 * model's goBack or goForward on the shared WebView.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import app.resources2.AppDrawables;
import app.resources2.ResourceIds;
import app.binding.adapters.ViewBindingAdapters;
import compat.ContextIcons;
import app.viewmodel.web.WebViewViewModel;

public class BrowserScreenBinding extends CameraScreenBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource id of each view that has an id but no binding expression to its slot in
     * the bindings array, and mapBindings fills slots 8 to 25 from it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        SparseIntArray innerViewsWithIds = sViewsWithIds;
        // Each index here must match the cast the private constructor applies to that slot, so
        // slot 9 has to be a PreviewView and slot 12 a ConstraintLayout. Changing one side alone
        // causes a ClassCastException when the binding is built.
        innerViewsWithIds.put(ResourceIds.previewContainer, 8);
        innerViewsWithIds.put(ResourceIds.previewView, 9);
        innerViewsWithIds.put(ResourceIds.previewLayout, 10);
        innerViewsWithIds.put(ResourceIds.optionsButton, 11);
        innerViewsWithIds.put(ResourceIds.cameraLayout, 12);
        innerViewsWithIds.put(ResourceIds.hintText, 13);
        innerViewsWithIds.put(ResourceIds.frameImage, 14);
        innerViewsWithIds.put(ResourceIds.extraButton, 15);
        innerViewsWithIds.put(ResourceIds.overlaySeventh, 16);
        innerViewsWithIds.put(ResourceIds.overlayEighth, 17);
        innerViewsWithIds.put(ResourceIds.overlayFirst, 18);
        innerViewsWithIds.put(ResourceIds.overlayFourth, 19);
        innerViewsWithIds.put(ResourceIds.overlaySecond, 20);
        innerViewsWithIds.put(ResourceIds.overlayThird, 21);
        innerViewsWithIds.put(ResourceIds.overlayFifth, 22);
        innerViewsWithIds.put(ResourceIds.overlaySixth, 23);
        innerViewsWithIds.put(ResourceIds.contentLayout, 24);
        innerViewsWithIds.put(ResourceIds.bottomLayout, 25);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Its visibility follows the loading-state value itself, not its inverse.
     */
    @NonNull
    private final TextView firstLabel;
    /**
     * Its text is the chrome title, and its visibility follows the inverse of the loading state.
     */
    @NonNull
    private final TextView captionView;
    /**
     * Its visibility is driven by the step index, in the same pass that sets the WebView's
     * visibility.
     */
    @NonNull
    private final ProgressBar progressBar;
    // variables
    @Nullable
    private BrowserScreenBinding.BrowserClickListener browserListener;
    // listeners
    private final View.OnClickListener nextClickListener;
    /**
     * Attached to closeButton on a full rebind, while nextClickListener goes on flashButton. Both
     * are created once here and reused on every later full rebind.
     */
    private final View.OnClickListener previousClickListener;
    // bits 0x1-0x10: observed LiveData, 0x20: view model, 0x40: rebind everything
    private long dirtyFlags = -1;

    /**
     * mapBindings walks root once and returns 26 slots holding the tagged views and the ones
     * listed in sViewsWithIds. The private constructor then unpacks them by index.
     */
    public BrowserScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private BrowserScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the count of observed-LiveData slots, and it matches the local field
        // ids 0 to 4 that onFieldChange handles.
        super(bindingComponent, root, 5, (ImageButton) bindings[4]
                , (ImageButton) bindings[5], (ImageView) bindings[14],
                (ImageButton) bindings[1], (ConstraintLayout) bindings[12],
                (ImageButton) bindings[11], (ImageButton) bindings[15],
                (FrameLayout) bindings[8], (RelativeLayout) bindings[24], (View) bindings[18],
                (View) bindings[20], (View) bindings[21], (View) bindings[19],
                (View) bindings[22], (View) bindings[23], (View) bindings[16], (View) bindings[17]
                , (TextView) bindings[13], (PreviewView) bindings[9],
                (WebView) bindings[6], (LinearLayout) bindings[25], (RelativeLayout) bindings[10]);

        // Clears the layout tag that mapBindings read to place each bound view in its slot.
        this.closeButton.setTag(null);
        this.flashButton.setTag(null);
        this.switchCameraButton.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        firstLabel = (TextView) bindings[2];
        this.firstLabel.setTag(null);
        captionView = (TextView) bindings[3];
        this.captionView.setTag(null);
        progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        // Associates root with this binding object.
        setRootTag(root);
        // The ids 2 and 1 are the sourceId values handled in onClick: 1 goes back, 2 goes
        // forward.
        nextClickListener = new ClickListener(this, 2);
        previousClickListener = new ClickListener(this, 1);
        // Sets only the full-rebind bit 0x40. Every mask in executeBindings includes it, so the
        // first pass attaches the click listeners and evaluates every expression.
        invalidateAll();

    }

    /**
     * Called when a LiveData registered in slot localFieldId changes. Slot 0 (canGoBack) maps to
     * bit 0x1, slot 1 (loading) to 0x2, slot 2 (title) to 0x4, slot 3 (step index) to 0x8 and slot
     * 4 (canGoForward) to 0x10. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirtyBit0((MutableLiveData) object, fieldId);
            case 1:
                return markDirtyBit1((MutableLiveData) object, fieldId);
            case 2:
                return markDirtyBit2((MutableLiveData) object, fieldId);
            case 3:
                return markDirtyBit3((MutableLiveData) object, fieldId);
            case 4:
                return markDirtyBit4((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each markDirtyBit method ORs in only its own bit, so earlier pending bits survive. Only
     * fieldId 0, a change of the whole value, counts; any other id returns false and schedules
     * nothing.
     */
    private boolean markDirtyBit4(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyBit2(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyBit1(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is canGoBack, whose bit 0x1 feeds the 0x61 mask that picks the closeButton icon.
     */
    private boolean markDirtyBit0(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyBit3(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 12 is consumed. Any other id returns false so the caller knows it was not
     * applied. A non-WebViewViewModel value for id 12 throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((WebViewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is part of every per-value mask in executeBindings. A new view model therefore
     * re-reads all five LiveData, moves the observers to the new instances, and refreshes the URL,
     * clients and close listener.
     */
    @Override
    public void setViewModel(@Nullable WebViewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * sourceId comes from the ClickListener instances built in the constructor. With no view model
     * set, a click does nothing, and ids other than 1 and 2 are ignored.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        if (sourceId == 1) {
            WebViewViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelLocal = viewModel != null;
            if (viewModelLocal) {
                viewModel.goBack(this.webView);
                return;
            }
        } else if (sourceId == 2) {
            WebViewViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelLocal = viewModel != null;
            if (viewModelLocal) {
                viewModel.goForward(this.webView);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them under the same lock means a change that arrives during
        // this pass sets fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable viewModelCloseButtonRunJavaLangObjectViewModelViewJavaLangObjectCloseDarkJavaLangObjectCloseDark = null;
        LiveData viewModelCanGoBack = null;
        String viewModelCurrentUrl = null;
        String viewModelChromeTitle = null;
        WebViewClient viewModelCreateWebViewClient = null;
        boolean value = false;
        BrowserScreenBinding.BrowserClickListener viewModelSwitchCameraButtonAndroidViewViewOnClickListener = null;
        boolean value1 = false;
        LiveData viewModelLoadingState = null;
        LiveData viewModelStepIndex = null;
        WebViewViewModel viewModel = this.viewModel;
        int viewModelStepIndexGetValue = 0;
        boolean viewModelLoadingStateGetValue = false;
        Drawable viewModelFlashButtonRunJavaLangObjectViewModelViewJavaLangObjectFlashDarkJavaLangObjectFlashDark = null;
        android.webkit.WebChromeClient viewModelCreateChromeClient = null;
        boolean value2 = false;
        LiveData viewModelCanGoForward = null;
        // 0x7f covers bits 0x1 through 0x40. When none of them is set, every read below is
        // skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is the canGoBack bit 0x1, the view-model bit 0x20 or the full-rebind bit 0x40.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.getCanGoBack()
                if (viewModel != null) {
                    viewModelCanGoBack = viewModel.getCanGoBack();
                }
                // Moves slot 0's observer to the current LiveData, or drops it when that is null,
                // so later changes reach onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelCanGoBack);
                // read viewModel.canGoBack.getValue(), null counts as false
                value = ViewDataBinding.safeUnbox(viewModelCanGoBack != null ? (Boolean) viewModelCanGoBack.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (value) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                Context closeButtonGetContext;
                int closeButtonIcon;
                // For example, a canGoBack value of true gives closeButton backEnabled, while
                // false, a null value or a missing view model gives backDisabled.
                if (value) {
                    closeButtonGetContext = this.closeButton.getContext();
                    closeButtonIcon = AppDrawables.backEnabled;
                } else {
                    closeButtonGetContext = this.closeButton.getContext();
                    closeButtonIcon = AppDrawables.backDisabled;
                }
                viewModelCloseButtonRunJavaLangObjectViewModelViewJavaLangObjectCloseDarkJavaLangObjectCloseDark = ContextIcons.getDrawable(closeButtonGetContext, closeButtonIcon);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.getLoadingState()
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(1, viewModelLoadingState);
                // A null LiveData or a null value unboxes to false.
                viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
                // value2 is the inverse of loading. For example, loading true gives value2 false,
                // which drives both nav button images and captionView, while firstLabel gets true.
                value2 = ViewDataBinding.safeUnbox(!viewModelLoadingStateGetValue);
            }
            // These come from plain getters, not observed LiveData, so they refresh only when the
            // view model is replaced or everything is rebound.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCurrentUrl()
                    viewModelCurrentUrl = viewModel.getCurrentUrl();
                    // read viewModel::createChromeClient
                    viewModelCreateChromeClient = viewModel.createChromeClient();
                }

                // One BrowserClickListener is reused across passes. With a null view model the
                // local stays null, and the switchCameraButton listener is cleared when the views
                // are updated below.
                if (viewModel != null) {
                    // read viewModel::onCloseClicked
                    viewModelSwitchCameraButtonAndroidViewViewOnClickListener = (browserListener == null ? (browserListener = new BrowserScreenBinding.BrowserClickListener()) : browserListener).setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::createWebViewClient
                    viewModelCreateWebViewClient = viewModel.createWebViewClient();
                }

            }
            // With a null view model or a null title, captionView is set to null text.
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.getChromeTitle()
                LiveData chromeTitle = null;
                if (viewModel != null) {
                    chromeTitle = viewModel.getChromeTitle();
                }
                updateLiveDataRegistration(2, chromeTitle);
                if (chromeTitle != null) {
                    // read viewModel.chromeTitle.getValue()
                    viewModelChromeTitle = (String) chromeTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.getStepIndex()
                if (viewModel != null) {
                    viewModelStepIndex = viewModel.getStepIndex();
                }
                updateLiveDataRegistration(3, viewModelStepIndex);
                // A null step index unboxes to 0.
                viewModelStepIndexGetValue = ViewDataBinding.safeUnbox(viewModelStepIndex != null ? (Integer) viewModelStepIndex.getValue() : null);

            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.getCanGoForward()
                if (viewModel != null) {
                    viewModelCanGoForward = viewModel.getCanGoForward();
                }
                updateLiveDataRegistration(4, viewModelCanGoForward);
                // read viewModel.canGoForward.getValue(), null counts as false
                value1 = ViewDataBinding.safeUnbox(
                        viewModelCanGoForward != null ? (Boolean) viewModelCanGoForward.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (value1) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                Context flashButtonGetContext;
                int flashButtonIcon;
                // For example, canGoForward true puts forwardEnabled on flashButton, while false
                // or null puts forwardDisabled.
                if (value1) {
                    flashButtonGetContext = this.flashButton.getContext();
                    flashButtonIcon = AppDrawables.forwardEnabled;
                } else {
                    flashButtonGetContext = this.flashButton.getContext();
                    flashButtonIcon = AppDrawables.forwardDisabled;
                }
                viewModelFlashButtonRunJavaLangObjectViewModelViewJavaLangObjectFlashDarkJavaLangObjectFlashDark = ContextIcons.getDrawable(flashButtonGetContext, flashButtonIcon);
            }
        }
        // The back and forward listeners do not depend on the view model, so they are attached
        // only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.closeButton.setOnClickListener(this.previousClickListener);
            this.flashButton.setOnClickListener(this.nextClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapters.setImageVisibility(this.closeButton, value2);
            ViewBindingAdapters.setImageVisibility(this.flashButton, value2);
            ViewBindingAdapters.setVisibilityFromBool(this.firstLabel, viewModelLoadingStateGetValue);
            ViewBindingAdapters.setVisibilityFromBool(this.captionView, value2);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.closeButton, viewModelCloseButtonRunJavaLangObjectViewModelViewJavaLangObjectCloseDarkJavaLangObjectCloseDark);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.flashButton, viewModelFlashButtonRunJavaLangObjectViewModelViewJavaLangObjectFlashDarkJavaLangObjectFlashDark);
        }
        // With a null view model, loadUrl and both client setters receive null.
        if ((dirtyFlags & 0x60L) != 0) {
            this.switchCameraButton.setOnClickListener(viewModelSwitchCameraButtonAndroidViewViewOnClickListener);
            ViewBindingAdapters.loadUrl(this.webView, viewModelCurrentUrl);
            ViewBindingAdapters.setChromeClient(this.webView, viewModelCreateChromeClient);
            ViewBindingAdapters.configureWebView(this.webView, viewModelCreateWebViewClient);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.captionView, viewModelChromeTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // progressBar and webView read the same step index, so their visibility changes in the
            // same pass.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, viewModelStepIndexGetValue);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.webView, viewModelStepIndexGetValue);
        }
    }

    /**
     * Stays true while any bit is set, including the initial -1 before the constructor's
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces any pending bits with the full-rebind bit.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Forwards each click to the held view model's onCloseClicked, and executeBindings attaches it
     * to switchCameraButton. setViewModel returns null for a null model, so the caller ends up
     * with no listener.
     */
    public static class BrowserClickListener implements View.OnClickListener {
        private WebViewViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            viewModel.onCloseClicked(arg0);
        }

        public BrowserScreenBinding.BrowserClickListener setViewModel(WebViewViewModel object) {
            this.viewModel = object;
            return ((object == null) ? null : this);
        }
    }
}
