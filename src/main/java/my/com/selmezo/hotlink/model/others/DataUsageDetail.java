/*
 * One plan entry in a data usage list, extending FocDetail with product fields, display text,
 * three quota slots and two integer codes. DataUsage reads the codes through the package-private
 * checks to decide whether a base pass or a redeem option applies.
 */
package my.com.selmezo.hotlink.model.others;

import java.io.Serializable;

import my.com.selmezo.hotlink.model.ExpirableRenewable;

public class DataUsageDetail extends FocDetail implements Serializable, ExpirableRenewable {
    /**
     * Code compared with offerType; a value of 1 marks a base pass.
     */
    private static final int BASE_PASS = 1;
    /**
     * Code compared with afterPurchaseType; a value of 2 turns on the redeem option.
     */
    private static final int REDEEM_VIU = 2;

    private static final long serialVersionUID = -7077333078008089978L;
    /**
     * Stays 0 when no product id is set.
     */
    private int productId = 0;
    private String productCategory;
    private String balanceText;
    private boolean isDisplayed;
    private Quota baseQuota;
    private Quota peakQuota;
    private Quota offPeakQuota;
    private String maxisId;
    /**
     * Boxed so a missing code stays null instead of becoming 0, and the checks below treat null as
     * false.
     */
    private Integer offerType;
    private Integer afterPurchaseType;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getBalanceText() {
        return balanceText;
    }

    public void setBalanceText(String balanceText) {
        this.balanceText = balanceText;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    public void setIsDisplayed(boolean isDisplayed) {
        this.isDisplayed = isDisplayed;
    }

    public Quota getBaseQuota() {
        return baseQuota;
    }

    public void setBaseQuota(Quota baseQuota) {
        this.baseQuota = baseQuota;
    }

    public Quota getPeakQuota() {
        return peakQuota;
    }

    public void setPeakQuota(Quota peakQuota) {
        this.peakQuota = peakQuota;
    }

    public Quota getOffPeakQuota() {
        return offPeakQuota;
    }

    public void setOffPeakQuota(Quota offPeakQuota) {
        this.offPeakQuota = offPeakQuota;
    }

    public String getMaxisId() {
        return maxisId;
    }

    public void setMaxisId(String maxisId) {
        this.maxisId = maxisId;
    }

    public Integer getOfferType() {
        return offerType;
    }

    public void setOfferType(Integer offerType) {
        this.offerType = offerType;
    }

    boolean isBasePass() {
        // equals boxes the int constant and compares values, so an offerType of 1 returns true and
        // null returns false.
        return offerType != null && offerType.equals(BASE_PASS);
    }

    /**
     * Package-private like isBasePass, so only same-package callers such as DataUsage use it; it
     * matches only a non-null afterPurchaseType equal to 2.
     */
    boolean showRedeemViuTv() {
        return afterPurchaseType != null && afterPurchaseType.equals(REDEEM_VIU);
    }

    public Integer getAfterPurchaseType() {
        return afterPurchaseType;
    }

    @Override
    public String toString() {
        return "DataUsageDetail{" +
                "productId=" + productId +
                ", productCategory='" + productCategory + '\'' +
                ", balanceText='" + balanceText + '\'' +
                ", isDisplayed=" + isDisplayed +
                ", baseQuota=" + baseQuota +
                ", peakQuota=" + peakQuota +
                ", offPeakQuota=" + offPeakQuota +
                ", maxisId='" + maxisId + '\'' +
                ", offerType=" + offerType +
                ", afterPurchaseType=" + afterPurchaseType +
                '}';
    }
}
