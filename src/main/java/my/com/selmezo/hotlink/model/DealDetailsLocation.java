/*
 * Holds one named address with latitude and longitude, read from JSON, plus a distance in meters
 * computed on the device. calculateDistance stores the distance from a given point, and compareTo
 * orders locations by that stored value, so calculateDistance has to run on every element before a
 * list is sorted. getDistance computes the distance again and turns it into display text for the
 * UI.
 */
package my.com.selmezo.hotlink.model;

import android.content.Context;
import android.location.Location;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.utils.DistanceFormatter;

public class DealDetailsLocation implements Serializable, Comparable<DealDetailsLocation> {

    private static final long serialVersionUID = 4509971368950299034L;

    private String address;
    private double longitude;
    private double latitude;
    private String name;
    @JsonIgnore
    private float distanceInMeters;

    public DealDetailsLocation() {
    }

    private float getDistanceInMeters() {
        return this.distanceInMeters;
    }

    public void calculateDistance(Location fromLocation) {
        // Measures from the given point to a Location built fresh from latitude and longitude;
        // passing null would fail here, since it is dereferenced.
        this.distanceInMeters = fromLocation.distanceTo(getLocation());
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns an empty string when there is no origin point. Otherwise it measures again without
     * using the stored distance, formats the result with DistanceFormatter and inserts it into the
     * generic_away_suffix string resource.
     */
    public String getDistance(Context context, Location fromLocation) {
        if (fromLocation == null) {
            return "";
        }

        String formattedDistance = DistanceFormatter.formatDistance(context, fromLocation.distanceTo(getLocation()));

        return context.getString(R.string.generic_away_suffix, formattedDistance);
    }

    public Location getLocation() {
        // A new object is built on every call, so changes made to the returned Location are not
        // written back; the provider name is only a label.
        Location location = new Location("Deal Location from JSON");
        location.setLatitude(this.latitude);
        location.setLongitude(this.longitude);

        return location;
    }

    public String getName() {
        return name;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DealDetailsLocation{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }

    @Override
    public int compareTo(DealDetailsLocation another) {
        // Nearer locations come first: 120 m against 450 m gives -1, and equal distances give 0.
        if (this.getDistanceInMeters() == another.getDistanceInMeters()) {
            return 0;

        } else {
            return this.getDistanceInMeters() < another.getDistanceInMeters() ? -1 : 1;
        }
    }
}
