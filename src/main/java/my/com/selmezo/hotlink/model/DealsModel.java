/*
 * Holds one deals sync payload: version strings for the category and deal data, a last-sync
 * timestamp, and the lists of categories, deals and per-deal availability. Jackson maps the
 * lowercase keys categoryversion, dealversion, lastsyncdatetime and dealavailabilities onto the
 * camelCase fields. The public DEFAULT_ constants give the values that a fresh instance, or one
 * read from JSON missing those keys, starts with.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class DealsModel implements Serializable {

    private static final long serialVersionUID = -2206065452777659799L;

    public static final long DEFAULT_LAST_SYNC_DATE_TIME = 0L;
    public static final String DEFAULT_CATEGORY_VERSION = "0";
    public static final String DEFAULT_DEALS_VERSION = "0";

    @JsonProperty("categoryversion")
    private String categoryVersion = DEFAULT_CATEGORY_VERSION;

    @JsonProperty("dealversion")
    private String dealVersion = DEFAULT_DEALS_VERSION;

    @JsonProperty("lastsyncdatetime")
    private long lastSyncDateTime;

    @JsonProperty("dealavailabilities")
    private List<DealAvailability> dealsAvailabilities;

    /**
     * These lists stay null, not empty, when absent from the payload, so callers must check for
     * null before iterating.
     */
    private List<DealCategory> categories;
    private List<Deal> deals;

    public DealsModel() {

    }

    public List<DealCategory> getCategories() {
        return categories;
    }

    public String getCategoryVersion() {
        return categoryVersion;
    }

    public String getDealVersion() {
        return dealVersion;
    }

    public List<Deal> getDeals() {
        return deals;
    }

    public List<DealAvailability> getDealsAvailabilities() {
        return dealsAvailabilities;
    }

    public long getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setCategories(List<DealCategory> categories) {
        this.categories = categories;
    }

    public void setCategoryVersion(String categoryVersion) {
        this.categoryVersion = categoryVersion;
    }

    public void setDealVersion(String dealVersion) {
        this.dealVersion = dealVersion;
    }

    public void setDeals(List<Deal> deals) {
        this.deals = deals;
    }

    public void setDealsAvailabilities(List<DealAvailability> dealsAvailabilities) {
        this.dealsAvailabilities = dealsAvailabilities;
    }

    public void setLastSyncDateTime(long lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }

    @Override
    public String toString() {
        // Prints only the versions and sync time, not the lists, so the output stays short however
        // many deals there are.
        return "DealsModel{" +
                "categoryVersion='" + categoryVersion + '\'' +
                ", dealVersion='" + dealVersion + '\'' +
                ", lastSyncDateTime=" + lastSyncDateTime +
                '}';
    }
}
