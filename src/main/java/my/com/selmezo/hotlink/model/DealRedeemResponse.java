/*
 * Holds the result of a deal redemption request: a numeric status and a transaction id read from
 * the transactionid key. success() accepts exactly two of the status values and rejects every
 * other one.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class DealRedeemResponse implements Serializable {

    private static final int CLAIMED = 1;

    private static final int REQUESTED = 0;

    private static final long serialVersionUID = 3507004412750888952L;

    private int status;

    @JsonProperty("transactionid")
    private long transactionId;

    public int getStatus() {
        return status;
    }

    /**
     * Package-private, which is why VoucherRedeemResponse can read it for its toString while other
     * packages cannot.
     */
    long getTransactionId() {
        return transactionId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * A status of 0 or 1 counts as success; anything else, for example 2 or -1, does not.
     */
    public boolean success() {
        return status == REQUESTED || status == CLAIMED;
    }

    @Override
    public String toString() {
        return "DealRedeemResponse{" +
                "transactionId=" + transactionId +
                ", status=" + status +
                '}';
    }
}
