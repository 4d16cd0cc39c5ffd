package my.com.selmezo.hotlink.utils;

/**
 * Told by its host activity when data was updated or an error message came in.
 */
public interface ActivityCallback {

    void onDataUpdated(String message);

    void onErrorMessage(String errorMessage);
}
