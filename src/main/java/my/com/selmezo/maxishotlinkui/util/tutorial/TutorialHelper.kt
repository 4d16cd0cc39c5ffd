/*
 * Builds step-by-step highlight tutorials for the home, internet, LanreLix, top-up and rewards
 * screens, and decides from stored preferences whether each one should run. Each show function
 * acts only when the activity is a RevampMainActivity. It clears the activity's tutorialHelper,
 * builds an ordered list of TutorialModel steps aimed at views from the passed binding or the
 * activity's bottom navigation, passes the list to setTutorials, calls show with a callback and a
 * scroll container, and then stores a per-screen shown flag. Each matching shouldShow function
 * reads the JSON stored under TutorialEnabled and checks that screen's prepaid flag. It returns
 * true only while the shown flag is unset, so a screen's tutorial runs once. isAnnouncementActive
 * reads the same JSON for a separate announcement flag.
 */
package my.com.selmezo.maxishotlinkui.util.tutorial

import app.resources2.DimenRes
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.AbstractHomeBinding
import app.ui.binding.MainScreenBinding
import app.ui.binding.ContentScreenBinding
import app.ui.binding.TabbedPageBinding
import app.ui.binding.HomeDetailBindingBase

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import app.preferences.MemoryStore
import app.preferences.PreferenceStore

import kotlinx.serialization.json.Json

import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.NjjTutorialEnabled
import my.com.selmezo.hotlink.model.RectRadius
import my.com.selmezo.hotlink.model.TutorialMargin
import my.com.selmezo.hotlink.model.TutorialPadding

import app.binding.adapters.getGlobalVisibleRect
import app.binding.adapters.pxToDp

import app.overlay.ArrowPosition
import app.overlay.TutorialCallback

/**
 * Builds four home steps in a fixed order: account balance, quicklinks, the what's hot banner and
 * the bottom menu. If activity is null or not a RevampMainActivity, the run block is skipped, so
 * nothing is shown and no shown flag is written.
 */
fun showHomeTutorial(
    activity: FragmentActivity?,
    binding: AbstractHomeBinding,
    homeFragment: TutorialCallback,
    isSupportLayoutDisplayed: Boolean
) {
    (activity as? RevampMainActivity)?.run {
        // clear runs before any step is built and before setTutorials and show; every show
        // function in this file keeps that order.
        tutorialHelper?.clear()
        // This is the only home step given a welcomeText in addition to its description.
        val accountBalanceModel = TutorialModel(
            binding.quotaLayout,
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCardRadius).toFloat()),
            arrowPosition = ArrowPosition.RIGHT_TOWARDS_BOTTOM,
            description = getString(ResourceIdsPrimary2.tapTheIconShouldIDiscoverWhatThisIs),
            welcomeText = getString(ResourceIdsPrimary2.accountBalance),
            eventLabel = "Home-Account Balance"
        )

        val quicklinksModel = TutorialModel(
            binding.secondFrame,
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCardRadius).toFloat()),
            arrowPosition = ArrowPosition.LEFT_TOWARDS_BOTTOM,
            description = getString(ResourceIdsPrimary2.quicklinksAreShortcutsToYourFrequentlyusedFeatures),
            eventLabel = "Home-Quicklinks"
        )

        // When the support layout is hidden, the step keeps its third place in the list but gets a
        // null target. This is the only home step with showTillBottom set.
        val whatsHotModel = TutorialModel(
            if (isSupportLayoutDisplayed) binding.supportLayout else null,
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCornerRadius).toFloat(), 0f),
            arrowPosition = ArrowPosition.RIGHT_TOWARDS_TOP,
            description = getString(ResourceIdsPrimary2.clickTheBannerToSeeWhatsHotThisWeek),
            eventLabel = "Home-Whats Hot Banner",
            showTillBottom = true
        )

        // Inside run, this.binding is the activity's binding, not the binding parameter, so the
        // menu target is the activity's bottomNav. That target is null when the activity binding
        // is null.
        val menuModel = TutorialModel(
            this.binding?.bottomNav,
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCornerRadius).toFloat()),
            arrowPosition = ArrowPosition.RIGHT_TOWARDS_TOP,
            description = getString(ResourceIdsPrimary2.fromHomeToMoreAllYourPrepaidContentAtYourFinger),
            eventLabel = "Home-Menu Bar",
            margin = TutorialMargin(
                endMargin = pxToDp(resources.getDimensionPixelSize(DimenRes.menuBarTutorialMargin))
            )
        )

        // List order is step order, so account balance is shown first and the menu bar last.
        tutorialHelper?.setTutorials(
            arrayListOf(
                accountBalanceModel,
                quicklinksModel,
                whatsHotModel,
                menuModel
            )
        )
        tutorialHelper?.show(
            homeFragment,
            binding.contentScroll
        )

        // The flag is written right after show is called, not when the user finishes the steps, so
        // shouldShowHomeTutorial returns false from then on even if the tutorial was left early.
        PreferenceStore.putBoolean(this, "isNjjHomeTutorialShown", true)
    }
}

