/*
 * Jackson-bound holder for the JSON key orderDataTransactionId; the boxed Long field stays null
 * when the key is missing, where a primitive would read 0.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OrderDataResponse {

    @JsonProperty("orderDataTransactionId")
    private Long orderDataTransactionId;

  public OrderDataResponse() {
  }

    public Long getOrderDataTransactionId() {
        return orderDataTransactionId;
    }

    public void setOrderDataTransactionId(Long orderDataTransactionId) {
        this.orderDataTransactionId = orderDataTransactionId;
    }

}
