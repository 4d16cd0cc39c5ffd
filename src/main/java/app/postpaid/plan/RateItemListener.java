/*
 * Callback given the bound item view together with the postpaid plan item shown in it.
 */
package app.postpaid.plan;

import android.view.View;

import app.postpaid.PostpaidPlanItem;

public interface RateItemListener {
    void onViewBound(View view, PostpaidPlanItem selectedRate);
}
