/*
 * Pairs a deal id, read from the dealid key, with a flag saying whether that deal is available;
 * DealsModel carries a list of these alongside its deals.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class DealAvailability implements Serializable {

    private static final long serialVersionUID = 1576031816400747545L;

    @JsonProperty("dealid")
    private int dealId;

    private boolean availability;

    public int getDealId() {
        return dealId;
    }

    public boolean isAvailability() {
        return availability;
    }

    public void setAvailability(boolean availability) {
        this.availability = availability;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }
}
