/*
 * Holds the three values that identify one friends-and-family change: a billing offer, its
 * instance, and one key/value pair naming a slot and the number in it. It is a plain mutable
 * holder that can be serialized.
 */
package my.com.selmezo.hotlink.model.fnf;

import java.io.Serializable;

public class AddFriendsAndFamilyRequest implements Serializable {

    private static final long serialVersionUID = 3182015668058570242L;
    private String billingOfferId;
    private String billingOfferInstanceId;
    /**
     * A slot key with its number; FnfMsisdnKV treats a non-null empty value as a free slot.
     */
    private FnfMsisdnKV msisdn;


    /**
     * There is no no-argument constructor, so all three values must be given here, and none is
     * checked for null.
     */
    public AddFriendsAndFamilyRequest(String billingOfferId, String billingOfferInstanceId, FnfMsisdnKV msisdn) {
        this.billingOfferId = billingOfferId;
        this.billingOfferInstanceId = billingOfferInstanceId;
        this.msisdn = msisdn;
    }

    /**
     * @return The billingOfferId
     */
    public String getBillingOfferId() {
        return billingOfferId;
    }

    /**
     * @return The billingOfferInstanceId
     */
    public String getBillingOfferInstanceId() {
        return billingOfferInstanceId;
    }

    /**
     * @return The msisdn
     */
    public FnfMsisdnKV getMsisdn() {
        return msisdn;
    }

    /**
     * @param billingOfferId The billingOfferId
     */
    public void setBillingOfferId(String billingOfferId) {
        this.billingOfferId = billingOfferId;
    }

    /**
     * @param billingOfferInstanceId The billingOfferInstanceId
     */
    public void setBillingOfferInstanceId(String billingOfferInstanceId) {
        this.billingOfferInstanceId = billingOfferInstanceId;
    }

    /**
     * @param msisdn The msisdn
     */
    public void setMsisdn(FnfMsisdnKV msisdn) {
        this.msisdn = msisdn;
    }

}
