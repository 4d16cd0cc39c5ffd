package my.com.selmezo.hotlink.model.fnf;

import java.io.Serializable;
import java.util.List;

import my.com.selmezo.hotlink.data.fnf.errors.NoFreeSlotException;

/**
 * Friends-and-family list for one billing offer, with its slots in msisdns, update limits and the
 * fee for an update.
 */
public class FriendsAndFamily implements Serializable {

    private static final long serialVersionUID = 6811216445450469814L;
    private int allowedNumberOfUpdate;
    private String billingOfferId;
    private String billingOfferInstanceId;
    private String billingOfferName;
    private int defaultSlotCount;
    private int listUpdateCounter;
    private List<FnfMsisdnKV> msisdns;
    private int updateFeeAmount;
    private String updateFeeCurrency;

    /**
     * @return The allowedNumberOfUpdate
     */
    public int getAllowedNumberOfUpdate() {
        return allowedNumberOfUpdate;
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
     * @return The billingOfferName
     */
    public String getBillingOfferName() {
        return billingOfferName;
    }

    /**
     * @return The defaultSlotCount
     */
    public int getDefaultSlotCount() {
        return defaultSlotCount;
    }

    /**
     * Returns the key of the first entry in msisdns where isAvailableSlot() == true
     *
     * @return key
     * @throws NoFreeSlotException
     */
    public String getFreeKey() throws NoFreeSlotException {
        // A list that was never set is reported as having no free slot rather than failing with a
        // null pointer error.
        if (msisdns == null) {
            throw new NoFreeSlotException("friendsAndFamily list is null");
        }

        // Slots are scanned in list order, so the first free entry wins; for slots [A="012", B="",
        // C=""] the key B is returned.
        for (FnfMsisdnKV FnFMsisdnKV : msisdns) {
            if (FnFMsisdnKV.isAvailableSlot())
                return FnFMsisdnKV.getKey();
        }
        // Also reached for an empty list, so callers get the same exception whether the list is
        // empty or full.
        throw new NoFreeSlotException("No friendsAndFamily slot in entire list is available");

    }

    /**
     * @return The listUpdateCounter
     */
    public int getListUpdateCounter() {
        return listUpdateCounter;
    }

    /**
     * @return The msisdns
     */
    public List<FnfMsisdnKV> getMsisdns() {
        return msisdns;
    }

    /**
     * @return The updateFeeAmount
     */
    public int getUpdateFeeAmount() {
        return updateFeeAmount;
    }

    /**
     * @return The updateFeeCurrency
     */
    public String getUpdateFeeCurrency() {
        return updateFeeCurrency;
    }

    /**
     * @param allowedNumberOfUpdate The allowedNumberOfUpdate
     */
    public void setAllowedNumberOfUpdate(int allowedNumberOfUpdate) {
        this.allowedNumberOfUpdate = allowedNumberOfUpdate;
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
     * @param billingOfferName The billingOfferName
     */
    public void setBillingOfferName(String billingOfferName) {
        this.billingOfferName = billingOfferName;
    }

    /**
     * @param defaultSlotCount The defaultSlotCount
     */
    public void setDefaultSlotCount(int defaultSlotCount) {
        this.defaultSlotCount = defaultSlotCount;
    }

    /**
     * @param listUpdateCounter The listUpdateCounter
     */
    public void setListUpdateCounter(int listUpdateCounter) {
        this.listUpdateCounter = listUpdateCounter;
    }

    /**
     * @param msisdns The msisdns
     */
    public void setMsisdns(List<FnfMsisdnKV> msisdns) {
        this.msisdns = msisdns;
    }

    /**
     * @param updateFeeAmount The updateFeeAmount
     */
    public void setUpdateFeeAmount(int updateFeeAmount) {
        this.updateFeeAmount = updateFeeAmount;
    }

    /**
     * @param updateFeeCurrency The updateFeeCurrency
     */
    public void setUpdateFeeCurrency(String updateFeeCurrency) {
        this.updateFeeCurrency = updateFeeCurrency;
    }

}
