/*
 * Computes a page indicator's size from the dot count, radius, stroke and spacing in
 * IndicatorConfig and fits it to the parent's MeasureSpec. It then stores the result back in the
 * config and returns it as a width/height Pair.
 */
package ui.indicator;

import android.util.Pair;
import android.view.View;

import app.animation.AnimationType;

import app.config.IndicatorConfig;
import app.config.Orientation;

public class MeasureHelper {

    public MeasureHelper() {
        super();
    }

    public Pair measure(IndicatorConfig config, int measureSpecWidth, int measureSpecHeight) {
        int widthMode = View.MeasureSpec.getMode(measureSpecWidth);
        int widthSize = View.MeasureSpec.getSize(measureSpecWidth);

        int heightMode = View.MeasureSpec.getMode(measureSpecHeight);
        int heightSize = View.MeasureSpec.getSize(measureSpecHeight);

        int width = 0;
        int height = 0;

        int count = config.getCount();
        int radius = config.getRadius();
        int stroke = config.getStroke();
        int padding = config.getPadding();
        int paddingLeft = config.getPaddingLeft();
        int paddingTop = config.getPaddingTop();
        int paddingRight = config.getPaddingRight();
        int paddingBottom = config.getPaddingBottom();

        int diameter = radius * 2;
        Orientation orientation = config.getOrientation();

        //Measure content size without view padding
        if (count != 0) {
            if (orientation == Orientation.HORIZONTAL) {
                // Dots lie along the main axis with gaps only between neighbours, e.g. 3 dots with
                // radius 6, stroke 1 and padding 8 give 3*12 + 2*3*1 + 8*2 = 58 wide and 12 + 1 =
                // 13 high.
                width = count * diameter + 2 * count * stroke + padding * (count - 1);
                height = diameter + stroke;
            } else {
                width = diameter + stroke;
                height = count * diameter + 2 * count * stroke + padding * (count - 1);
            }
        }

        // DROP doubles only the cross-axis size, e.g. the 13 above becomes 26.
        if (config.getAnimationType() == AnimationType.DROP) {
            if (orientation == Orientation.HORIZONTAL) {
                height *= 2;
            } else {
                width *= 2;
            }
        }

        //Add view padding
        width += paddingLeft + paddingRight;
        height += paddingTop + paddingBottom;

        //Measure View
        if (widthMode == View.MeasureSpec.EXACTLY) {
            // EXACTLY takes the parent's size and AT_MOST caps the content size at it, while any
            // other mode keeps the content size; height follows the same rule.
            width = widthSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }

        //Min size
        width = width < 0 ? 0 : width;
        height = height < 0 ? 0 : height;

        //Save measurement
        config.setWidth(width);
        config.setHeight(height);

        // Both values were already stored in the config, so the returned Pair matches what the
        // config now holds.
        return new Pair<>(width, height);
    }
}
