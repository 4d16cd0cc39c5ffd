/*
 * Abstract binding that exposes the slider's FrameLayout container and SliderView as final fields
 * assigned in the constructor. It declares no setViewModel, only the protected viewModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

import postpaid.ui.PostpaidPlanViewModel;

/**
 * Base binding for the postpaid plan details slider.
 */
public abstract class BaseSliderBinding extends ViewDataBinding {

    public final FrameLayout sliderContainer;
    public final SliderView viewPager;

    protected PostpaidPlanViewModel viewModel;

    protected BaseSliderBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout sliderContainer, SliderView viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.sliderContainer = sliderContainer;
        this.viewPager = viewPager;
    }
}
