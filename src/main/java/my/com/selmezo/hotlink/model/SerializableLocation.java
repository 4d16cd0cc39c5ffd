/*
 * Keeps just the provider, latitude and longitude of a Location in plain fields, so they can go
 * through Java serialization. getLocation rebuilds a new Location from those three values, and
 * setLocation copies them in.
 */
package my.com.selmezo.hotlink.model;

import android.location.Location;

import java.io.Serializable;

public class SerializableLocation implements Serializable {

    private static final long serialVersionUID = 547987405956311521L;

    private String provider;
    private double latitude;
    private double longitude;

    public SerializableLocation() {
    }

    public Location getLocation() {
        // A null provider means nothing was stored, or the stored location had no provider; in
        // either case no Location is built.
        if (provider == null) {
            return null;
        }

        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    public void setLocation(Location location) {
        // A null argument is ignored, which keeps the values stored earlier; other Location data
        // such as accuracy or time is not kept.
        if (location != null) {
            this.provider = location.getProvider();
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
        }
    }

    @Override
    public String toString() {
        return "SerializableLocation{" +
                "provider='" + provider + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
