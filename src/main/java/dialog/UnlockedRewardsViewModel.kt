/*
 * Holds the state of the unlocked rewards dialog and exposes it as LiveData for binding. loadArgs
 * is the entry point: it maps the argument's vouchers and deals into Reward items, builds the
 * title, and stores the redeem flag and rate plan id. It then reads the stored purchase URL, text
 * and call-to-action JSON. setNavigator must be called before any click or URL callback, because
 * the navigator is lateinit. Redeeming runs ShopUrlUseCase with the stored prepaid token and ends
 * in UpdateUrlCallback, which dismisses the dialog and opens the returned URL.
 */
package dialog

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import app.preferences.getSpacingType
import app.preferences.getString
import app.resources2.ResourceIdsPrimary2
import app.rewards.RewardMapper
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.BasicUrlModel
import my.com.selmezo.hotlink.model.MaxisTVPurchaseCta
import my.com.selmezo.hotlink.model.MaxisTVPurchaseText
import my.com.selmezo.hotlink.model.MaxisTVUrl
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.Reward
import my.com.selmezo.hotlink.model.UpdatedUrlModel
import my.com.selmezo.hotlink.model.UrlModel
import shop.ShopUrlUseCase

class UnlockedRewardsViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

  private val countLiveData = MutableLiveData(0)
  private val ctaLiveData = MutableLiveData("")
  private val numberLiveData = MutableLiveData("0")
  private val purchaseTextLiveData = MutableLiveData("")
  private val rewardItemsLiveData = MutableLiveData<List<Reward>>()
  private val showRedeemLiveData = MutableLiveData(false)
  private val titleLiveData = MutableLiveData("")

  private var itemCount = 0
  /**
   * Starts empty, but loadPurchaseInfo replaces it with maxisTVUrl?.launchType, so it becomes null
   * when no URL model is stored, and that blocks redeeming.
   */
  private var launchType: String? = ""
  override lateinit var navigator: DialogView
    private set
  private var ratePlanId: Int? = null
  private var maxisTVUrl: MaxisTVUrl? = null
  private var maxisTVPurchaseText: MaxisTVPurchaseText? = null
  private var maxisTVPurchaseCta: MaxisTVPurchaseCta? = null
  private var url: String? = ""
  /**
   * Set only by onPrepaidToken; while it is null, onRedeemClick does nothing.
   */
  private var token: MicroserviceToken? = null

  fun getCountLiveData() = countLiveData

  fun getCtaLiveData() = ctaLiveData

  fun getPurchaseTextLiveData() = purchaseTextLiveData

  fun getRewardItemsLiveData() = rewardItemsLiveData

  fun getShowRedeemLiveData() = showRedeemLiveData

  fun getTitleLiveData() = titleLiveData

  fun getNumberLiveData() = numberLiveData

  /**
   * A postpaid token is not stored, so it never enables redeeming.
   */
  override fun onPostpaidToken(token: MicroserviceToken) {
  }

  override fun onPrepaidToken(token: MicroserviceToken) {
    this.token = token
  }

  val itemCount2: Int
    get() = itemCount

  fun loadArgs(args: UnlockedRewardsFragmentArgs) {
    val rewards = args.rewards

    val rewardItems = mutableListOf<Reward>()

    // Vouchers are added before deals, so the list shows all vouchers first.
    rewards?.vouchers?.forEach { voucher ->
      rewardItems.add(RewardMapper.voucherToReward(getApplication2(), voucher))
    }

    rewards?.deals?.forEach { deal ->
      rewardItems.add(RewardMapper.toReward(getApplication2(), deal, true))
    }

    rewardItemsLiveData.value = rewardItems

    itemCount = rewardItems.size

    // With productTitle "Gold" and upsellProductTitle "Plus", the title argument is "Gold Plus"; a
    // null or empty upsell title leaves just "Gold".
    val productTitle = when {
      args.upsellProductTitle.isNullOrEmpty() -> args.productTitle
      else -> "${args.productTitle} ${args.upsellProductTitle}"
    }

    titleLiveData.value = getApplication2().getString(
      ResourceIdsPrimary2.str_redeem_shop_random_rewards, productTitle
    )

    showRedeemLiveData.value = args.showRedeemViuTv

    ratePlanId = args.ratePlanId

    // Runs last because the CTA choice reads showRedeemLiveData, which is set just above.
    loadPurchaseInfo()
  }

  fun onCloseClick(view: View) {
    navigator.onConfirm()
  }

  fun onRedeemClick(view: View) {
    if (showRedeemLiveData.value == true) {
      val ratePlanId = ratePlanId

      // If redeeming is shown but any of these values is still null, the click has no effect and
      // the dialog stays open.
      if (ratePlanId != null && url != null && launchType != null && token != null) {
        redeem(token!!, ratePlanId, BasicUrlModel(url!!, launchType!!))
      }

    } else {
      navigator.onConfirm()
    }
  }

  fun setNavigator(navigator: DialogView) {
    this.navigator = navigator
  }

  private fun loadPurchaseInfo() {
    // A missing or malformed preference makes decoding throw kotlinx.serialization's
    // SerializationException, a subclass of IllegalArgumentException, so the field falls back to
    // null; a stored JSON null also gives null.
    try {
      maxisTVUrl = Json.decodeFromString(
        MaxisTVUrl.serializer().nullable,
        getString(
          getApplication2(),
          "maxisTVUrl",
          ""
        )
      )
    } catch (_: IllegalArgumentException) {
      maxisTVUrl = null
    }

    try {
      maxisTVPurchaseText = Json.decodeFromString(
        MaxisTVPurchaseText.serializer().nullable,
        getString(
          getApplication2(),
          "maxisTVText",
          ""
        )
      )
    } catch (_: IllegalArgumentException) {
      maxisTVPurchaseText = null
    }

    launchType = maxisTVUrl?.launchType
    url = maxisTVUrl?.url

    try {
      maxisTVPurchaseCta = Json.decodeFromString(
        MaxisTVPurchaseCta.serializer().nullable,
        getString(
          getApplication2(),
          "maxisTVPurchaseCTA",
          ""
        )
      )
    } catch (_: IllegalArgumentException) {
      maxisTVPurchaseCta = null
    }

    // A getSpacingType() result of 0 picks the Malay text and any other value picks the English
    // one; both are null when no text is stored.
    purchaseTextLiveData.value = when (getSpacingType()) {
      0 -> maxisTVPurchaseText?.malay
      else -> maxisTVPurchaseText?.english
    }

    // Only a true flag uses the stored CTA; false or null falls through to the str_missing_reward
    // string resource.
    ctaLiveData.value = when (showRedeemLiveData.value) {
      true -> when (getSpacingType()) {
        0 -> maxisTVPurchaseCta?.malay
        else -> maxisTVPurchaseCta?.english
      }
      else -> getApplication2().getString(ResourceIdsPrimary2.str_missing_reward)
    }
  }

  private fun redeem(token: MicroserviceToken, ratePlanId: Int, urlModel: UrlModel) {
    launchMicroserviceTokenWithTiming(
      this,
      getApplication2(),
      ShopUrlUseCase(getDataManager(), token, ratePlanId, urlModel),
      UpdateUrlCallback(urlModel, token)
    )
  }

  /**
   * Inner callback class for shop URL retrieval.
   */
  inner class UpdateUrlCallback(
    private val urlModel: UrlModel,
    token: MicroserviceToken
  ) : TokenPresenter<String>(
      this@UnlockedRewardsViewModel,
      token,
      getCountLiveData()
    ) {

    fun onUrlReceived(url: String) {
      // Dismisses first, then opens the received URL wrapped together with the original URL model.
      navigator.dismiss()
      navigator.openUrl(UpdatedUrlModel(url, urlModel))
    }

    override fun onSuccess(data: String) {
      onUrlReceived(data)
    }
  }
}
