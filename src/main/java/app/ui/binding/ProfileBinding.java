/*
 * Base binding for a reward detail screen typed to RewardDetailViewModel. It holds a button, a
 * separator, an avatar image, three relative layouts and eleven text views. It stores only what
 * its subclass resolves and has no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alertdialog2.RewardDetailViewModel;

public abstract class ProfileBinding extends ViewDataBinding {

    public final Button actionButton;

    public final TextView titleText;

    /**
     * Typed as a plain View, so any view class can fill this slot.
     */
    public final View separator;

    public final TextView summaryText;

    public final ImageView avatarImage;

    public final TextView nameText;

    public final TextView emailText;

    public final TextView phoneText;

    public final TextView addressText;

    public final TextView websiteText;

    public final RelativeLayout headerLayout;

    public final RelativeLayout bodyLayout;

    public final RelativeLayout footerLayout;

    public final TextView noteText;

    public final TextView statusText;

    public final TextView dateText;

    /**
     * Assigned and read only by a subclass, since this class offers no accessors.
     */
    protected RewardDetailViewModel viewModel;

    protected ProfileBinding(Object bindingComponent, View root, int localFieldCount,
        Button actionButton, TextView titleText, View separator,
        TextView summaryText, ImageView avatarImage, TextView nameText,
        TextView emailText, TextView phoneText, TextView addressText,
        TextView websiteText, RelativeLayout headerLayout,
        RelativeLayout bodyLayout, RelativeLayout footerLayout,
        TextView noteText, TextView statusText, TextView dateText) {
        // The base class gets the observable slot count before any view reference is stored.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.separator = separator;
        this.summaryText = summaryText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.websiteText = websiteText;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
        this.statusText = statusText;
        this.dateText = dateText;
    }
}
