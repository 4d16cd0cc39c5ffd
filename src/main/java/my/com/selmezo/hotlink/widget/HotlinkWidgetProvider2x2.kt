/*
 * Smallest home-screen widget. It fills its layout with the data balance and then the credit
 * balance through the base provider's binders, and hands unit, label and title text to
 * WidgetBitmapFactory to draw as bitmaps. Unlike the 3x3 and 4x4 providers, it shows no
 * low-balance or inactive message and sets no top-up click.
 */
package my.com.selmezo.hotlink.widget

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews

import app.resources2.ResourceIdsPrimary

import app.widget.BaseWidgetProvider
import app.widget.WidgetBitmapFactory

import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.DataBalance

class HotlinkWidgetProvider2x2 : BaseWidgetProvider() {
    override val widgetClass: Class<out BaseWidgetProvider> = HotlinkWidgetProvider2x2::class.java
    override val layoutId: Int = ResourceIdsPrimary.widgetLayout2x2
    override val loadingLayoutId: Int = ResourceIdsPrimary.widgetPreview2x2

    override fun renderWidget(
        context: Context,
        remoteViews: RemoteViews,
        creditBalance: CreditBalance,
        dataBalance: DataBalance
    ) {
        bindDataBalance(context, remoteViews, dataBalance)
        bindCreditBalance(context, remoteViews, creditBalance)
    }

    /**
     * All three bitmap builders pass the text straight through; the parameter is named unit even
     * for labels and titles.
     */
    override fun buildUnitBitmap(context: Context, unit: String): Bitmap =
        WidgetBitmapFactory.createUnitBitmap(context, unit)

    override fun buildLabelBitmap(context: Context, unit: String): Bitmap =
        WidgetBitmapFactory.createLabelBitmap(context, unit)

    override fun buildTitleBitmap(context: Context, unit: String): Bitmap =
        WidgetBitmapFactory.createTitleBitmap(context, unit)
}
