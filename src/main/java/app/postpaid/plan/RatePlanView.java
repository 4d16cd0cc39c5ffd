/*
 * Rate-plan screen contract: it returns its args object from getPresenter, hides loading, and
 * shows plan details with an id and an owner-group flag.
 */
package app.postpaid.plan;

import shop.QuickLinkNavigator;

import my.com.selmezo.hotlink.model.GetRatePlanDetails;

public interface RatePlanView extends QuickLinkNavigator {

    PostpaidPlanHomeFragmentArgs getPresenter();

    void hideLoading();

    void showRatePlan(GetRatePlanDetails getProfilePlanDetails, int id, boolean isOwnerGroup);
}