/**
 * Returns true only when the stored config has prepaid.home set to true and isNjjHomeTutorialShown
 * is still false. For example, with home true and the flag unset the result is true, and after
 * showHomeTutorial stores the flag it is false.
 */
fun shouldShowHomeTutorial(context: Context?): Boolean {
    if (context == null) return false
    // If nothing is stored under TutorialEnabled, the empty default is decoded below.
    val storageData = PreferenceStore.getString(
        context,
        "TutorialEnabled",
        ""
    )

    // Text that fails to decode raises a kotlinx SerializationException, which is a subclass of
    // IllegalArgumentException. The catch turns it into null, and every tutorial then counts as
    // disabled.
    val tutorialEnabled = try {
        Json.decodeFromString<NjjTutorialEnabled?>(storageData)
    } catch (e: IllegalArgumentException) {
        null
    }
    // Each safe call yields null if its level is missing from the decoded config.
    val njjTutorialP = tutorialEnabled?.isActive?.prepaid
    val isSHomeTutorialShown = PreferenceStore.getBoolean(
        context,
        "isNjjHomeTutorialShown",
        false
    )
    // Comparing with true treats a null home flag the same as false.
    return njjTutorialP?.home == true && !isSHomeTutorialShown
}

/**
 * Adds a bottom-menu step only when isSupportLayoutDisplayed is true, then always adds the tabs
 * step and the passes step, so the list holds either two or three steps.
 */
fun showInternetTutorial(
    activity: FragmentActivity?,
    binding: MainScreenBinding,
    internetFragment: TutorialCallback,
    isSupportLayoutDisplayed: Boolean
) {
    (activity as? RevampMainActivity)?.run {
        val bottomNav = this.binding?.bottomNav
        // Takes the second item of the bottom menu. If the item is missing, its id falls back to 0
        // (View.NO_ID), findViewById then returns null, and the start margin below falls back to
        // 0.
        val menuItem = bottomNav?.menu?.getItem(1)
        val view = bottomNav?.findViewById<View>(menuItem?.itemId ?: 0)
        tutorialHelper?.clear()

        val models = mutableListOf<TutorialModel>()
        if (isSupportLayoutDisplayed) {
            val menuModel = TutorialModel(
                bottomNav,
                radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCornerRadius).toFloat()),
                arrowPosition = ArrowPosition.LEFT_TOWARDS_TOP,
                description = getString(ResourceIdsPrimary2.fromHotlinkToMobileFiber),
                eventLabel = "Internet-Menu Bar",
                margin = TutorialMargin(
                    startMargin = (view?.getGlobalVisibleRect()?.left ?: 0) -
                        pxToDp(resources.getDimensionPixelSize(DimenRes.tutorialHorizontalMargin)),
                    endMargin = pxToDp(resources.getDimensionPixelSize(DimenRes.internetMenuTutorialMargin))
                )
            )
            models.add(menuModel)
        }
        // The tabs and passes steps both get their padding from the same tutorialHighlightPadding
        // dimension through setTutorialPadding.
        val internetTutorialModel = TutorialModel(
            binding.tabs,
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCornerRadius).toFloat()),
            arrowPosition = ArrowPosition.RIGHT_TOWARDS_BOTTOM,
            description = getString(ResourceIdsPrimary2.checkHerePuchasedPassesAndTheirQuotaStillleft),
            eventLabel ="Internet-Options",
            padding = TutorialPadding().setTutorialPadding(resources.getDimensionPixelSize(DimenRes.tutorialHighlightPadding))
        )

        // This end margin is used exactly as getDimensionPixelSize returns it, without the pxToDp
        // step applied to the menu-bar margins.
        val passTutorialModel = TutorialModel(
            binding.pager,
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCornerRadius).toFloat(), 0f),
            arrowPosition = ArrowPosition.RIGHT_TOWARDS_TOP,
            description = getString(ResourceIdsPrimary2.displayAllTheFreeHotlinkPassesYouCanClaim),
            eventLabel = "Internet-Passes",
            padding = TutorialPadding().setTutorialPadding(resources.getDimensionPixelSize(DimenRes.tutorialHighlightPadding)),
            margin = TutorialMargin(endMargin = resources.getDimensionPixelSize(DimenRes.passesTutorialMargin))
        )

        models.addAll(
            arrayListOf(
                internetTutorialModel,
                passTutorialModel
            )
        )


        tutorialHelper?.setTutorials(models)
        // show scrolls the pass ScrollView to each step.
        tutorialHelper?.show(internetFragment, binding.scrollContainer)

        // The relaunchInternetNjj entry is dropped from MemoryStore at the same point where the
        // persistent shown flag is written.
        MemoryStore.remove("relaunchInternetNjj")
        PreferenceStore.putBoolean(this, "isNjjInternetTutorialShown", true)
    }
}

