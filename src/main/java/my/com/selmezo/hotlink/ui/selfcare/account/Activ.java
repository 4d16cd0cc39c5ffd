package my.com.selmezo.hotlink.ui.selfcare.account;

import java.io.Serializable;

/**
 * The Activ offer an account is entitled to, as CreditUsage.getActiv works it out from the
 * account's app areas: the primary one (app area 17) or the fallback one (app area 16).
 * Serializable, since it travels in FriendsAndFamilyExtras.
 */
public interface Activ extends Serializable {
}
