/*
 * Binds the error screen to an ErrorViewModel. It observes the view model's FaceIDError LiveData,
 * fills in the title, message, icon, retry or close button and video-guide card from it, and
 * forwards primary button and action icon clicks to the view model. setPresenter, the LiveData
 * observer and invalidateAll set bits in dirtyFlags under the lock. executeBindings takes a
 * snapshot of the word, clears it and updates only what those bits cover. Bit 0x1 is the error
 * LiveData, 0x4 the presenter and 0x8 a full refresh.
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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import face.detection.BindingAdapters;
import callback.ClickListener;
import faceid.BR;
import app.StringIds;
import app.viewmodel4.UiState;
import app.ViewIds;
import app.faceid.viewmodel.ErrorViewModel;

import com.albelio.maxis.faceid.models.FaceIDError;

public class FaceIdErrorBinding2 extends ErrorBindingBase implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Source id 2, attached to primaryButton; a click calls onPrimaryButtonClick.
     */
    @Nullable
    private final View.OnClickListener primaryClickListener;
    /**
     * Source id 1, attached to actionIcon; a click calls onActionIconClick.
     */
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll assigns 8.
     */
    private long dirtyFlags = -1L;
    /**
     * Slot 6; its styled text is set once per full refresh.
     */
    @NonNull
    private final TextView helpText;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // contentLayout is found by id into slot 9 and becomes the base's rootLayout; the other
        // slots are found through binding tags.
        sViewsWithIds.put(ViewIds.contentLayout, 9);
    }

    /**
     * Outermost layout of the screen (slot 0), separate from the base's rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout7;
    /**
     * Card holding the video-guide link (slot 4); it is visible only when the current error asks
     * for the guide.
     */
    private final CardView cardView;

    public FaceIdErrorBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private FaceIdErrorBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observable slot: the error info LiveData, registered as id 0.
        super(bindingComponent, view, 1
                , (ConstraintLayout) bindings[9]
                , (AppCompatButton) bindings[8]
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );

        this.primaryButton.setTag(null);
        this.actionIcon.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.cardView = (CardView) bindings[4];
        this.cardView.setTag(null);
        this.helpText = (TextView) bindings[6];
        this.helpText.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.linkText.setTag(null);

        setRootTag(view);

        this.primaryClickListener = new ClickListener(this, 2);
        this.secondaryClickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    /**
     * Only registration 0 (errorInfo) exists, so any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeErrorInfo((MutableLiveData) object, fieldId);
    }

    private boolean onChangeErrorInfo(MutableLiveData errorInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * BR.uiState is routed to setViewModel and BR.viewModel to setPresenter, matching the base's
     * variable types.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setViewModel((UiState) variable);
        } else if (BR.viewModel == variableId) {
            setPresenter((ErrorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the UiState only; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable UiState viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Bit 0x4 forces the error block to re-read getErrorInfo from the new presenter and move the
     * LiveData observer to it. The notification uses BR.viewModel, the id that setVariable maps to
     * the presenter.
     */
    @Override
    public void setPresenter(@Nullable ErrorViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1L << 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The word is copied and cleared under the lock, so bits that arrive during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // field presenter
        ErrorViewModel presenter = this.presenter;

        // field presenter.getErrorInfo
        FaceIDError faceIDError = null;

        // canRetry ? retry label : close label
        String buttonText = null;

        int errorImageResources = 0;
        int errorTitle;
        int errorDescription;
        int linkSpace;

        // 0xd covers the error LiveData (0x1), the presenter (0x4) or a full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

            // read presenter.getErrorInfo()
            LiveData<FaceIDError> errorInfo = null;
            if (presenter != null) {
                errorInfo = presenter.getErrorInfo();
            }

            updateLiveDataRegistration(0, errorInfo);

            // read presenter.getErrorInfo().getValue()
            if (errorInfo != null) {
                faceIDError = errorInfo.getValue();
            }

            boolean isRetryAllowed;
            boolean isShowingGuide;
            // A missing presenter, LiveData or value falls back to zero resource ids with no retry
            // and no guide. The texts are then cleared, the close label is shown and the guide
            // card is hidden.
            if (faceIDError != null) {
                errorDescription = faceIDError.getErrorMessage();
                errorImageResources = faceIDError.getIconHra();
                isRetryAllowed = faceIDError.getCanRetry();
                errorTitle = faceIDError.getErrorTitle();
                isShowingGuide = faceIDError.getShowVideoGuide();
            } else {
                errorDescription = 0;
                isShowingGuide = false;
                isRetryAllowed = false;
                errorTitle = 0;
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (isRetryAllowed) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (isShowingGuide) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: canRetry true gives the retry label from resources, and false gives the
            // close label.
            if (isRetryAllowed) {
                buttonText = this.primaryButton.getResources().getString(StringIds.retryButton);
            } else {
                buttonText = this.primaryButton.getResources().getString(StringIds.closeButton);
            }

            // the video guide card is only shown when the error offers it
            linkSpace = isShowingGuide ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are never applied, because the views are updated only under the same 0xd
            // check.
            linkSpace = 0;
            errorDescription = 0;
            errorTitle = 0;
        }

        // 0x8 is set only by invalidateAll, so the listeners and the fixed help and link texts are
        // bound once per full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.actionIcon.setOnClickListener(this.secondaryClickListener);

            final TextView view5 = this.helpText;
            String helpText = view5.getResources().getString(StringIds.helpText);
            BindingAdapters.setStyledText(view5, helpText);

            final TextView view6 = this.linkText;
            String linkLabel = view6.getResources().getString(StringIds.linkText);
            BindingAdapters.setStyledText(view6, linkLabel);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setButtonText(this.primaryButton, buttonText);
            BindingAdapters.setImageResource(this.iconView, errorImageResources);
            this.cardView.setVisibility(linkSpace);
            // A resource id of 0 clears the text instead of calling setText(0), which would fail
            // to find a resource.
            if (errorDescription != 0) {
                this.messageText.setText(errorDescription);
            } else {
                this.messageText.setText(null);
            }
            if (errorTitle != 0) {
                this.titleText.setText(errorTitle);
            } else {
                this.titleText.setText(null);
            }
        }
    }

    /**
     * Assigns 8, dropping any pending bits, because 0x8 alone passes both masks checked in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Source 1 is actionIcon and source 2 is primaryButton; with no presenter the click is
     * dropped.
     */
    @Override
    public final void onClick(int element, View variableCallbackResource) {
        switch (element) {
            case 1: {
                ErrorViewModel presenter = this.presenter;
                if (presenter == null)
                    return;

                presenter.onActionIconClick();
                break;
            }
            case 2: {
                ErrorViewModel presenter = this.presenter;
                if (presenter == null)
                    return;

                presenter.onPrimaryButtonClick();
                break;
            }
        }
    }
}
