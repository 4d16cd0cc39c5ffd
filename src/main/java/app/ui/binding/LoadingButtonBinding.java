/*
 * Drives a loading row with a label, a primary button, a progress bar and a secondary button from
 * a loading model's visible, title and progress LiveData. A LiveData change or a new model ORs a
 * flag into mDirtyFlags (1 visible, 2 title, 4 progress, 8 model, 16 full rebind) and requests a
 * rebind. executeBindings snapshots and clears the flags, re-reads only the affected LiveData and
 * updates the matching views. One progress value feeds both the primary button and the bar, the
 * visible value sets whether the primary button is active, and the click listeners send the
 * primary button to onCancelClick and the secondary to onRetryClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import lorvizo.LoadingModel;

public class LoadingButtonBinding extends TextPairBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Both listeners are created once and rebound to each new model.
     */
    private RetryClickListener firstListener;
    private long mDirtyFlags;
    private CancelClickListener secondListener;
    private final Button secondaryButton;
    private final ProgressBar progressBar;
    private final Button primaryButton;
    private final LinearLayout rootLayout;

    public LoadingButtonBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 root, 1 label, 2 primary button, 3 progress bar, 4 secondary button, 5
        // description text found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    private LoadingButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Three local fields: slot 0 visible, slot 1 title, slot 2 progress, as dispatched by
        // onFieldChange.
        super(bindingComponent, view, 3, (TextView) objArr[1], (TextView) objArr[5]);
        mDirtyFlags = -1;
        rootLayout = (LinearLayout) objArr[0];
        rootLayout.setTag(null);
        primaryButton = (Button) objArr[2];
        primaryButton.setTag(null);
        progressBar = (ProgressBar) objArr[3];
        progressBar.setTag(null);
        secondaryButton = (Button) objArr[4];
        secondaryButton.setTag(null);
        firstLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((LoadingModel) variable);
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(MutableLiveData liveData, int fieldId) {
        // Only fieldId 0 sets the flag and reports a change; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoadingModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the updateLiveDataRegistration slots in executeBindings: 0 visible, 1
        // title, 2 progress.
        switch (localFieldId) {
            case 0:
                return onVisibleChanged((MutableLiveData) object, fieldId);
            case 1:
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 2:
                return onProgressChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        LiveData progressLiveData;
        LiveData titleLiveData;
        LiveData visibleLiveData;
        Integer progressViewmodel = null;

        Boolean valueViewmodel = null;

        boolean viewmodelIsShow = false;

        int progress = 0;

        String resultObj = null;

        RetryClickListener retryClickListener = null;

        CancelClickListener cancelClickListenerInstance = null;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingModel viewModel = this.viewModel;
        long dirtyFlags;
        dirtyFlags = flags & 31;
        if (dirtyFlags != 0) {
            // The raw flags give the same result as dirtyFlags here, because 24 lies within 31;
            // either the model flag or the full flag rebinds the listeners, and with a null model
            // both listener locals stay null.
            if ((flags & 24) != 0 && viewModel != null) {

                if (this.firstListener == null) {
                    this.firstListener = new RetryClickListener();
                }
                retryClickListener = this.firstListener.bind(viewModel);

                if (this.secondListener == null) {
                    this.secondListener = new CancelClickListener();
                }
                cancelClickListenerInstance = this.secondListener.bind(viewModel);
            }

            // Mask 25 (1+8+16): visible change, new model or full rebind.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    visibleLiveData = viewModel.getVisible();
                } else {
                    visibleLiveData = null;
                }
                updateLiveDataRegistration(0, visibleLiveData);
                if (visibleLiveData != null) {
                    valueViewmodel = (Boolean) visibleLiveData.getValue();
                }
                // A missing model or value unboxes to false, so the primary button is set
                // inactive.
                viewmodelIsShow = ViewDataBinding.safeUnbox(valueViewmodel);
            }

            // Mask 26 (2+8+16): title change, new model or full rebind.
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    titleLiveData = viewModel.getTitle();
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(1, titleLiveData);
                if (titleLiveData != null) {
                    resultObj = (String) titleLiveData.getValue();
                }
            }

            // Mask 28 (4+8+16); a null progress value unboxes to 0.
            if ((dirtyFlags & 28) != 0) {
                if (viewModel != null) {
                    progressLiveData = viewModel.getProgress();
                } else {
                    progressLiveData = null;
                }
                updateLiveDataRegistration(2, progressLiveData);
                if (progressLiveData != null) {
                    progressViewmodel = (Integer) progressLiveData.getValue();
                }
                progress = ViewDataBinding.safeUnbox(progressViewmodel);
            } else {
                // This value is only applied below under the same mask 28, so it never reaches the
                // views.
                progress = 0;
            }
        }

        if ((dirtyFlags & 28) != 0) {
            // Example: progress changes to 40, so flags are 4; 4 & 28 = 4 sends 40 to both the
            // button and the bar, while 4 & 25 and 4 & 26 are 0, leaving the active state and the
            // label untouched.
            ViewBindingAdapters.setButtonProgress(this.primaryButton, progress);
            ViewBindingAdapters.setProgressBarProgress(this.progressBar, progress);
        }

        if ((dirtyFlags & 24) != 0) {
            // The primary button gets the cancel listener and the secondary button the retry
            // listener; null locals are passed on as they are.
            ViewBindingAdapters.setClickListener(this.primaryButton, cancelClickListenerInstance);
            ViewBindingAdapters.setClickListener(this.secondaryButton, retryClickListener);
        }

        if ((dirtyFlags & 25) != 0) {
            ViewBindingAdapters.setButtonActive(this.primaryButton, viewmodelIsShow);
        }

        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, resultObj);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 16 alone matches every mask in executeBindings.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The description view carries no binding tag, so its id puts it in slot 5, from which the
        // constructor passes it to the superclass.
        viewsWithIds.put(ResourceIds.description_text, 5);
    }

    /**
     * Secondary-button listener that calls the model's onRetryClick; bind returns null for a null
     * model.
     */
    public static class RetryClickListener implements View.OnClickListener {

        private LoadingModel model;

        public RetryClickListener bind(LoadingModel model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.model.onRetryClick(view);
        }
    }

    /**
     * Primary-button listener that calls the model's onCancelClick; bind returns null for a null
     * model.
     */
    public static class CancelClickListener implements View.OnClickListener {

        private LoadingModel model;

        public CancelClickListener bind(LoadingModel model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.model.onCancelClick(view);
        }
    }
}
