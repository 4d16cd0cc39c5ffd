/*
 * Describes one insurance pass as Jackson binds it. The id, title, description,
 * subscriptionAmount, details, termsAndConditions and prerequisites values come from the JSON keys
 * named in the annotations. buttonText and imageUrl carry no annotation and bind under their own
 * property names. The no-argument constructor lets the bean be created before any field is set.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class InsurancePassModel implements Serializable {

    private static final long serialVersionUID = -3449182240820288137L;
    /**
     * JSON "id" lands here as productId, and the int stays 0 if the key is absent.
     */
    @JsonProperty("id")
    private int productId;

    @JsonProperty("title")
    private String productTitle;

    /**
     * Description, details, terms and prerequisites are lists of lines. Each stays null when its
     * key is missing rather than becoming an empty list.
     */
    @JsonProperty("description")
    private List<String> productDescription;

    /**
     * The price arrives as text under subscriptionAmount and is never parsed here, unlike the int
     * amount in MerchantradeInsuranceProductModel.
     */
    @JsonProperty("subscriptionAmount")
    private String price;

    @JsonProperty("details")
    private List<String> productDetail;

    @JsonProperty("termsAndConditions")
    private List<String> termsConditions;

    @JsonProperty("prerequisites")
    private List<String> prerequisites;

    private String buttonText;

    private String imageUrl;

    public InsurancePassModel() {
        // Empty constructor
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getPrerequisites() {
        return prerequisites;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getProductDescription() {
        return productDescription;
    }

    public List<String> getProductDetail() {
        return productDetail;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public List<String> getTermsConditions() {
        return termsConditions;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPrerequisites(List<String> prerequisites) {
        this.prerequisites = prerequisites;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductDescription(List<String> productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductDetail(List<String> productDetail) {
        this.productDetail = productDetail;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setTermsConditions(List<String> termsConditions) {
        this.termsConditions = termsConditions;
    }

    /**
     * Lists print through their own toString, and null fields print as "null". The prerequisites
     * list is not part of this text.
     */
    @Override
    public String toString() {
        return "InsurancePassModel{" +
                "productId=" + productId +
                ", productTitle=" + productTitle +
                ", productDescription=" + productDescription +
                ", price=" + price +
                ", productDetail='" + productDetail + '\'' +
                ", termsConditions='" + termsConditions + '\'' +
                ", buttonText='" + buttonText + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
