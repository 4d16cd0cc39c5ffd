/*
 * Jackson-bound purchase reply: productId is a primitive int that reads 0 when missing, while
 * transactionId is a boxed Long that stays null when the JSON omits it.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PurchaseProductResponse {

    private int productId;

    @JsonProperty("transactionId")
    private Long transactionId;

    public int getProductId() {
        return productId;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }
}
