/*
 * Configures an inherited thank-you model for a reward in its constructor: resource texts and tick
 * icon, tracking from the reward title, a back-to-rewards button, home return off and a rewards
 * deeplink from Deeplinks.
 */
package my.com.selmezo.hotlink.model;

import android.content.Context;

import java.util.Locale;

import my.com.selmezo.hotlink.deeplink.Deeplinks;
import my.com.selmezo.hotlink.production.R;

public class RewardThankYouModel extends PlainThankYouModel {
  private static final long serialVersionUID = -9012713825100255015L;

  public RewardThankYouModel(Context context, Reward reward) {
    setSubject(context.getString(R.string.generic_thankyou));
    setMessage(context.getString(R.string.home_topup_sostopupinternet_success_label));
    setShowSubject(true);
    setResId(R.drawable.ic_tick_green);
    // The format call always gives "Rewards - Internet Pass"; only reward.getTitle() varies, and a
    // null reward throws here.
    setGaTracking("Rewards - Thank You", String.format(Locale.ENGLISH, "Rewards - %1$s", "Internet Pass"), reward.getTitle());
    setGoBackHome(false);
    setButtonText(context.getString(R.string.generic_backtorewards));
    setOkTrackable("Click", "Back to Rewards");
    setGoBackHomeDeeplink(new Deeplinks().getRewardsDeeplink());
    setCXMActivityTag("successRedeemRewardMi");
  }
}
