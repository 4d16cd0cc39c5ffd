/*
 * Abstract data binding base for a layout holding an image slider inside a frame container; it
 * keeps final references to both views and a protected view model field for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

import app.rateplan.ui.WelviZoViewModel;

public abstract class SliderViewBinding extends ViewDataBinding {

    public final FrameLayout sliderContainer;

    public final SliderView slider;

    protected WelviZoViewModel viewModel;

    protected SliderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout sliderContainer, SliderView slider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sliderContainer = sliderContainer;
        this.slider = slider;
    }
}
