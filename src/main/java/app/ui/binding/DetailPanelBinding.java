/*
 * Abstract data-binding base for a panel tied to TopUpViewModel. It stores fourteen views of the
 * layout as public final fields, including two text/progress pairs, a RecyclerView and two
 * dividers, plus a protected viewModel for a concrete subclass to fill and bind. The constructor
 * forwards the binding component, root view and observable field count to ViewDataBinding, then
 * stores each view reference as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.topup.ui.TopUpViewModel;

public abstract class DetailPanelBinding extends ViewDataBinding {

    public final Button actionButton;
    public final View bottomDivider;
    public final RelativeLayout contentLayout;
    public final TextView durationText;
    public final LinearLayout infoRow;
    public final RecyclerView itemList;
    public final ProgressBar leftProgress;
    public final TextView leftText;
    public final ProgressBar rightProgress;
    public final TextView rightText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View topDivider;
    protected TopUpViewModel viewModel;

    /**
     * Arguments arrive in a different order from the field declarations, with actionButton first
     * and the dividers last. A subclass must match views to parameter names, because a wrong order
     * still compiles wherever the types agree, as with the several TextView slots.
     */
    protected DetailPanelBinding(Object object, View view, int localFieldCount,
                                 Button actionButton, TextView titleText,
                                    TextView subtitleText, TextView durationText,
                                    LinearLayout infoRow, TextView leftText,
                                    TextView rightText, ProgressBar leftProgress, ProgressBar rightProgress,
                                    RecyclerView itemList, RelativeLayout contentLayout, TextView statusText, View topDivider, View bottomDivider) {
        super(object, view, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.infoRow = infoRow;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftProgress = leftProgress;
        this.rightProgress = rightProgress;
        this.itemList = itemList;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
