/*
 * Read-only record of one credit loan option with amount, fee, loan type and validity, filled from
 * JSON keys of the same names.
 */
package my.com.selmezo.hotlink.model.others;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CreditLoanItem implements Serializable {
    private static final long serialVersionUID = 5984284228835268021L;

    @JsonProperty("amount")
    private int amount;
    @JsonProperty("fee")
    private int fee;
    @JsonProperty("loanType")
    private String loanType;
    @JsonProperty("validity")
    private int validity;


    /**
     * @return The amount
     */
    public int getAmount() {
        return amount;
    }

    /**
     * @return The fee
     */
    public int getFee() {
        return fee;
    }

    /**
     * @return The loanType
     */
    public String getLoanType() {
        return loanType;
    }

    /**
     * @return The validity
     */
    public int getValidity() {
        return validity;
    }
}
