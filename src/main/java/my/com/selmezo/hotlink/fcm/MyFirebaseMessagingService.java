/*
 * Registers a refreshed Firebase push token through PushTokenManager, but only while a user is
 * logged in; otherwise the new token is not passed on.
 */
package my.com.selmezo.hotlink.fcm;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;

import my.com.selmezo.hotlink.ui.login.LoginSession;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        Context context = getApplicationContext();
        if (LoginSession.isLoggedIn(context)) {
            PushTokenManager.getInstance().registerToken(context, refreshedToken);
        }
    }
}
