/*
 * Medium widget that binds the data and credit balances, adds a status message chosen by the
 * credit balance, and wires the top-up button.
 */
package my.com.selmezo.hotlink.widget

import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary

import android.content.Context
import android.view.View
import android.widget.RemoteViews

import app.widget.BaseWidgetProvider

import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.DataBalance

class HotlinkWidgetProvider3x3 : BaseWidgetProvider() {
    override val widgetClass: Class<out BaseWidgetProvider> = HotlinkWidgetProvider3x3::class.java
    /**
     * Shares the large layout with the 4x4 provider; only the rendering below differs.
     */
    override val layoutId: Int = ResourceIdsPrimary.widgetLayoutLarge
    override val loadingLayoutId: Int = ResourceIdsPrimary.widgetPreview3x3

    override fun renderWidget(
        context: Context,
        remoteViews: RemoteViews,
        creditBalance: CreditBalance,
        dataBalance: DataBalance
    ) {
        bindDataBalance(context, remoteViews, dataBalance)
        bindCreditBalance(context, remoteViews, creditBalance)
        // Active and low shows the primary message and removes lowBalanceHiddenView from the
        // layout. Active and not low adds no message. Inactive shows the secondary message without
        // running the low-balance test.
        if (creditBalance.isActive()) {
            if (isLowBalance(context, creditBalance)) {
                showPrimaryMessage(context, remoteViews)
                remoteViews.setViewVisibility(ResourceIds.lowBalanceHiddenView, View.GONE)
            }
        } else showSecondaryMessage(context, remoteViews)
        // Set after the branch so the button is wired in every case.
        remoteViews.setOnClickPendingIntent(ResourceIds.topUpButton, createActionIntent(context, "ACTION_TOP_UP"))
    }
}
