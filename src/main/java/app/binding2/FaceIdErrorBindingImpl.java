/*
 * Binds the error layout to an ErrorViewModel, whose error LiveData supplies a title, message,
 * icon, retry flag and video-guide flag. executeBindings turns these into texts, an icon, the
 * action button's label and the guide card's visibility. Dirty bits are 0x1 for the header slot,
 * 0x2 for the error LiveData, 0x8 for the view model and 0x10 for a full invalidate. The included
 * header binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this binding. Two click listeners route through onClick to onActionClicked and
 * onCloseClicked.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.albelio.maxis.faceid.models.FaceIDError;

import app.faceid.viewmodel.ErrorViewModel;
import callback.ClickListener;
import core.BR;
import app.LayoutIds;
import app.StringIds;
import app.viewmodel4.UiState;
import face.detection.BindingAdapters;

public class FaceIdErrorBindingImpl extends FaceIdErrorBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; the root in slot 0 includes layout_header, whose binding is placed in
        // slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_header"},new int[]{9},new int[]{LayoutIds.layout_header});
        // Null because no view is looked up by its id alone.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Views bound only here and not exposed by the superclass: cardView gets its visibility and
     * titleView3 its text.
     */
    private final CardView cardView;
    private final TextView titleView3;
    // listeners
    private final View.OnClickListener closeListener;
    /**
     * Source id 2 marks the action button and id 1 the close icon; onClick tells them apart by
     * that id.
     */
    private final View.OnClickListener retryListener;

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FaceIdErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    private FaceIdErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for the header and 1 for the error LiveData, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[8]
            , (ImageView) bindings[7]
            , (HeaderBinding) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        // Makes the header a child binding, so its rebinds run through this binding's pass.
        setContainedBinding(this.headerBinding);
        this.logoView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[4];
        this.cardView.setTag(null);
        this.titleView3 = (TextView) bindings[6];
        this.titleView3.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        // listeners
        closeListener = new ClickListener(this, 1);
        retryListener = new ClickListener(this, 2);
        // Runs after both listeners exist, so the first pass can attach them under the 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in both section masks, 0x1a and 0x10, and the header is invalidated
                // as well, so both bind fully on the next pass.
                mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending work for this binding.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the header observes its LiveData with the same lifecycle owner.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setUiState((UiState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUiState(@Nullable UiState UiState) {
        // Only stores the value: no dirty bit or rebind follows, and executeBindings does not read
        // uiState.
        this.uiState = UiState;
    }
    @Override
    public void setViewModel(@Nullable ErrorViewModel ViewModel) {
        this.viewModel = ViewModel;
        // 0x8 falls in mask 0x1a, so a new view model re-reads its error LiveData and re-registers
        // slot 1.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((HeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelError((MutableLiveData<FaceIDError>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(HeaderBinding ErrorLayout, int fieldId) {
        // 0x1 is in neither 0x1a nor 0x10, so a header change re-runs none of this binding's
        // sections; the header still binds itself through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(MutableLiveData<FaceIDError> ViewModelError, int fieldId) {
        // Only a whole-object change (BR._all) marks the error slot dirty and asks the base class
        // for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A null view model drops either click. The action button always calls onActionClicked,
        // whether its label reads retry or close.
        switch(sourceId) {
            case(2) : {
                // localize variables for thread safety
                ErrorViewModel viewModel = this.viewModel;


                if (viewModel != null) {
                    viewModel.onActionClicked();
                }
                break;
            }
            case(1) : {
                // localize variables for thread safety
                ErrorViewModel viewModel = this.viewModel;


                if (viewModel != null) {
                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        ErrorViewModel viewModel = this.viewModel;
        // 0x1a covers invalidate, the view model and the error LiveData.
        long errorDirty = dirtyFlags & 0x1aL;
        FaceIDError viewModelErrorGetValue = null;
        String actionButtonText = null;
        int errorIcon = 0;
        int errorTitle;
        int errorMessage;
        int cardViewVisibility;

        if (errorDirty != 0L) {
            // read viewModel.getError()
            LiveData<FaceIDError> viewModelError;
            if (viewModel != null) {
                viewModelError = viewModel.getError();
            } else {
                viewModelError = null;
            }
            // Observes the current error LiveData in slot 1, or stops observing when it is null,
            // so value changes come back through onFieldChange.
            updateLiveDataRegistration(1, viewModelError);
            if (viewModelError != null) {
                viewModelErrorGetValue = viewModelError.getValue();
            }
            boolean canRetry;
            int icon;
            boolean showVideoGuide;
            // A null error yields zeros and false: close label, icon id 0, guide card GONE and
            // both texts cleared.
            if (viewModelErrorGetValue != null) {
                errorMessage = viewModelErrorGetValue.getErrorMessage();
                canRetry = viewModelErrorGetValue.getCanRetry();
                errorTitle = viewModelErrorGetValue.getErrorTitle();
                icon = viewModelErrorGetValue.getIcon();
                showVideoGuide = viewModelErrorGetValue.getShowVideoGuide();
            } else {
                errorMessage = 0;
                showVideoGuide = false;
                canRetry = false;
                errorTitle = 0;
                icon = 0;
            }
            if (errorDirty != 0L) {
                dirtyFlags |= canRetry ? 256L : 128L;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                dirtyFlags |= showVideoGuide ? 64L : 32L;
            }
            // canRetry chooses the label only; the click handler stays the same.
            actionButtonText = this.actionButton.getResources().getString(canRetry ? StringIds.retry : StringIds.close);
            cardViewVisibility = showVideoGuide ? View.VISIBLE : View.GONE;
            errorIcon = icon;
        } else {
            cardViewVisibility = 0;
            errorMessage = 0;
            errorTitle = 0;
        }
        // Done only on a full invalidate: attaching both listeners and setting the fixed
        // video-guide title and hint, which no variable changes.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.actionButton.setOnClickListener(retryListener);
            this.icon.setOnClickListener(closeListener);
            TextView guideTitleView = this.titleView3;
            BindingAdapters.bindText(guideTitleView, guideTitleView.getResources().getString(StringIds.video_guide_title));
            TextView guideHintView = this.hintView;
            BindingAdapters.bindText(guideHintView, guideHintView.getResources().getString(StringIds.video_guide_hint));
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            BindingAdapters.bindButtonText(this.actionButton, actionButtonText);
            BindingAdapters.bindImageResource(this.logoView, errorIcon);
            this.cardView.setVisibility(cardViewVisibility);
            // A 0 id clears the text, because calling setText with resource 0 would fail to
            // resolve a string.
            if (errorMessage != 0) {
                this.titleView.setText(errorMessage);
            } else {
                this.titleView.setText(null);
            }
            if (errorTitle != 0) {
                this.subtitleView.setText(errorTitle);
            } else {
                this.subtitleView.setText(null);
            }
        }
        // Runs the header's pending bindings after this binding's own, on every pass.
        executeBindingsOn(this.headerBinding);
    }

}
