/*
 * Serializable product record bound by Jackson, holding ids, texts, a price in sen, category and
 * offer data, icon data, HTML description lines and flags. Nearly every member is a plain
 * accessor, and the derived ones only read stored fields: two checks compare afterPurchaseType
 * with fixed numbers, isAddOn compares offerType with ADD_ON, and getAmountInRinggit converts the
 * sen price. The JSON key amount maps to the sen field for both reading and writing.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties
public class Product implements Serializable {
  private static final long serialVersionUID = -6082802915655158725L;

  /**
   * Value that isAddOn compares offerType against; kept as an int and boxed at the comparison.
   */
  private static final int ADD_ON = 2;
  private int productId;
  private int provisionType;
  private int afterPurchaseType;
  private String maxisId;
  private String title;
  private String description;
  /**
   * Field, getter and setter all carry the amount name, so the sen value travels under amount in
   * both directions instead of amountInSen.
   */
  @JsonProperty("amount")
  private int amountInSen;
  private int order;
  private String productCategory;
  private int productTypeId;
  private String packageType;
  private boolean isProductFromMaxisApi;
  private String paymentIndicator;
  private String productRecurringType;
  /**
   * The default 0 stays when the JSON omits the key, since Jackson only calls setters for keys
   * that are present.
   */
  private int campaignPoint = 0;
  private boolean isCategory = false;
  /**
   * Boxed, so it can be null when absent; isAddOn checks for null before comparing.
   */
  private Integer offerType;
  private String offerIcon;
  private Integer retailPrice;
  private String termsAndConditions;
  private String iconText;
  private String iconImage;
  /**
   * No default, so getDescriptionHtml returns null until a list is set; the setter keeps the
   * caller's list reference.
   */
  private List<String> descriptionHtml;
  private boolean disabled = false;

  public int getAfterPurchaseType() {
    return afterPurchaseType;
  }

  @JsonProperty("amount")
  public int getAmountInSen() {
    return amountInSen;
  }

  public int getCampaignPoint() {
    return campaignPoint;
  }

  public String getDescription() {
    return description;
  }

  public List<String> getDescriptionHtml() {
    return descriptionHtml;
  }

  public String getIconImage() {
    return iconImage;
  }

  public String getIconText() {
    return iconText;
  }

  /**
   * Jackson derives the property name isCategory from this getter and from setIsCategory, so both
   * directions use that key.
   */
  public boolean getIsCategory() {
    return isCategory;
  }

  public boolean getIsProductFromMaxisApi() {
    return isProductFromMaxisApi;
  }

  public String getMaxisId() {
    return maxisId;
  }

  public String getOfferIcon() {
    return offerIcon;
  }

  public Integer getOfferType() {
    return offerType;
  }

  public int getOrder() {
    return order;
  }

  public String getPackageType() {
    return packageType;
  }

  public String getPaymentIndicator() {
    return paymentIndicator;
  }

  public String getProductCategory() {
    return productCategory;
  }

  public int getProductId() {
    return productId;
  }

  public String getProductRecurringType() {
    return productRecurringType;
  }

  public int getProductTypeId() {
    return productTypeId;
  }

  public int getProvisionType() {
    return provisionType;
  }

  public Integer getRetailPrice() {
    return retailPrice;
  }

  public String getTermsAndConditions() {
    return termsAndConditions;
  }

  public String getTitle() {
    return title;
  }

  public boolean hasBooster() {
    return this.afterPurchaseType == 1;
  }

  /**
   * Returns true if this package is add-on
   *
   * @return boolean
   */
  public boolean isAddOn() {
    // The null check comes first because offerType is boxed; equals then autoboxes ADD_ON and
    // compares by value, so 2 gives true while null or 1 give false.
    return offerType != null && offerType.equals(ADD_ON);
  }

  public boolean isDisabled() {
      return disabled;
  }

  /**
   * Reads the same field as hasBooster, so the two can never both be true: afterPurchaseType 1
   * satisfies only hasBooster and 2 only this check.
   */
  public boolean isRedeemViu() {
    return this.afterPurchaseType == 2;
  }

  public void setAfterPurchaseType(int afterPurchaseType) {
    this.afterPurchaseType = afterPurchaseType;
  }

  @JsonProperty("amount")
  public void setAmountInSen(int amountInSen) {
    this.amountInSen = amountInSen;
  }

  public void setCampaignPoint(int campaignPoint) {
    this.campaignPoint = campaignPoint;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDescriptionHtml(List<String> html) {
    descriptionHtml = html;
  }

  public void setDisabled(boolean disabled) {
      this.disabled = disabled;
  }

  public void setIconImage(String iconImage) {
    this.iconImage = iconImage;
  }

  public void setIconText(String iconText) {
    this.iconText = iconText;
  }

  public void setIsCategory(boolean isCategory) {
    this.isCategory = isCategory;
  }

  public void setIsProductFromMaxisApi(boolean isProductFromMaxisApi) {
    this.isProductFromMaxisApi = isProductFromMaxisApi;
  }

  public void setMaxisId(String maxisId) {
    this.maxisId = maxisId;
  }

  public void setOfferIcon(String offerIcon) {
    this.offerIcon = offerIcon;
  }

  public void setOfferType(Integer offerType) {
    this.offerType = offerType;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public void setPackageType(String packageType) {
    this.packageType = packageType;
  }

  public void setPaymentIndicator(String paymentIndicator) {
    this.paymentIndicator = paymentIndicator;
  }

  /**
   * Protected, so outside code can only set the category from a subclass or this package, while
   * the getter stays public.
   */
  protected void setProductCategory(String productCategory) {
    this.productCategory = productCategory;
  }

  /**
   * Writes the same flag as the Is-prefixed setter above; Jackson sees this one as a separate
   * property without that prefix, so JSON under either name sets the flag.
   */
  public void setProductFromMaxisApi(boolean productFromMaxisApi) {
    isProductFromMaxisApi = productFromMaxisApi;
  }

  public void setProductId(int productId) {
    this.productId = productId;
  }

  public void setProductRecurringType(String productRecurringType) {
    this.productRecurringType = productRecurringType;
  }

  public void setProductTypeId(int productTypeId) {
    this.productTypeId = productTypeId;
  }

  public void setProvisionType(int provisionType) {
    this.provisionType = provisionType;
  }

  public void setRetailPrice(Integer retailPrice) {
    this.retailPrice = retailPrice;
  }

  public void setTermsAndConditions(String termsAndConditions) {
    this.termsAndConditions = termsAndConditions;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Lists every field except descriptionHtml and disabled.
   */
  @Override
  public String toString() {
    return "Product{" +
        "productId=" + productId +
        ", provisionType=" + provisionType +
        ", afterPurchaseType=" + afterPurchaseType +
        ", maxisId='" + maxisId + '\'' +
        ", title='" + title + '\'' +
        ", description='" + description + '\'' +
        ", amountInSen=" + amountInSen +
        ", order=" + order +
        ", productCategory='" + productCategory + '\'' +
        ", productTypeId=" + productTypeId +
        ", packageType='" + packageType + '\'' +
        ", isProductFromMaxisApi=" + isProductFromMaxisApi +
        ", paymentIndicator='" + paymentIndicator + '\'' +
        ", productRecurringType='" + productRecurringType + '\'' +
        ", campaignPoint=" + campaignPoint +
        ", isCategory=" + isCategory +
        ", offerType=" + offerType +
        ", offerIcon='" + offerIcon + '\'' +
        ", retailPrice=" + retailPrice +
        ", termsAndConditions='" + termsAndConditions + '\'' +
        ", iconText='" + iconText + '\'' +
        ", iconImage='" + iconImage + '\'' +
        '}';
  }

  /**
   * Works from the sen amount, so 1050 sen gives 10.5 ringgit.
   */
  public double getAmountInRinggit() {
    // Dividing by the double 100.0 keeps the fraction; dividing by the int 100 would truncate 1050
    // to 10.
    return amountInSen / 100.0;
  }
}