/**
 * Same decoding path as shouldShowHomeTutorial, but it uses the prepaid internet flag and the
 * isNjjInternetTutorialShown key. The local named isSHomeTutorialShown holds the internet flag
 * here.
 */
fun shouldShowInternetTutorial(context: Context?): Boolean {
    if (context == null) return false
    val storageData = PreferenceStore.getString(
        context,
        "TutorialEnabled",
        ""
    )

    val tutorialEnabled = try {
        Json.decodeFromString<NjjTutorialEnabled?>(storageData)
    } catch (e: IllegalArgumentException) {
        null
    }
    val njjTutorialP = tutorialEnabled?.isActive?.prepaid
    val isSHomeTutorialShown = PreferenceStore.getBoolean(
        context,
        "isNjjInternetTutorialShown",
        false
    )
    return njjTutorialP?.internet == true && isSHomeTutorialShown.not()
}

/**
 * Optionally adds a menu-bar step, then three section steps whose targets are looked up by id
 * under binding.root. If an id is not found, findViewById returns null and that step has a null
 * target.
 */
fun showLanreLixTutorial(
    activity: FragmentActivity,
    binding: HomeDetailBindingBase,
    fragment: TutorialCallback,
    isSupportLayoutDisplayed: Boolean,
    scrollView: ScrollView
) {
    (activity as? RevampMainActivity)?.run {
        tutorialHelper?.clear()
        val models = mutableListOf<TutorialModel>()
        // With the menu step, the list holds four steps with the menu first; without it, the
        // account section comes first.
        if (isSupportLayoutDisplayed) {
            val menuModel = TutorialModel(
                this.binding?.bottomNav,
                radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCornerRadius).toFloat()),
                arrowPosition = ArrowPosition.RIGHT_TOWARDS_TOP,
                description = getString(ResourceIdsPrimary2.fromAccountToWebOfferAllYourPrepaidContentAtYourFinger),
                eventLabel = "LanreLix-Menu Bar",
                margin = TutorialMargin(
                    endMargin = pxToDp(resources.getDimensionPixelSize(DimenRes.menuBarTutorialMargin))
                )
            )
            models.add(menuModel)
        }

        val accountModel = TutorialModel(
            binding.root.findViewById(ResourceIds.firstSectionLayout),
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCardRadius).toFloat()),
            arrowPosition = ArrowPosition.RIGHT_TOWARDS_BOTTOM,
            description = getString(ResourceIdsPrimary2.amendPersonalDetailsOrRegisterQRpayAutomaticPaymentChannel),
            eventLabel = "LanreLix-Account"
        )

        val servicesModel = TutorialModel(
            binding.root.findViewById(ResourceIds.secondSectionLayout),
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCardRadius).toFloat()),
            arrowPosition = ArrowPosition.RIGHT_TOWARDS_TOP,
            description = getString(ResourceIdsPrimary2.accessToFuncionsIncludingMAtandSmsToActivateDeactivate),
            eventLabel = "LanreLix-Services"
        )

        // The last step uses showTillBottom, the same as the home banner step.
        val supportModel = TutorialModel(
            binding.root.findViewById(ResourceIds.thirdSectionLayout),
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCardRadius).toFloat(), 0f),
            arrowPosition = ArrowPosition.RIGHT_TOWARDS_TOP,
            description = getString(ResourceIdsPrimary2.viewYourRecordedInteractionsWithHotlinkOrResolveDisputes),
            eventLabel = "LanreLix-Support",
            showTillBottom = true
        )


        models.addAll(
            arrayListOf(
                accountModel,
                servicesModel,
                supportModel
            )
        )


        tutorialHelper?.setTutorials(models)
        // Unlike the home and internet functions, the scroll container comes from the caller
        // rather than the binding.
        tutorialHelper?.show(fragment, scrollView)

        PreferenceStore.putBoolean(this, "isNjjLanreLixTutorialShown", true)
    }
}

