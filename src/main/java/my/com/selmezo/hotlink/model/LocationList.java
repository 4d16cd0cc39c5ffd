/*
 * Bundles a title and a list of deal locations with one reference point, which it stores through
 * the inherited setLocation. If that point is null, the inherited getLocation later returns null,
 * so readers must handle a missing reference point.
 */
package my.com.selmezo.hotlink.model;

import android.location.Location;

import java.io.Serializable;
import java.util.List;

public class LocationList extends SerializableLocation implements Serializable {

    private static final long serialVersionUID = 5152959701705687298L;

    private String title;
    private List<DealDetailsLocation> locations;

    public LocationList(String title, List<DealDetailsLocation> locations, Location location) {
        this.title = title;
        this.locations = locations;
        setLocation(location);
    }

    public List<DealDetailsLocation> getLocations() {
        return locations;
    }

    public String getTitle() {
        return title;
    }

    public void setLocations(List<DealDetailsLocation> locations) {
        this.locations = locations;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
