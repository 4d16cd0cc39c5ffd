/*
 * Carries one pass PIN record between JSON and the app: Jackson binds each annotated field to its
 * lowercase JSON key, for example "productpinid" to productPinId, while channel has no annotation
 * and is bound under its own property name "channel". It is a plain Serializable bean with
 * accessors and no logic.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class EPLPassPinModel implements Serializable {
    private static final long serialVersionUID = -4330979242625005721L;

    @JsonProperty("pin")
    private String productPin;

    @JsonProperty("productpinid")
    private int productPinId;

    @JsonProperty("price")
    private int productPrice;

    @JsonProperty("status")
    private int productStatus;

    /**
     * Stored exactly as the numeric JSON value; nothing here converts it, so its unit and epoch
     * are whatever the sender used.
     */
    @JsonProperty("purchasedate")
    private long purchaseDate;

    /**
     * The uistatus text is kept apart from the numeric status above, and this class does not link
     * the two.
     */
    @JsonProperty("uistatus")
    private String uiStatus;

    private String channel;

    public String getChannel() {
        return channel;
    }

    public String getProductPin() {
        return productPin;
    }

    public int getProductPinId() {
        return productPinId;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public long getPurchaseDate() {
        return purchaseDate;
    }

    public String getUiStatus() {
        return uiStatus;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setProductPin(String productPin) {
        this.productPin = productPin;
    }

    public void setProductPinId(int productPinId) {
        this.productPinId = productPinId;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public void setPurchaseDate(long purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setUiStatus(String uiStatus) {
        this.uiStatus = uiStatus;
    }
}
