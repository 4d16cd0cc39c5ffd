/*
 * Maps a deep link's path segments to two decisions: whether the link needs a signed-in user, and
 * which destination id it opens. Both functions compare the first segment with the segment()
 * values of PostpaidPlanItemNavigator entries. deeplinkDestination checks a second segment in only
 * two cases.
 */
package app.base

import app.resources2.ResourceIds

/**
 * Returns false only when the first segment matches one of the five entries below, so those links
 * open without a session. Any other first segment returns true, as does an empty list, whose null
 * first segment is compared instead.
 */
fun requiresLogin(pathSegments: List<String>): Boolean {
    val firstSegment = pathSegments.firstOrNull()
    if (firstSegment != PostpaidPlanItemNavigator.ESIM_ACTIVATION.segment()
        && firstSegment != PostpaidPlanItemNavigator.DOWNLOAD_SIM.segment()
        && firstSegment != PostpaidPlanItemNavigator.ABOUT_ESIM.segment()
        && firstSegment != PostpaidPlanItemNavigator.GET_SIM.segment()
        && firstSegment != PostpaidPlanItemNavigator.NEED_HELP.segment()
    ) {
        return true
    }
    return false
}

/**
 * Tests the branches in order and returns the first match, so a segment listed in more than one
 * branch goes to the earlier one.
 */
fun deeplinkDestination(pathSegments: List<String>): Int {
    val firstSegment = pathSegments.firstOrNull()
    if (firstSegment == PostpaidPlanItemNavigator.SEGMENT_OF_ONE.segment()) {
        // Example: [SEGMENT_OF_ONE, ORDER] opens home, while SEGMENT_OF_ONE alone or followed by
        // anything else opens the product destination.
        if (pathSegments.size > 1 && pathSegments[1] == PostpaidPlanItemNavigator.ORDER.segment()) {
            return ResourceIds.homeDestination
        }
        return ResourceIds.productDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.BROWSE_VOUCHERS.segment()
        || firstSegment == PostpaidPlanItemNavigator.MY_VOUCHERS.segment()
        || firstSegment == PostpaidPlanItemNavigator.MY_VOUCHERS.segment()
        || firstSegment == PostpaidPlanItemNavigator.QUICK_LINKS.segment()
        || firstSegment == PostpaidPlanItemNavigator.I_SHARE.segment()
        || firstSegment == PostpaidPlanItemNavigator.E_BILL.segment()
        || firstSegment == PostpaidPlanItemNavigator.DIRECT_DEBIT.segment()
        || firstSegment == PostpaidPlanItemNavigator.ASK_A_TOP_UP.segment()
        || firstSegment == PostpaidPlanItemNavigator.SOS.segment()
        || firstSegment == PostpaidPlanItemNavigator.SHARE_A_TOP_UP.segment()
        || firstSegment == PostpaidPlanItemNavigator.TOP_UP_TICKET.segment()
        || firstSegment == PostpaidPlanItemNavigator.HAPPY_HOUR.segment()
        || firstSegment == PostpaidPlanItemNavigator.UNLIMITED_YOUTUBE.segment()
        || firstSegment == PostpaidPlanItemNavigator.FREE.segment()
        || firstSegment == PostpaidPlanItemNavigator.TOP_UP.segment()
        || firstSegment == PostpaidPlanItemNavigator.HOME.segment()
        || firstSegment == PostpaidPlanItemNavigator.PAY_BILL.segment()
        || firstSegment == PostpaidPlanItemNavigator.DIGITAL_PLAN.segment()
        || firstSegment == PostpaidPlanItemNavigator.RATE_PLAN.segment()
        || firstSegment == PostpaidPlanItemNavigator.WHATS_HOT.segment()
        || firstSegment == PostpaidPlanItemNavigator.DOWNLOAD_SIM.segment()
        || firstSegment == PostpaidPlanItemNavigator.GIVEAWAY.segment()
    ) {
        // DOWNLOAD_SIM lands here and is also exempt in requiresLogin, so it opens home without
        // needing a login.
        return ResourceIds.homeDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.NEED_HELP.segment()) {
        return ResourceIds.needHelpDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.SEGMENT_OF_ONE.segment()
        || firstSegment == PostpaidPlanItemNavigator.PRODUCT.segment()
        || firstSegment == PostpaidPlanItemNavigator.SHOP_OTHERS.segment()
        || firstSegment == PostpaidPlanItemNavigator.INTERNET.segment()
    ) {
        return ResourceIds.productDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.DEALS.segment()) {
        // The size check guards the index: DEALS followed by DOWNLOADED opens rewards, and DEALS
        // alone opens deals.
        if (pathSegments.size > 1 && pathSegments[1] == PostpaidPlanItemNavigator.DOWNLOADED.segment()) {
            return ResourceIds.rewardsDestination
        } else {
            return ResourceIds.dealsDestination
        }
    } else if (firstSegment == PostpaidPlanItemNavigator.WHATS_HOT_REWARDS_DEAL.segment()
        || firstSegment == PostpaidPlanItemNavigator.WHATS_HOT_REWARDS_VOUCHER.segment()
        || firstSegment == PostpaidPlanItemNavigator.WHATS_HOT_MI_PASS.segment()
        || firstSegment == PostpaidPlanItemNavigator.VOUCHER.segment()
    ) {
        return ResourceIds.dealsDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.SHOP.segment()) {
        return ResourceIds.shopDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.ROAMING.segment()
        || firstSegment == PostpaidPlanItemNavigator.ACTIV_10.segment()
        || firstSegment == PostpaidPlanItemNavigator.FNF.segment()
        || firstSegment == PostpaidPlanItemNavigator.E_STATEMENT.segment()
        || firstSegment == PostpaidPlanItemNavigator.FAQ.segment()
        || firstSegment == PostpaidPlanItemNavigator.STORE.segment()
        || firstSegment == PostpaidPlanItemNavigator.FEEDBACK.segment()
        || firstSegment == PostpaidPlanItemNavigator.SETTINGS.segment()
        || firstSegment == PostpaidPlanItemNavigator.NETWORK_CHECKER.segment()
        || firstSegment == PostpaidPlanItemNavigator.HOTLINK_PLAN.segment()
    ) {
        return ResourceIds.servicesDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.MI_REWARDS.segment()
        || firstSegment == PostpaidPlanItemNavigator.MY_REWARDS.segment()
    ) {
        return ResourceIds.rewardsDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.TUTORIAL.segment()) {
        return ResourceIds.tutorialDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.GET_SIM.segment()) {
        return ResourceIds.getSimDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.ABOUT_ESIM.segment()) {
        return ResourceIds.aboutEsimDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.ESIM_FR_SUCCESS.segment()
        || firstSegment == PostpaidPlanItemNavigator.ESIM_ACQUISITION_ACTIVATION.segment()
    ) {
        return ResourceIds.esimAcquisitionDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.DIGITAL_PLAN_POSTPAID.segment()) {
        return ResourceIds.welviZoPostpaidDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.ESIM_ACTIVATION.segment()) {
        return ResourceIds.esimActivationDestination
    } else if (firstSegment == PostpaidPlanItemNavigator.DATA_BALANCE.segment()) {
        return ResourceIds.dataBalanceDestination
    } else {
        // A first segment that matches no branch falls back to home, the same result as the long
        // list above.
        return ResourceIds.homeDestination
    }
}
