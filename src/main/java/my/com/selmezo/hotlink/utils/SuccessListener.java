package my.com.selmezo.hotlink.utils;

/**
 * Told when the screen's task succeeded.
 */
public interface SuccessListener {

    void onSuccess();
}
