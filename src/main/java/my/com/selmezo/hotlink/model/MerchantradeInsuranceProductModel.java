/*
 * Describes one insurance product as Jackson binds it, with several JSON keys renamed to Java
 * fields, such as bannerUrl to imageUrl and ctaText to buttonText. The price comes as an int under
 * "amount" and is exposed through two getters. amountText and amountRemark are separate strings.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class MerchantradeInsuranceProductModel implements Serializable {
    private static final long serialVersionUID = 1781688324859597849L;

    @JsonProperty("header")
    private String header;
    /**
     * The banner URL is stored as imageUrl, so code calling getImageUrl gets the bannerUrl value.
     */
    @JsonProperty("bannerUrl")
    private String imageUrl;
    @JsonProperty("title")
    private String productTitle;
    /**
     * Details, terms and prerequisites are lists of lines that stay null when their key is absent.
     */
    @JsonProperty("details")
    private List<String> productDetail;
    @JsonProperty("termsAndConditions")
    private List<String> termsConditions;
    @JsonProperty("prerequisites")
    private List<String> prerequisites;
    /**
     * Note, amount text and amount remark are free strings taken as received.
     */
    @JsonProperty("note")
    private String note;
    /**
     * JSON ctaText becomes buttonText.
     */
    @JsonProperty("ctaText")
    private String buttonText;
    /**
     * The amount is kept as an int with no scaling. "amount": 1500 makes both getPrice and
     * getAmountInSen return 1500, and a missing key leaves 0.
     */
    @JsonProperty("amount")
    private int price;
    @JsonProperty("amountText")
    private String amountText;
    @JsonProperty("amountRemark")
    private String amountRemark;

    /**
     * Returns the same field as getPrice. With default Jackson settings, serializing this object
     * also writes an extra amountInSen property from this public getter.
     */
    public int getAmountInSen() {
        return price;
    }

    public String getAmountRemark() {
        return amountRemark;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getHeader() {
        return header;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNote() {
        return note;
    }

    public List<String> getPrerequisites() {
        return prerequisites;
    }

    public int getPrice() {
        return price;
    }

    public List<String> getProductDetail() {
        return productDetail;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public List<String> getTermsConditions() {
        return termsConditions;
    }

    public void setAmountRemark(String amountRemark) {
        this.amountRemark = amountRemark;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPrerequisites(List<String> prerequisites) {
        this.prerequisites = prerequisites;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductDetail(List<String> productDetail) {
        this.productDetail = productDetail;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setTermsConditions(List<String> termsConditions) {
        this.termsConditions = termsConditions;
    }

    /**
     * Null fields print as "null", and amountRemark is not part of this text.
     */
    @Override
    public String toString() {
        return "MerchantradeInsuranceProductModel{" +
                "header='" + header + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", productTitle='" + productTitle + '\'' +
                ", productDetail=" + productDetail +
                ", termsConditions=" + termsConditions +
                ", prerequisites=" + prerequisites +
                ", note='" + note + '\'' +
                ", buttonText='" + buttonText + '\'' +
                ", price=" + price +
                ", amountText='" + amountText + '\'' +
                '}';
    }
}