/**
 * Enabled only by the prepaid lanreLix flag and only until isNjjLanreLixTutorialShown is stored.
 */
fun shouldShowLanreLixTutorial(context: Context?): Boolean {
    if (context == null) return false
    val storageData = PreferenceStore.getString(
        context,
        "TutorialEnabled",
        ""
    )

    val tutorialEnabled = try {
        Json.decodeFromString<NjjTutorialEnabled?>(storageData)
    } catch (e: IllegalArgumentException) {
        null
    }
    val njjTutorialP = tutorialEnabled?.isActive?.prepaid
    // The local keeps the home-style name but holds the isNjjLanreLixTutorialShown flag.
    val isSHomeTutorialShown = PreferenceStore.getBoolean(
        context,
        "isNjjLanreLixTutorialShown",
        false
    )
    return njjTutorialP?.lanreLix == true && isSHomeTutorialShown.not()
}

/**
 * The runtime type of binding picks the steps: an AbstractHomeBinding gives one quicklink step,
 * and a ContentScreenBinding gives offer, method and alternative steps. Any other binding leaves
 * the list empty, yet setTutorials, show and the shown flag still run.
 */
fun showTopUpTutorial(activity: FragmentActivity,
    isBundleShown: Boolean,
    binding: ViewDataBinding,
    topUpFullScreenFragment: TutorialCallback,
    scrollView: FrameLayout
) {
    (activity as? RevampMainActivity)?.run {
        tutorialHelper?.clear()
        val models = mutableListOf<TutorialModel>()

        if (binding is AbstractHomeBinding) {
            // The highlighted target is the quicklink item inside the first child of
            // offersRecycler; if no item is laid out yet, the step gets a null target.
            val view = binding.offersRecycler.getChildAt(0)?.findViewById<View>(ResourceIds.quicklinkItem)
            // This is the only step in the file with enableSkip set. Its radius comes from
            // quicklinkItemRadius, and its end margin is the raw pixel value of
            // tutorialHorizontalMargin.
            val quicklinksModel = TutorialModel(
                view,
                radius = RectRadius(resources.getDimensionPixelSize(DimenRes.quicklinkItemRadius).toFloat()),
                arrowPosition = ArrowPosition.LEFT_TOWARDS_BOTTOM,
                description = getString(ResourceIdsPrimary2.hereIsAnExampleOfTheQuicklinkPutYourOften),
                margin = TutorialMargin(
                    endMargin = resources.getDimensionPixelSize(DimenRes.tutorialHorizontalMargin)
                ),
                eventLabel = "Top Up-Quicklinks",
                enableSkip = true
            )

            models.add(quicklinksModel)
        }

        if (binding is ContentScreenBinding) {
            // When the bundle is not shown, the offer step still comes first but has a null
            // target.
            val offerModel = TutorialModel(
                if (isBundleShown) binding.headerLayout else null,
                radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCardRadius).toFloat()),
                arrowPosition = ArrowPosition.RIGHT_TOWARDS_BOTTOM,
                description = getString(ResourceIdsPrimary2.upgradetoThisMonthlyUniqueOfferByPurchasingTheBundle),
                eventLabel = "Top Up-MU Offer"
            )

            val aMethodModel = TutorialModel(
                binding.footerLayout,
                radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCardRadius).toFloat()),
                arrowPosition = ArrowPosition.RIGHT_TOWARDS_TOP,
                description = getString(ResourceIdsPrimary2.chooseThisIfYouDonNotYetSubscribe10PerSessionSkipThisScreen),
                eventLabel = "Top Up-Method"
            )

            val alternativeModel = TutorialModel(
                binding.errorLayout,
                radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCornerRadius).toFloat()),
                arrowPosition = ArrowPosition.RIGHT_TOWARDS_TOP,
                description = getString(ResourceIdsPrimary2.conventionalTopUprequiretheLongerPaymentProcess),
                eventLabel = "Top Up-Alternative"
            )

            models.addAll(
                arrayListOf(
                    offerModel,
                    aMethodModel,
                    alternativeModel
                )
            )
        }

        tutorialHelper?.setTutorials(models)
        // Here the container passed to show is a FrameLayout from the caller, not a ScrollView.
        tutorialHelper?.show(topUpFullScreenFragment, scrollView)

        PreferenceStore.putBoolean(this, "isNjjTopUpTutorialShown", true)
    }
}

