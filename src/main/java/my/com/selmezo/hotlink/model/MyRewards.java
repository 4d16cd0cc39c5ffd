/*
 * Holds one reward voucher: a title, a voucher code, an expiry as a long and a redirection URL.
 * Jackson binds it with only the URL field renamed.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MyRewards implements Serializable {

    private static final long serialVersionUID = 8638897870600601754L;

    /**
     * Stored as the raw number received, with no date conversion here.
     */
    private long expiryDate;
    /**
     * Filled from the JSON key "remark", so getRedirectionUrl returns whatever text that key held,
     * whether or not it is a URL.
     */
    @JsonProperty("remark")
    private String redirectionUrl;
    private String title;
    private String voucherCode;

    public MyRewards() {
        // Empty constructor
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
