/*
 * Holds the credit and data loan items on offer plus a reserve id, read from the JSON keys
 * creditLoans, dataLoans and reserveId. The two lists have no setters, so Jackson fills them
 * through the annotated private fields. The getters return the stored lists, which are null when a
 * key was absent.
 */
package my.com.selmezo.hotlink.model.others;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class SosDenomination implements Serializable {


    private static final long serialVersionUID = 6843201771054496856L;

    @JsonProperty("creditLoans")
    private List<CreditLoanItem> creditLoanItemList;

    @JsonProperty("dataLoans")
    private List<DataLoanItem> dataLoanItemList;

    @JsonProperty("reserveId")
    private String reserveId;


    public List<CreditLoanItem> getCreditLoanList() {
        return creditLoanItemList;
    }

    public List<DataLoanItem> getDataLoanItemList() {
        return dataLoanItemList;
    }

    public String getReserveId() {
        return reserveId;
    }

    public void setReserveId(String reserveId) {
        this.reserveId = reserveId;
    }
}
