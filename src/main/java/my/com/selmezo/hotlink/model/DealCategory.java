/*
 * Describes one deal category with an id, image URL, name, count and an optional location. Besides
 * the no-argument constructor used for JSON, two constructors build categories in code: one from a
 * DealLocation and one from an id and a name. The static getHotDealCategory picks the hot-deals
 * entry out of a category list by its name.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import app.data.source.remote.deals.errors.exceptions.HotDealNotFoundException;

import java.io.Serializable;
import java.util.List;

public class DealCategory implements Serializable {

    private static final long serialVersionUID = -622379132173277387L;
    private int id;
    @JsonProperty("imageurl")
    private String imageUrl;
    private String name;
    private int count;
    /**
     * Has no setter, so it can only be filled by the DealLocation constructor.
     */
    private DealLocation location;

    public DealCategory() {
    }

    /**
     * Scans the list in order and returns the first category whose name matches either of the two
     * literal names, ignoring case. It throws HotDealNotFoundException when nothing matches, which
     * includes an empty list.
     */
    public static DealCategory getHotDealCategory(
            List<DealCategory> categoryList)
            throws HotDealNotFoundException {
        for (DealCategory category : categoryList) {
            if (category.getName().equalsIgnoreCase("Hot Deals") || category.getName().equalsIgnoreCase("Tawaran Hangat")) {
                return category;
            }
        }

        throw new HotDealNotFoundException();
    }

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public DealLocation getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DealCategory{" +
                "id=" + id +
                ", imageUrl='" + imageUrl + '\'' +
                ", name='" + name + '\'' +
                ", count=" + count +
                ", location=" + location +
                '}';
    }

    /**
     * Takes the id from the location's state id, so the id space is that of states; name stays
     * null.
     */
    public DealCategory(DealLocation location) {
        this.id = location.getStateId();
        this.location = location;
    }

    public DealCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
