/*
 * A DealRedeemResponse whose success() does not look at the status. Its toString goes through the
 * package-private getTransactionId and getStatus, because the parent's fields are private.
 */
package my.com.selmezo.hotlink.model;

import java.io.Serializable;

public class VoucherRedeemResponse extends DealRedeemResponse implements Serializable {

    private static final long serialVersionUID = -5939692257748744798L;

    @Override
    public String toString() {
        return "VoucherRedeemResponse{" +
                "transactionId=" + getTransactionId() +
                ", status=" + getStatus() +
                '}';
    }

    @Override
    public boolean success() {
        // Voucher redemptions are always treated as successful
        return true;
    }
}
