/*
 * Binds a profile layout to a DocumentViewModel held as presenter. On a full invalidation it
 * passes six string resources to BindingAdapters.setText for its text views and attaches a click
 * listener to the icon view. That listener calls triggerUpload on the presenter current at click
 * time. Setting the presenter marks dirty bit 1 and requests a rebind, while invalidateAll sets
 * bit 2, the bit executeBindings acts on. No observable data is registered, so onFieldChange
 * returns false for every input.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import face.detection.BindingAdapters;
import app.BR;
import app.StringIds;
import app.ViewIds;
import callback.ClickListener;
import app.faceid.viewmodel.DocumentViewModel;

public class ProfileViewBinding extends OptionsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView6;
    private final View.OnClickListener mCallback1;
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit is set; the constructor's invalidateAll then narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public ProfileViewBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen views: index 0 is the root, 1 to 7 are found by layout tags, and 8 to 14 by the
        // ids mapped in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ProfileViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots; the text views at indices 1 to 4 and 6 are kept in private
        // fields below rather than passed up.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (TextView) bindings[5]
        );
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Created once and reused whenever a full bind reattaches it.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The viewModel variable id routes to setPresenter; any other id is rejected with false.
        if (BR.viewModel == variableId) {

            setPresenter((DocumentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(DocumentViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the field once into a local; sourceId is ignored, and a click with no presenter
        // does nothing.
        DocumentViewModel presenter = this.presenter;
        if (presenter != null) {
            presenter.triggerUpload();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For example, after setPresenter alone dirtyFlags is 1 and 1 & 2 = 0, so the labels and
        // listener stay as they are; the labels come from fixed string ids, not from the
        // presenter.
        if ((dirtyFlags & 2) != 0) {
            this.iconView.setOnClickListener(this.mCallback1);
            BindingAdapters.setText(this.mboundView1, this.mboundView1.getResources().getString(StringIds.first_label));
            BindingAdapters.setText(this.mboundView2, this.mboundView2.getResources().getString(StringIds.second_label));
            BindingAdapters.setText(this.mboundView3, this.mboundView3.getResources().getString(StringIds.third_label));
            BindingAdapters.setText(this.mboundView4, this.mboundView4.getResources().getString(StringIds.fourth_label));
            BindingAdapters.setText(this.mboundView6, this.mboundView6.getResources().getString(StringIds.fifth_label));
            BindingAdapters.setText(this.statusText, this.statusText.getResources().getString(StringIds.status_label));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 2, the only bit executeBindings acts on, and
            // schedules a rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.firstImage, 8);
        sViewsWithIds.put(ViewIds.firstRow, 9);
        sViewsWithIds.put(ViewIds.secondImage, 10);
        sViewsWithIds.put(ViewIds.thirdImage, 11);
        sViewsWithIds.put(ViewIds.fourthImage, 12);
        sViewsWithIds.put(ViewIds.secondRow, 13);
        sViewsWithIds.put(ViewIds.thirdRow, 14);
    }

}
