/*
 * Declares the view fields and inflate helpers for the item_internet_pass layout. Subclasses
 * implement setProgress, and getProgress reads back the protected model field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources2.ResourceIdsPrimary;
import app.passes2.PassItemViewModel;

/**
 * Base for the progress layout with three circular indicators, bound to a PassItemViewModel.
 */
public abstract class ProgressBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final RelativeLayout leftPanel;
    @NonNull
    public final RelativeLayout rightPanel;
    @NonNull
    public final CircularProgressIndicator loadingIndicator;
    @NonNull
    public final CircularProgressIndicator uploadIndicator;
    @NonNull
    public final CircularProgressIndicator syncIndicator;
    // variables
    protected PassItemViewModel viewModel;

    /**
     * Views are assigned by position. The two title TextViews, the three LinearLayout rows, the
     * two RelativeLayout panels and the three indicators each come in a run of the same type, so a
     * subclass that passes them out of order compiles and binds the wrong views.
     */
    protected ProgressBinding2(Object component, View view,
                                                               int index, TextView titleText
            , TextView subtitleText, RelativeLayout headerLayout, TextView countText, LinearLayout firstRow,
                                                               LinearLayout secondRow, LinearLayout thirdRow, RelativeLayout leftPanel,
                                                               RelativeLayout rightPanel
            , CircularProgressIndicator loadingIndicator, CircularProgressIndicator uploadIndicator
            , CircularProgressIndicator syncIndicator) {
        // component, view and index go to ViewDataBinding unchanged, and no argument is checked
        // for null.
        super(component, view, index);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.countText = countText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.loadingIndicator = loadingIndicator;
        this.uploadIndicator = uploadIndicator;
        this.syncIndicator = syncIndicator;
    }

    @NonNull
    public static ProgressBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ProgressBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                               @Nullable Object component) {
        // The binding created for item_internet_pass must be a ProgressBinding2; otherwise the
        // cast throws ClassCastException.
        return (ProgressBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_internet_pass, root, attachToRoot, component);
    }

    /**
     * Returns the field as it stands, null before a model is assigned.
     */
    public PassItemViewModel getProgress() {
        return viewModel;
    }

    /**
     * Subclasses define how a new model is stored and which views it updates.
     */
    public abstract void setProgress(@Nullable PassItemViewModel ListModel);
}
