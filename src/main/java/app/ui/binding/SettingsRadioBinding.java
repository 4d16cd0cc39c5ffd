/*
 * Typed references for a panel with a close button, a radio group of four options and a content
 * layout, plus a BackNavViewModel slot; subclasses do the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.settings.BackNavViewModel;

public abstract class SettingsRadioBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final RelativeLayout contentLayout;

    public final RadioButton optionFourRadio;

    public final RadioButton optionOneRadio;

    public final RadioGroup optionGroup;

    public final RadioButton optionThreeRadio;

    public final RadioButton optionTwoRadio;

    protected BackNavViewModel viewModel;

    /**
     * Radio buttons are interleaved with other views in the parameter list: option one second,
     * options two and three after the layout, option four last. Since all four share a type,
     * misordering them still compiles.
     */
    protected SettingsRadioBinding(Object obj, View view, int i, ImageButton imageButton, RadioButton radioButton, RelativeLayout relativeLayout, RadioButton radioButton2, RadioButton radioButton3, RadioGroup radioGroup, RadioButton radioButton4) {
        super(obj, view, i);
        this.closeButton = imageButton;
        this.optionOneRadio = radioButton;
        this.contentLayout = relativeLayout;
        this.optionTwoRadio = radioButton2;
        this.optionThreeRadio = radioButton3;
        this.optionGroup = radioGroup;
        this.optionFourRadio = radioButton4;
    }
}
