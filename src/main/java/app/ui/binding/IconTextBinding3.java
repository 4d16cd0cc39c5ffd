/*
 * Abstract binding base holding one icon ImageView and one label TextView. It also has a protected
 * WhatsHotViewModel reference that no code here assigns, left for subclasses to set and read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import whatshot.WhatsHotViewModel;

public abstract class IconTextBinding3 extends ViewDataBinding {
    // views
    public final ImageView iconImage;
    public final TextView labelText;
    protected WhatsHotViewModel viewModel;

    protected IconTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
