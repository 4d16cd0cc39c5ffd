/*
 * Large widget that binds the data and credit balances, shows a message for low or inactive
 * credit, and wires the top-up button.
 */
package my.com.selmezo.hotlink.widget

import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary

import android.content.Context
import android.widget.RemoteViews

import app.widget.BaseWidgetProvider

import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.DataBalance

class HotlinkWidgetProvider4x4 : BaseWidgetProvider() {
    override val widgetClass: Class<out BaseWidgetProvider> = HotlinkWidgetProvider4x4::class.java
    override val layoutId: Int = ResourceIdsPrimary.widgetLayoutLarge
    override val loadingLayoutId: Int = ResourceIdsPrimary.widgetPreview4x4

    override fun renderWidget(
        context: Context,
        remoteViews: RemoteViews,
        creditBalance: CreditBalance,
        dataBalance: DataBalance
    ) {
        bindDataBalance(context, remoteViews, dataBalance)
        bindCreditBalance(context, remoteViews, creditBalance)
        if (creditBalance.isActive()) {
            // Same checks as the 3x3 provider on the same layout, but lowBalanceHiddenView is left
            // as it is, so it is not hidden for a low balance here.
            if (isLowBalance(context, creditBalance)) showPrimaryMessage(context, remoteViews)
        } else showSecondaryMessage(context, remoteViews)
        // Runs in every branch, so the top-up click is always bound.
        remoteViews.setOnClickPendingIntent(ResourceIds.topUpButton, createActionIntent(context, "ACTION_TOP_UP"))
    }
}
