/*
 * Draws each indicator dot onto a Canvas from the values in an IndicatorConfig, passing the
 * painting itself to an IndicatorRenderer built from the same config. draw walks positions 0 to
 * count-1, asks CoordinateUtils for each centre and decides per item whether it is selected.
 * Selected items take the animated path once setAnimator has supplied a value; otherwise the
 * renderer's basic drawing is used.
 */
package ui.indicator;

import android.graphics.Canvas;
import android.view.MotionEvent;

import app.animation.AnimationType;

import app.animation.value.AnimationValue;

import app.config.IndicatorConfig;

import app.renderer.IndicatorRenderer;

import app.utils.CoordinateUtils;

public class IndicatorDrawer {

    private IndicatorConfig config;
    private IndicatorRenderer renderer;

    /**
     * Null until setAnimator is called, and while null every item is drawn with drawBasic,
     * selected or not.
     */
    private AnimationValue animator;

    public IndicatorDrawer(IndicatorConfig config) {
        this.config = config;
        this.renderer = new IndicatorRenderer(config);
    }

    public void draw(Canvas canvas) {
        final int count = config.getCount();

        for (int i = 0; i < count; i++) {
            int x = CoordinateUtils.getXCoordinate(config, i);
            int y = CoordinateUtils.getYCoordinate(config, i);

            drawItem(canvas, i, x, y);
        }
    }

    public void setDrawListener(DrawListener listener) {

    }

    public void onTouchEvent(MotionEvent event) {
        // Only the finger-up action is passed on; a null event or any other action is ignored.
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            onTouchPoint(event.getX(), event.getY());
        }
    }

    public void setAnimator(AnimationValue animator) {
        this.animator = animator;
    }

    private void drawItem(Canvas canvas, int position, int x, int y) {
        boolean interactive = config.isInteractiveAnimation();
        int selectedPosition = config.getSelectedPosition();
        int selectingPosition = config.getSelectingPosition();
        int lastSelectedPosition = config.getLastSelectedPosition();

        // Without interactive animation, an item counts as selected if it is the new or previous
        // selection; with it, the new or in-progress one. For example, non-interactive with
        // selected 2 and last 1 marks items 1 and 2.
        boolean selected = (!interactive && (position == selectedPosition || position == lastSelectedPosition))
                || (interactive && (position == selectedPosition || position == selectingPosition));

        renderer.setItem(position, x, y);

        boolean isDrawAnimation = animator != null && selected;

        if (isDrawAnimation) {
            drawAnimated(canvas);
        } else {
            renderer.drawBasic(canvas, selected);
        }
    }

    private void drawAnimated(Canvas canvas) {
        AnimationType type = config.getAnimationType();

        switch (type) {
            case NONE:
                // NONE still goes through the basic path, drawn as selected.
                renderer.drawBasic(canvas, true);
                break;
            case COLOR:
                renderer.drawColor(canvas, animator);
                break;
            case SCALE:
                renderer.drawScale(canvas, animator);
                break;
            case WORM:
                renderer.drawWorm(canvas, animator);
                break;
            case SLIDE:
                renderer.drawSlide(canvas, animator);
                break;
            case FILL:
                renderer.drawFill(canvas, animator);
                break;
            case THIN_WORM:
                renderer.drawThinWorm(canvas, animator);
                break;
            case DROP:
                renderer.drawDrop(canvas, animator);
                break;
            case SWAP:
                renderer.drawSwap(canvas, animator);
                break;
            case SCALE_DOWN:
                renderer.drawScaleDown(canvas, animator);
                break;
        }
    }

    private void onTouchPoint(float x, float y) {

    }

    public interface DrawListener {

    }
}
