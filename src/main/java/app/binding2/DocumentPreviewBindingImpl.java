/*
 * Binds the document preview layout to a HeaderViewModel and to the included header binding.
 * Changes set bits in mDirtyFlags under a lock and request a rebind, and executeBindings takes and
 * clears those bits. Only the full-refresh bit 8, set by invalidateAll, touches this layout's own
 * views: it wires the action button's click listener and three content descriptions. The header
 * binding runs its pending work on every pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.LayoutIds;
import app.StringIds;
import app.viewmodel4.UiState;
import app.ViewIds;
import callback.ClickListener;
import face.detection.BindingAdapters;
import app.faceid.viewmodel.HeaderViewModel;

public class DocumentPreviewBindingImpl extends DocumentPreviewBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // There are six view slots in all. Inside the root at slot 0, the layout_header include
        // takes slot 4, and previewImage is found by id into slot 5.
        sIncludes.setIncludes(0, new String[] { "layout_header" }, new int[] { 4 }, new int[] { LayoutIds.layoutHeader });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.previewImage, 5);
    }

    private final View.OnClickListener mCallback1;
    private final ConstraintLayout rootLayout;
    private final AppCompatButton actionButton;
    private long mDirtyFlags;

    public DocumentPreviewBindingImpl(DataBindingComponent e, View view) {
        this(e, view, ViewDataBinding.mapBindings(e, view, 6, sIncludes, sViewsWithIds));
    }

    private DocumentPreviewBindingImpl(DataBindingComponent e, View view, Object aobj[]) {
        // Slot map: 0 root, 1 subtitle text, 2 title text, 3 action button, 4 header include, 5
        // preview image. The 1 means the header is the single observed field.
        super(e, view, 1, (HeaderBinding) aobj[4], (ImageView) aobj[5], (TextView) aobj[2], (TextView) aobj[1]);
        mDirtyFlags = -1L;
        setContainedBinding(header);
        rootLayout = (ConstraintLayout) aobj[0];
        rootLayout.setTag(null);
        actionButton = (AppCompatButton) aobj[3];
        actionButton.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(view);
        mCallback1 = new ClickListener(this, 1);
        // Replaces the initial -1 with only the full-refresh bit 8 and schedules the first binding
        // pass.
        invalidateAll();
    }

    private boolean onChangeHeader(HeaderBinding headerbinding, int i) {
        if (i == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 is the header. A BR.all change marks bit 1, and returning true lets the base
     * class schedule a rebind. Other ids or properties are ignored.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        switch (i) {
            case 0:
                return onChangeHeader((HeaderBinding) obj, j);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BR.viewModel == i) {
            setViewModel((UiState) obj);
        } else if (BR.screenModel == i) {
            setDocumentState((HeaderViewModel) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(UiState uistate) {
        viewModel = uistate;
    }

    @Override
    public void setDocumentState(HeaderViewModel headerviewmodel) {
        documentState = headerviewmodel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Bit 4 is recorded, but nothing in executeBindings depends on it. onClick reads
        // documentState at click time, so a new model takes effect without a rebind.
        notifyPropertyChanged(BR.screenModel);
        super.requestRebind();
    }


    @Override
    public final void onClick(int i, View view) {
        // documentState is read once, so the null check and the call use the same object. Without
        // a model the click is dropped. The id is not checked because there is only one listener.
        HeaderViewModel headerviewmodel = documentState;
        if (headerviewmodel != null) {
            headerviewmodel.onRetakeClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps any bit set during this pass for
            // the next one instead of losing it.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((l & 8L) != 0) {
            actionButton.setOnClickListener(mCallback1);
            BindingAdapters.setButtonContentDescription(actionButton, actionButton.getResources().getString(StringIds.retakeButtonDescription));
            BindingAdapters.setTextContentDescription(titleText, titleText.getResources().getString(StringIds.previewTitleDescription));
            BindingAdapters.setTextContentDescription(subtitleText, subtitleText.getResources().getString(StringIds.previewSubtitleDescription));
        }
        // This runs whatever the bits are, so a header change marked only as bit 1 is still
        // applied here.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        header.invalidateAll();
        super.requestRebind();
    }

}
