package app.rewards;

import android.view.View;

import app.base.AcquisitionNavigator;

import app.quicklink.QuickLinkItemNavigator;

import my.com.selmezo.hotlink.model.ComponentDeal;
import my.com.selmezo.hotlink.model.Deals;
import my.com.selmezo.hotlink.model.MyRewardsFilterModel;
import my.com.selmezo.hotlink.model.ValidityPassV2;
import my.com.selmezo.hotlink.model.Vouchers;
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse;
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.RewardsRevampLandingFragment;

/**
 * Callbacks the rewards landing screen uses for navigation, filtering and view state.
 */
public interface RewardsNavigator extends AcquisitionNavigator {

    void showBottomSheet(View view);

    void showRewardItem(WhatsHotResponse.RewardItems items);

    void showTooltip(View view);

    RewardsRevampLandingFragment getLandingFragment();

    void showItems(QuickLinkItemNavigator quickLinkItemNavigator);

    void applyFilter(MyRewardsFilterModel filterModel);

    void clearFilter();

    /**
     * The hot deal flag is passed as a String, not a boolean.
     */
    void openDeal(String id, Deals.Deal deal, String isHotdeal);

    void openVoucher(Vouchers.Voucher deal);

    void openComponentDeal(ComponentDeal deal);

    void showValidityPass(ValidityPassV2 validityPass);

    /**
     * Refreshing and loading are separate flags. hideRefresh below also exists on its own.
     */
    void setRefreshing(boolean refreshing);

    void setLoading(boolean loading);

    void hideRefresh();

    void showEmptyState();

    /**
     * Retry, no network and empty are distinct states with separate callbacks.
     */
    void showRetry();

    void showNoNetwork();

    void showMessage(String message);

    void onLoginRequired();
}
