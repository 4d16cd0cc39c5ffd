/*
 * Wires a web page's controls to a PayWebViewModel held in the inherited webPresenter field. In
 * dirtyFlags, bits 0x1 and 0x2 come from the can-go-back and can-go-forward LiveData in slots 0
 * and 1, 0x4 from setPresenter and 0x8 from invalidateAll. executeBindings snapshots and clears
 * these bits, picks an enabled or disabled drawable for each arrow, and rebinds the reload
 * listener when the presenter changes. The arrow buttons carry fixed ClickListener instances whose
 * ids reach onClick, which moves the webView back or forward.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListener;

/**
 * Binding for the web reader controls: back and forward icons follow the view model's navigation
 * LiveData, and clicks go through ClickListener ids into onClick.
 */
public class ReaderControlsBinding extends WebPageBinding3 implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps resource ids to bindings indices for views located by id instead of by tag: controls
     * layout at 4, divider at 5, web view at 6.
     */
    private static final SparseIntArray sViews;

    static {
        sViews = new SparseIntArray();
        sViews.put(app.resources2.ResourceIds.controlsLayout, 4);
        sViews.put(app.resources2.ResourceIds.divider, 5);
        sViews.put(app.resources2.ResourceIds.webView, 6);
    }

    /**
     * bindings index 0; only its tag is touched here.
     */
    private final RelativeLayout rootLayout;

    /**
     * Sends id 1 to onClick, which goes back in the web view; attached to backButton.
     */
    private final android.view.View.OnClickListener playListener;

    /**
     * Sends id 2, which goes forward; attached to forwardButton.
     */
    private final android.view.View.OnClickListener stopListener;

    /**
     * Cached listener for the reload button, rebound to each new presenter.
     */
    private ActionClickListener secondActionListener;

    /**
     * Guarded by synchronized(this); the constructor's invalidateAll sets it to 0x8.
     */
    private long dirtyFlags = -1L;

    public ReaderControlsBinding(
        DataBindingComponent bindingComponent,
        View root) {
        // Seven views in all, at indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViews));
    }

    private ReaderControlsBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // 2 local observable slots, matching onFieldChange cases 0 and 1; the buttons, divider,
        // web view and controls layout are handed to the parent constructor.
        super(bindingComponent, root, 2, (android.widget.ImageButton) bindings[2], (android.widget.ImageButton) bindings[3], (android.widget.ImageButton) bindings[1], (android.view.View) bindings[5], (android.webkit.WebView) bindings[6], (android.widget.RelativeLayout) bindings[4]);

        // Clears the binding tag mapBindings used to locate each of these views.
        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        this.reloadButton.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root view.
        setRootTag(root);

        // The ids 1 and 2 must match the cases in onClick. These listeners are
        // created once, so the handlers are read at click time and follow a later setPresenter.
        this.playListener = new ClickListener(this, 1);
        this.stopListener = new ClickListener(this, 2);

        // Runs the first pass with every group dirty, which also attaches the two fixed listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in 0xd, 0xe and 0xc, and is the only bit that passes the plain 0x8 test, so
            // only a full invalidate reattaches the arrow listeners.
            dirtyFlags = 0x8L;
        }

        requestRebind();
    }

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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is can-go-back and slot 1 can-go-forward; other slots are ignored.
        switch (localFieldId) {
            case 0:
                return onObservableChangedOne((MutableLiveData) object, fieldId);
            case 1:
                return onObservableChangedTwo((MutableLiveData) object, fieldId);
        }

        return false;
    }

    private boolean onObservableChangedOne(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 matches mask 0xd, refreshing the back icon only.
                dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onObservableChangedTwo(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 matches mask 0xe, refreshing the forward icon only.
                dirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean observableCanGoBackGetValue = false;
        boolean observableCanGoForwardGetValue = false;
        // Snapshot and clear under the lock so emissions during the writes are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // When null, both booleans unbox to false, so both arrows show their disabled drawables,
        // and reload gets a null listener.
        app.payment.PayWebViewModel presenter = this.webPresenter;

        LiveData observableCanGoBack = null;

        LiveData observableCanGoForward = null;

        ActionClickListener secondActionListener = null;

        android.graphics.drawable.Drawable controlsViewModelCanGoForwardControlsViewModelCanGoForwardDrawableControlsViewModelCanGoForwardDrawable = null;

        android.graphics.drawable.Drawable controlsViewModelCanGoBackControlsViewModelCanGoBackDrawableControlsViewModelCanGoBackDrawable = null;

        android.view.View.OnClickListener presenterOnBackClickAndroidVView = null;

        // Example: canGoBack emits true, giving flags 0x1; 0xd matches, the value unboxes to true
        // and backEnabled is loaded, while 0xe, 0xc and 0x8 give zero, so the forward icon and all
        // listeners stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                observableCanGoBack = presenter != null
                    ? presenter.getCanGoBackLiveData()
                    : null;
                // Moves the slot-0 observer to the current LiveData, or drops it when there is no
                // presenter.
                updateLiveDataRegistration(0, observableCanGoBack);

                // safeUnbox maps a missing LiveData or null value to false.
                observableCanGoBackGetValue = ViewDataBinding.safeUnbox(
                    observableCanGoBack != null
                        ? (Boolean) observableCanGoBack.getValue()
                        : null);

                if ((dirtyFlags & 0xdL) != 0) {
                    if (observableCanGoBackGetValue) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // The drawable is resolved through the back button's own context.
                controlsViewModelCanGoBackControlsViewModelCanGoBackDrawableControlsViewModelCanGoBackDrawable = compat.ContextIcons.getDrawable(this.backButton.getContext(),
                    observableCanGoBackGetValue
                        ? app.resources2.AppDrawables.backEnabled
                        : app.resources2.AppDrawables.backDisabled);
            }

            if ((dirtyFlags & 0xeL) != 0) {

                observableCanGoForward = presenter != null
                    ? presenter.getCanGoForwardLiveData()
                    : null;
                updateLiveDataRegistration(1, observableCanGoForward);

                observableCanGoForwardGetValue = ViewDataBinding.safeUnbox(
                    observableCanGoForward != null
                        ? (Boolean) observableCanGoForward.getValue()
                        : null);

                if ((dirtyFlags & 0xeL) != 0) {
                    if (observableCanGoForwardGetValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                controlsViewModelCanGoForwardControlsViewModelCanGoForwardDrawableControlsViewModelCanGoForwardDrawable = compat.ContextIcons.getDrawable(this.forwardButton.getContext(),
                    observableCanGoForwardGetValue
                        ? app.resources2.AppDrawables.forwardEnabled
                        : app.resources2.AppDrawables.forwardDisabled);
            }
            // The reload listener depends only on the presenter (0x4) or a full invalidate (0x8).
            if ((dirtyFlags & 0xcL) != 0) {

                if (presenter != null) {
                    secondActionListener = this.secondActionListener;
                    if (secondActionListener == null) {
                        secondActionListener = new ActionClickListener();
                        this.secondActionListener = secondActionListener;
                    }
                    presenterOnBackClickAndroidVView = secondActionListener.bind(presenter);
                }
            }
        }
        // The ClickListener instances never change, so attaching them on a full invalidate is
        // enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(this.playListener);
            this.forwardButton.setOnClickListener(this.stopListener);
        }
        // The write masks equal the read masks above, so each icon is set only in a pass that
        // computed it.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backButton, controlsViewModelCanGoBackControlsViewModelCanGoBackDrawableControlsViewModelCanGoBackDrawable);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.forwardButton, controlsViewModelCanGoForwardControlsViewModelCanGoForwardDrawableControlsViewModelCanGoForwardDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Receives null when no presenter is set, removing the reload handler.
            this.reloadButton.setOnClickListener(presenterOnBackClickAndroidVView);
        }

    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        switch (sourceId) {
            case 1: {
                app.payment.PayWebViewModel presenter = this.webPresenter;
                if (presenter != null) {
                    presenter.goBackIfPossible(this.webView);
                }
                break;
            }
            case 2: {
                app.payment.PayWebViewModel presenter = this.webPresenter;
                if (presenter != null) {
                    presenter.goForwardIfPossible(this.webView);
                }
                break;
            }
        }
    }

    /**
     * Forwards reload-button clicks to onBackClick of the bound presenter; bind returns null for a
     * null presenter.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener {

        private app.payment.PayWebViewModel value;

        public ActionClickListener bind(app.payment.PayWebViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Attached only after a bind with a non-null presenter, so value is set whenever a
            // click arrives.
            this.value.onBackClick(view);
        }
    }

    /**
     * Bit 0x4 is in masks 0xd, 0xe and 0xc but fails the 0x8 test, so the arrow icons and reload
     * listener refresh while the fixed arrow listeners stay attached.
     */
    public void setPresenter(app.payment.PayWebViewModel presenter) {
        this.webPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 12 is the binding variable id of the presenter
        if (12 == variableId) {
            setPresenter((app.payment.PayWebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
