/*
 * Carries the same three values as an add request; only the type differs, so callers can tell the
 * two requests apart.
 */
package my.com.selmezo.hotlink.model.fnf;

public class DeleteFriendsAndFamilyRequest extends AddFriendsAndFamilyRequest {

    private static final long serialVersionUID = 1814537756451656918L;

    public DeleteFriendsAndFamilyRequest(String billingOfferId, String billingOfferInstanceId, FnfMsisdnKV msisdn) {
        super(billingOfferId, billingOfferInstanceId, msisdn);
    }

}
