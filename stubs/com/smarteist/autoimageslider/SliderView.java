// Stand-in for the image slider library's view (com.smarteist.autoimageslider.SliderView), not the
// real library: it shows one adapter page at a time and can move to the next page on a timer.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the real slider, which is built on a swipeable pager with a page indicator and transition
 * animations, this stub has no swiping, no indicator and no animation, and it builds a fresh page
 * view for each page it shows; pages change only through setCurrentPagePosition or the auto-cycle
 * timer.
 */
public class SliderView extends FrameLayout {

    public interface OnSliderPageListener {
        void onSliderPageChanged(int position);
    }

    private SliderViewAdapter adapter;
    private OnSliderPageListener pageListener;
    private int currentPosition;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (autoCycle && adapter != null && adapter.getCount() > 0) {
                setCurrentPagePosition((currentPosition + 1) % adapter.getCount());
                postDelayed(this, scrollTimeInSec * 1000L);
            }
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        currentPosition = 0;
        showPage(0);
    }

    public SliderViewAdapter getSliderAdapter() {
        return adapter;
    }

    public int getCurrentPagePosition() {
        return currentPosition;
    }

    public void setCurrentPagePosition(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        currentPosition = position;
        showPage(position);
        if (pageListener != null) {
            pageListener.onSliderPageChanged(position);
        }
    }

    public void setCurrentPageListener(OnSliderPageListener listener) {
        this.pageListener = listener;
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = seconds;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) {
            removeCallbacks(cycle);
        }
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        if (autoCycle) {
            postDelayed(cycle, scrollTimeInSec * 1000L);
        }
    }

    @SuppressWarnings("unchecked")
    void showPage(int position) {
        removeAllViews();
        if (adapter == null || position >= adapter.getCount()) {
            return;
        }
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView);
    }
}
