/*
 * Holds one deal as Jackson reads it from JSON, with @JsonProperty mapping the lowercase keys
 * sortorder, createddate, imageurl and rewardpoint onto camelCase fields. Besides the fetched data
 * it carries a hot-deal flag that starts false and a nearMeLocation that is kept out of JSON. Its
 * natural order ranks lower sortOrder first and breaks ties by putting the larger createdDate
 * first. Through TrackableDeal it exposes id, name and about in the same form as a downloaded
 * deal.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class Deal implements Serializable, Comparable<Deal>, TrackableDeal {

    private static final long serialVersionUID = -6386650747811131541L;
    private List<Integer> categories;
    private String about;
    private int id;
    private String name;
    private List<String> keywords;
    @JsonProperty("sortorder")
    private long sortOrder;
    @JsonProperty("createddate")
    private long createdDate;
    @JsonProperty("imageurl")
    private String imageUrl;
    private List<DealLocation> locations;
    @JsonProperty("rewardpoint")
    private Integer pointPrice;

    private boolean isHotDeal = false;

    /**
     * Skipped by Jackson in both directions, so it only holds what a caller assigns through
     * setNearMeLocation.
     */
    @JsonIgnore
    private DealLocation nearMeLocation;

    public Deal() {
    }

    /**
     * Private, so sortOrder and createdDate are readable only here; compareTo uses these two
     * getters to read them from the other deal.
     */
    private long getCreatedDate() {
        return createdDate;
    }

    private long getSortOrder() {
        return sortOrder;
    }

    public String getAbout() {
        return about;
    }

    public List<Integer> getCategories() {
        return categories;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public List<DealLocation> getLocations() {
        return locations;
    }

    public String getName() {
        return name;
    }

    public DealLocation getNearMeLocation() {
        return nearMeLocation;
    }

    public Integer getPointPrice() {
        return pointPrice;
    }

    public boolean isHotDeal() {
        return isHotDeal;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setHotDeal(boolean isHotDeal) {
        this.isHotDeal = isHotDeal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setLocations(List<DealLocation> locations) {
        this.locations = locations;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNearMeLocation(DealLocation nearMeLocation) {
        this.nearMeLocation = nearMeLocation;
    }

    public void setPointPrice(Integer pointPrice) {
        this.pointPrice = pointPrice;
    }

    public void setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String toString() {
        // Leaves out sortOrder, createdDate, pointPrice and the hot-deal flag, so two deals that
        // differ only in those fields print the same.
        return "Deal{" +
                "about='" + about + '\'' +
                ", categories=" + categories +
                ", id=" + id +
                ", imageUrl='" + imageUrl + '\'' +
                ", keywords=" + keywords +
                ", locations=" + locations +
                ", name='" + name + '\'' +
                ", nearMeLocation=" + nearMeLocation +
                '}';
    }

    @Override
    public int compareTo(Deal other) {
        long thisSortOrder = this.sortOrder;
        long otherSortOrder = other.getSortOrder();

        // Ascending order on sortOrder, compared explicitly rather than by subtraction, which
        // could overflow for long values: sortOrder 1 against 2 gives -1, so the deal with 1 sorts
        // first.
        int sortOrderCompareResult = (thisSortOrder < otherSortOrder ? -1 : (thisSortOrder == otherSortOrder ? 0 : 1));

        long otherDateInMs = other.getCreatedDate();
        long thisDateInMs = this.createdDate;

        // Newer deals come first when sort orders are equal
        int dateCompareResult = (otherDateInMs < thisDateInMs ? -1 : (otherDateInMs == thisDateInMs ? 0 : 1));

        // The date decides only on a tie; for example, sortOrders 1 and 2 give -1 whatever the
        // dates are.
        return sortOrderCompareResult == 0 ? dateCompareResult : sortOrderCompareResult;
    }
}
