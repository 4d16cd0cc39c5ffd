/*
 * Request body for a loan, built once through the constructor and read through getters; it has no
 * setters. Jackson writes each field under the name in its @JsonProperty. Those names currently
 * equal the field names, so renaming a field leaves the JSON key unchanged.
 */
package my.com.selmezo.hotlink.model.others;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoanItemRequestBody {

    private static final long serialVersionUID = 5984284228835268021L;

    @JsonProperty("reserveId")
    private String reserveId;

    @JsonProperty("creditBalance")
    private int creditBalance;

    @JsonProperty("productId")
    private String productId;

    @JsonProperty("campaignCode")
    private String campaignCode;

    /**
     * The credit and data loan items are separate fields. The constructor stores whatever it
     * receives for each of them, null included.
     */
    @JsonProperty("creditLoan")
    private CreditLoanItem creditLoan;

    @JsonProperty("dataLoan")
    private DataLoanItem dataLoan;


    public LoanItemRequestBody(String reserveId,
                               int creditBalance,
                               String productId,
                               String campaignCode,
                               CreditLoanItem creditLoan,
                               DataLoanItem dataLoan) {
        this.reserveId = reserveId;
        this.creditBalance = creditBalance;
        this.productId = productId;
        this.campaignCode = campaignCode;
        this.creditLoan = creditLoan;
        this.dataLoan = dataLoan;
    }

    public String getCampaignCode() {
        return campaignCode;
    }

    public int getCreditBalance() {
        return creditBalance;
    }

    public CreditLoanItem getCreditLoan() {
        return creditLoan;
    }

    public DataLoanItem getDataLoan() {
        return dataLoan;
    }

    public String getProductId() {
        return productId;
    }

    public String getReserveId() {
        return reserveId;
    }
}
