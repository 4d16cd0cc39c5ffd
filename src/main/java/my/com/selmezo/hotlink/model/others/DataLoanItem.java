/*
 * Read-only record of one data loan option with fee, name, price, size, validity and loan type,
 * bound from JSON by the key named in each annotation.
 */
package my.com.selmezo.hotlink.model.others;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class DataLoanItem implements Serializable {

    private static final long serialVersionUID = 5984284228835268021L;

    @JsonProperty("dataFee")
    private int dataFee;
    @JsonProperty("dataName")
    private String dataName;
    @JsonProperty("dataPrice")
    private int dataPrice;
    /**
     * The size is kept as text, unlike the numeric price, fee and validity.
     */
    @JsonProperty("dataSize")
    private String dataSize;
    @JsonProperty("dataValidity")
    private int dataValidity;
    @JsonProperty("loanType")
    private String loanType;

    /**
     * @return The dataFee
     */
    public int getDataFee() {
        return dataFee;
    }

    /**
     * @return The dataName
     */
    public String getDataName() {
        return dataName;
    }

    /**
     * @return The dataPrice
     */
    public int getDataPrice() {
        return dataPrice;
    }

    /**
     * @return The dataSize
     */
    public String getDataSize() {
        return dataSize;
    }

    /**
     * @return The dataValidity
     */
    public int getDataValidity() {
        return dataValidity;
    }

    /**
     * @return The loanType
     */
    public String getLoanType() {
        return loanType;
    }
}
