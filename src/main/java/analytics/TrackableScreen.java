/*
 * Supplies the screen name and category that TrackingEvent.forScreen copies into an event.
 */
package analytics;

public interface TrackableScreen {

    String getScreenName();

    String getCategory();
}
