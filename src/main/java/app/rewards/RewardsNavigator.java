/*
 * Declares the callbacks a rewards screen calls on its host beyond AcquisitionNavigator. These
 * cover asking for coarse location and the last known fix, and opening deal, voucher, filter, pass
 * and detail screens. They also cover reporting taps with an event label and action, and resetting
 * refresh, loading and status bar state. The interface holds no state, so each method's effect
 * rests with the implementer.
 */
package app.rewards;

import android.view.View;

import androidx.lifecycle.SavedStateHandle;

import com.google.android.gms.location.LocationListener;

import app.base.AcquisitionNavigator;

import my.com.selmezo.hotlink.model.ComponentDeal;
import my.com.selmezo.hotlink.model.Deals;
import my.com.selmezo.hotlink.model.MyRewardsFilterModel;
import my.com.selmezo.hotlink.model.ValidityPassV2;
import my.com.selmezo.hotlink.model.Vouchers;
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse;
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.RewardsRevampLandingFragment;

public interface RewardsNavigator extends AcquisitionNavigator {

    RewardsRevampLandingFragment getLandingFragment();

    void requestCoarseLocationPermission();

    /**
     * Returns nothing, so any location reaches the caller only through the supplied Play Services
     * LocationListener.
     */
    void fetchLastLocation(LocationListener locationListener);

    void showErrorDialog();

    void showRewardsPage(boolean primary);

    void navigateToHome();

    void openFilter(MyRewardsFilterModel myRewardsFilterModel);

    /**
     * Receives a SavedStateHandle rather than a filter model, so the filter result is read from
     * saved navigation state instead of being passed in directly.
     */
    void handleFilterResult(SavedStateHandle savedStateHandle);

    void openDealDetail(String ratePlanId, Deals.Deal deal, String categoryName);

    void openVoucher(Vouchers.Voucher voucher);

    void openComponentDeal(ComponentDeal componentDeal);

    void openRewardItem(WhatsHotResponse.RewardItems rewardItems);

    void openValidityPass(ValidityPassV2 validityPassV2);

    void openMaxisIdDetail(String maxisId);

    void openRewardsHistory(View view);

    void onSearchClicked(View view);

    void onRewardsHomeClicked(View view);

    void onCtaClicked(String eventLabel, String eventAction);

    void onRelaunchCta(String eventLabel, String eventAction);

    void onTabSelected(String eventLabel, String eventAction);

    void setRelaunchRewards(boolean relaunch);

    /**
     * The refresh flag tells a pull-to-refresh apart from a refresh the flow started.
     */
    void onRefresh(boolean isPullToRefresh);

    void resetLoadingStates();

    void scheduleCollapse();

    void stopRefreshing();

    void resetStatusBar();
}
