/*
 * Holds one subscription group's subscriptions, legend flag, title and navigator for a carousel
 * item's layout binding; setData overwrites all four together, so a model reused across binds
 * shows only the latest group.
 */
package ui.listener

import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.PostpaidDataBalance

class CarouselViewModel : ViewModel() {

    /**
     * Null until setData is first called.
     */
    private var subscriptionQuotas: List<PostpaidDataBalance.SubscriptionGroup.Subscription>? = null

    private var legend = false

    private var planTitle = ""

    private var navigator: ItemViewCallback? = null

    fun setData(
        subscriptionQuota: List<PostpaidDataBalance.SubscriptionGroup.Subscription>,
        isLegend: Boolean, title: String, postpaidInternetDetailNavigator: ItemViewCallback
    ) {
        subscriptionQuotas = subscriptionQuota
        legend = isLegend
        planTitle = title
        navigator = postpaidInternetDetailNavigator
    }

    fun getSubscriptionQuotas() = subscriptionQuotas

    fun isLegend() = legend

    fun getPlanTitle() = planTitle

    fun getNavigator() = navigator
}
