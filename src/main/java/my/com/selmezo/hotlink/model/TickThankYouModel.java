/*
 * Plain thank-you model whose icon is always the green tick drawable, through its getResId
 * override.
 */
package my.com.selmezo.hotlink.model;

import my.com.selmezo.hotlink.production.R;

public class TickThankYouModel extends PlainThankYouModel {

    private static final long serialVersionUID = -5556920396286281849L;

    @Override
    public int getResId() {
        return R.drawable.ic_tick_green;
    }
}