/**
 * Enabled only by the prepaid topup flag and only until isNjjTopUpTutorialShown is stored.
 */
fun shouldShowTopUpTutorial(context: Context?): Boolean {
    if (context == null) return false
    val storageData = PreferenceStore.getString(
        context,
        "TutorialEnabled",
        ""
    )

    val tutorialEnabled = try {
        Json.decodeFromString<NjjTutorialEnabled?>(storageData)
    } catch (e: IllegalArgumentException) {
        null
    }
    val njjTutorialP = tutorialEnabled?.isActive?.prepaid
    val isSHomeTutorialShown = PreferenceStore.getBoolean(
        context,
        "isNjjTopUpTutorialShown",
        false
    )
    return njjTutorialP?.topup == true && isSHomeTutorialShown.not()
}

/**
 * showMenuBar gates the menu step. The categories, internet, eVoucher, what's hot and my rewards
 * steps always follow in that order, giving five or six steps.
 */
fun showRewardsTutorial(
    activity: FragmentActivity?,
    binding: TabbedPageBinding,
    rewardsFragment: TutorialCallback,
    showMenuBar: Boolean
) {
    (activity as? RevampMainActivity)?.run {
        val bottomNav = this.binding?.bottomNav
        tutorialHelper?.clear()
        val models = mutableListOf<TutorialModel>()
        if (showMenuBar) {
            val menuModel = TutorialModel(
                bottomNav,
                radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCornerRadius).toFloat()),
                arrowPosition = ArrowPosition.CENTER_TOWARDS_TOP,
                description = getString(ResourceIdsPrimary2.fromMoreToRewardsRedeemYourPurchasePvAndiRewardsPointsForPrepaidContent),
                eventLabel = "Rewards-Menu Bar",
                margin = TutorialMargin(
                    startMargin = -pxToDp(resources.getDimensionPixelSize(DimenRes.rewardsMenuTutorialOffset)),
                    endMargin = pxToDp(resources.getDimensionPixelSize(DimenRes.rewardsMenuTutorialMargin))
                )
            )
            models.add(menuModel)
        }

        // The categories, internet and eVoucher steps all target scrollView with the same shape; only
        // the text and event label differ.
        val categoriesModel = TutorialModel(
            binding.scrollView,
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.rewardsSectionRadius).toFloat(), 0f),
            arrowPosition = ArrowPosition.RIGHT_TOWARDS_TOP,
            description = getString(ResourceIdsPrimary2.browseDifferentCategoriesOfContentForYouToRedeemFromPvPoints),
            eventLabel = "Rewards-Categories"
        )

        val internetModel = TutorialModel(
            binding.scrollView,
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.rewardsSectionRadius).toFloat(), 0f),
            arrowPosition = ArrowPosition.RIGHT_TOWARDS_TOP,
            description = getString(ResourceIdsPrimary2.foe3021ForExampleRedeemDailyPassesHotlinkBasicOrVipThroughPvPoints),
            eventLabel = "Rewards-Internet"
        )

        val eVoucherModel = TutorialModel(
            binding.scrollView,
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.rewardsSectionRadius).toFloat(), 0f),
            arrowPosition = ArrowPosition.RIGHT_TOWARDS_TOP,
            description = getString(ResourceIdsPrimary2.foe3023ForExampleAutoImprovedRedeemYourUnusedPVPointsToUpgradeYourPass),
            eventLabel = "Rewards-eVoucher"
        )

        // The what's hot step targets rightContainer with the standard corner radius and no
        // padding.
        val whatsHotModel = TutorialModel(
            binding.rightContainer,
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.tutorialCornerRadius).toFloat()),
            arrowPosition = ArrowPosition.RIGHT_TOWARDS_BOTTOM,
            description = getString(ResourceIdsPrimary2.rewardsWhatsHotTutorial),
            eventLabel = "Rewards-Whats Hot"
        )

        // Only the my rewards step here adds highlight padding, taken from the same dimension the
        // internet steps use.
        val myRewardsModel = TutorialModel(
            binding.card,
            radius = RectRadius(resources.getDimensionPixelSize(DimenRes.myRewardsCardRadius).toFloat()),
            arrowPosition = ArrowPosition.RIGHT_TOWARDS_BOTTOM,
            description = getString(ResourceIdsPrimary2.tracYourRewardsPointsAndRedemptionHereEasyRewardExpiry),
            eventLabel = "Rewards-My Rewards",
            padding = TutorialPadding().setTutorialPadding(resources.getDimensionPixelSize(DimenRes.tutorialHighlightPadding))
        )

        models.addAll(
            arrayListOf(
                categoriesModel,
                internetModel,
                eVoucherModel,
                whatsHotModel,
                myRewardsModel
            )
        )
        tutorialHelper?.setTutorials(models)
        // The rewards steps scroll within scrollView, the same view the first three steps highlight.
        tutorialHelper?.show(rewardsFragment, binding.scrollView)

        // The relaunchRewardsNjj entry is set to false here, while the internet flow removes its
        // relaunchInternetNjj entry instead.
        MemoryStore.put("relaunchRewardsNjj", false)
        // This key has no Njj prefix, unlike the other shown flags; shouldShowRewardsTutorial
        // reads the same key.
        PreferenceStore.putBoolean(this, "isRewardsTutorialShown", true)
    }
}

