/*
 * Reads a page indicator's XML attributes from one styled TypedArray and writes bounded values
 * into the IndicatorConfig given to the constructor. readAttributes is the single entry point. It
 * runs four readers over the array and then recycles it, so no reader may keep the array. The
 * reader order matters because readSize checks the animation type that readAutoPlay has just
 * stored.
 */
package ui.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.smarteist.autoimageslider.a_2;

import app.animation.AnimationType;

import app.config.AutoPlayMode;
import app.config.IndicatorConfig;
import app.config.Orientation;

import app.utils.DimensionUtils;

public class IndicatorAttrs {

    /**
     * Supplied by the caller and changed in place; the readers return nothing and report only
     * through its setters.
     */
    private IndicatorConfig config;

    public IndicatorAttrs(IndicatorConfig config) {
        this.config = config;
    }

    public void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, a_2.a, 0, 0);

        // readAutoPlay must run before readSize, because the stroke width is kept only when the
        // stored animation type is FILL.
        readPageSettings(typedArray);
        readColors(typedArray);
        readAutoPlay(typedArray);
        readSize(typedArray);

        typedArray.recycle();
    }

    /**
     * Maps the integer attribute to an AnimationType; any index outside 0 to 9 falls back to NONE,
     * which gives no animation instead of throwing.
     */
    private AnimationType toAnimationType(int index) {
        switch (index) {
            case 0: return AnimationType.NONE;
            case 1: return AnimationType.COLOR;
            case 2: return AnimationType.SCALE;
            case 3: return AnimationType.WORM;
            case 4: return AnimationType.SLIDE;
            case 5: return AnimationType.FILL;
            case 6: return AnimationType.THIN_WORM;
            case 7: return AnimationType.DROP;
            case 8: return AnimationType.SWAP;
            case 9: return AnimationType.SCALE_DOWN;
            default: return AnimationType.NONE;
        }
    }

    /**
     * Indexes other than 0 and 1 all yield Auto, so 2 and an out-of-range 7 give the same mode.
     */
    public static AutoPlayMode toAutoPlayMode(int index) {
        switch (index) {
            case 0: return AutoPlayMode.On;
            case 1: return AutoPlayMode.Off;
            case 2: return AutoPlayMode.Auto;
            default: return AutoPlayMode.Auto;
        }
    }

    private void readAutoPlay(TypedArray typedArray) {
        boolean isInteractive = typedArray.getBoolean(a_2.g, false);
        int duration = typedArray.getInt(a_2.b, 350);
        // A negative duration is raised to 0, and a missing attribute gives 350.
        duration = duration < 0 ? 0 : duration;

        AnimationType type = toAnimationType(typedArray.getInt(a_2.c, AnimationType.NONE.ordinal()));
        AutoPlayMode autoVisibility = toAutoPlayMode(typedArray.getInt(a_2.k, AutoPlayMode.Off.ordinal()));

        config.setAnimationDuration(duration);
        config.setInteractiveAnimation(isInteractive);
        config.setAnimationType(type);
        config.setAutoPlayMode(autoVisibility);
    }

    private void readColors(TypedArray typedArray) {
        int unselectedColor = typedArray.getColor(a_2.p, Color.parseColor("#33ffffff"));
        int selectedColor = typedArray.getColor(a_2.n, Color.parseColor("#ffffff"));

        config.setUnselectedColor(unselectedColor);
        config.setSelectedColor(selectedColor);
    }

    private void readPageSettings(TypedArray typedArray) {
        int viewPagerId = typedArray.getResourceId(a_2.q, -1);
        boolean autoVisibility = typedArray.getBoolean(a_2.d, true);
        boolean dynamicCount = typedArray.getBoolean(a_2.f, false);

        // -1 means no count was set, fall back to 3 items
        int count = typedArray.getInt(a_2.e, -1);
        count = count == -1 ? 3 : count;

        int position = typedArray.getInt(a_2.m, 0);
        position = position < 0 ? 0 : position;
        // Position is clamped into 0..count-1, e.g. count 3 with position 5 gives 2, and -2 gives
        // 0; with count 0 only the lower bound applies.
        position = count > 0 && position > count - 1 ? count - 1 : position;

        config.setViewPagerId(viewPagerId);
        config.setAutoVisibility(autoVisibility);
        config.setDynamicCount(dynamicCount);
        config.setCount(count);
        config.setSelectedPosition(position);
        // All three positions start equal, so the drawer's selection test marks exactly this one
        // item before any page change.
        config.setSelectingPosition(position);
        config.setLastSelectedPosition(position);
    }

    private void readSize(TypedArray typedArray) {
        int orientationIndex = typedArray.getInt(a_2.h, Orientation.HORIZONTAL.ordinal());
        Orientation orientation = (orientationIndex == 0) ? Orientation.HORIZONTAL : Orientation.VERTICAL;

        int radius = (int) typedArray.getDimension(a_2.j, DimensionUtils.dpToPx(6));
        radius = radius < 0 ? 0 : radius;

        int padding = (int) typedArray.getDimension(a_2.i, DimensionUtils.dpToPx(8));
        padding = padding < 0 ? 0 : padding;

        float scaleFactor = typedArray.getFloat(a_2.l, 0.7F);
        // Scale factor is kept within 0.3 to 1.0, e.g. 0.1 becomes 0.3 and 1.5 becomes 1.
        scaleFactor = scaleFactor < 0.3f ? 0.3f : scaleFactor > 1 ? 1 : scaleFactor;

        int stroke = (int) typedArray.getDimension(a_2.o, DimensionUtils.dpToPx(1));
        // Stroke may not exceed the radius and is zeroed for every animation type except FILL,
        // e.g. radius 6 and stroke 9 give 6 under FILL and 0 otherwise.
        stroke = stroke > radius ? radius : stroke;
        stroke = config.getAnimationType() == AnimationType.FILL ? stroke : 0;

        config.setRadius(radius);
        config.setOrientation(orientation);
        config.setPadding(padding);
        config.setScaleFactor(scaleFactor);
        config.setStroke(stroke);
    }
}
