/*
 * Common read-only view of a deal's id, name and about text.
 */
package my.com.selmezo.hotlink.model;

public interface TrackableDeal {
    String getAbout();

    int getId();

    String getName();
}