/**
 * Enabled only by the prepaid rewards flag and only until isRewardsTutorialShown is stored.
 */
fun shouldShowRewardsTutorial(context: Context?): Boolean {
    if (context == null) return false
    val storageData = PreferenceStore.getString(
        context,
        "TutorialEnabled",
        ""
    )

    val tutorialEnabled = try {
        Json.decodeFromString<NjjTutorialEnabled?>(storageData)
    } catch (e: IllegalArgumentException) {
        null
    }
    val njjTutorialP = tutorialEnabled?.isActive?.prepaid
    val isShown = PreferenceStore.getBoolean(
        context,
        "isRewardsTutorialShown",
        false
    )
    return njjTutorialP?.rewards == true && isShown.not()
}

/**
 * Reads the same TutorialEnabled JSON but checks no shown flag, so it stays true for as long as
 * announcement.active is stored as true.
 */
fun isAnnouncementActive(context: Context?): Boolean {
    if (context == null) return false
    val storageData = PreferenceStore.getString(
        context,
        "TutorialEnabled",
        ""
    )

    val tutorialEnabled = try {
        Json.decodeFromString<NjjTutorialEnabled?>(storageData)
    } catch (e: IllegalArgumentException) {
        null
    }
    // A missing announcement object, or config that fails to decode, makes this false.
    return tutorialEnabled?.announcement?.active == true
}
