/*
 * Turns incoming Firebase push messages into system notifications and, when the payload asks for
 * it, into saved inbox entries. onMessageReceived drops messages that lack a notification part or
 * a data payload. It picks a type and id from the first matching data key, may save an
 * InboxNotification, then calls dispatchNotification. dispatchNotification builds a PendingIntent
 * whose back stack rests on RevampMainActivity, and postNotification shows it on a high-importance
 * channel. The static saveInboxNotification stores a counter capped at 99 and a per-user list,
 * then sends a local broadcast.
 */
package my.com.selmezo.hotlink.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import lib.app.core.common.data.inbox.model.InboxNotification;
import lib.app.core.common.data.inbox.model.NotificationList;
import lib.app.core.common.links.DeepLinkIntentFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics.PageRoute;
import app.base.PostpaidPlanItemNavigator;
import my.com.selmezo.hotlink.RevampMainActivity;
import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.ui.login.LoginSession;
import my.com.selmezo.hotlink.utils.IdUtils;
import my.com.selmezo.hotlink.utils.StorageUtils;

public class FcmService extends FirebaseMessagingService {

    /**
     * onMessageReceived only ever sets NEW_RATE_PLAN, PROMOTION, APPAREA_LINK or DEEPLINK;
     * dispatchNotification picks the tap target from the type.
     */
    public enum NotificationType {
        EVENT, PROMOTION, APPAREA_LINK, SCMSPROMOTION, NEW_RATE_PLAN, PURCHASE, DEEPLINK
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String title;
        String body;
        String id = null;
        String linkDeepUrl = null;

        NotificationType notificationType = null;

        Map<String, String> msgData = remoteMessage.getData();
        RemoteMessage.Notification notification = remoteMessage.getNotification();

        // Title and body come only from the notification part, so a data-only message shows
        // nothing and is not saved to the inbox.
        if (notification != null) {
            body = notification.getBody();
            title = notification.getTitle();
        } else {
            return;
        }

        // A notification with no data has no way to set a type, so it is dropped as well.
        if (msgData.isEmpty()) {
            return;
        }

        // The data is copied into extras only so the lookups below can use hasExtra and
        // getStringExtra.
        Set<String> keys = msgData.keySet();
        Intent intent = new Intent();
        for (String key : keys) {
            intent.putExtra(key, msgData.get(key));
        }

        // A null or empty title falls back to the app name.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.app_name);
        }

        // The first matching key wins. For example, a message with both "promotionId" and
        // "DeepLinkURL" becomes a PROMOTION and its deep link URL stays null. With no matching
        // key, the type stays null and the notification is posted without a tap action.
        if (intent.hasExtra("RatePlanId")) {
            id = intent.getStringExtra("RatePlanId");
            notificationType = NotificationType.NEW_RATE_PLAN;
        } else if (intent.hasExtra("rateplanId")) {
            id = intent.getStringExtra("rateplanId");
            notificationType = NotificationType.NEW_RATE_PLAN;
        } else if (intent.hasExtra("promotionId")) {
            id = intent.getStringExtra("promotionId");
            notificationType = NotificationType.PROMOTION;
        } else if (intent.hasExtra("apparealinkId")) {
            id = intent.getStringExtra("apparealinkId");
            notificationType = NotificationType.APPAREA_LINK;
        } else if (intent.hasExtra("DeepLinkURL")) {
            notificationType = NotificationType.DEEPLINK;
            linkDeepUrl = intent.getStringExtra("DeepLinkURL");
        }

        // "true" is matched in any case. A missing "inbox" key gives null, which never matches.
        // The entry is stamped with the time of receipt.
        if ("true".equalsIgnoreCase(intent.getStringExtra("inbox"))) {
            InboxNotification inboxNotification = new InboxNotification(linkDeepUrl, body, body, id, notificationType, Calendar.getInstance().getTime(), false);
            saveInboxNotification(getApplicationContext(), inboxNotification);
        }

        // The notification is dispatched whether or not an inbox entry was saved.
        dispatchNotification(title, body, id, notificationType, linkDeepUrl);
    }

    /**
     * The local intent is only used by the default branch. A null type leaves pendingIntent null,
     * so postNotification gets no content intent.
     */
    private void dispatchNotification(String title, String body, String id, NotificationType type, String deepLinkUrl) {
        PendingIntent pendingIntent = null;

        Intent intent = new Intent(this, RevampMainActivity.class);

        if (type != null) {
            // A null or non-numeric id, such as "abc", becomes 0.
            final int notificationId = parseIntOrZero(id);
            // only SCMS promotions and deep links may arrive without a numeric id
            if (type != NotificationType.SCMSPROMOTION && notificationId == 0 && type != NotificationType.DEEPLINK) {
                // For example, a promotion with id "abc" parses to 0 and nothing is shown, even
                // though any inbox entry has already been written.
                return;
            }

            switch (type) {
                case PROMOTION:
                    // Every branch uses request code 0. FLAG_ONE_SHOT lets each of these
                    // PendingIntents be sent only once.
                    pendingIntent = buildPromotionStack(notificationId).getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);
                    break;
                case APPAREA_LINK:
                    pendingIntent = buildAppAreaStack(notificationId).getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);
                    break;
                case NEW_RATE_PLAN:
                    pendingIntent = buildRatePlanStack(notificationId).getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);
                    break;
                case SCMSPROMOTION:
                case DEEPLINK:
                    // FLAG_UPDATE_CURRENT keeps any matching PendingIntent and replaces its extras
                    // with the new ones.
                    pendingIntent = buildDeepLinkStack(deepLinkUrl).getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                default:
                    // Any other type opens the main activity and clears the activities above it.
                    // FLAG_CANCEL_CURRENT cancels an earlier matching PendingIntent before this
                    // one is created.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pendingIntent = PendingIntent.getActivity(this, 0,
                            intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    break;
            }

        }

        postNotification(title, body, pendingIntent);

    }

    /**
     * A plain explicit intent for the main activity; the home intent and the type intents start
     * from it.
     */
    private Intent createMainIntent() {
        return new Intent(this, RevampMainActivity.class);
    }

    /**
     * The app's screen for a deep link path: the main activity with the link as its data, which
     * its deep link routing (DeepLinkUtils.normalizePath, deeplinkDestination) opens.
     */
    private Intent createPageIntent(String path) {
        return DeepLinkIntentFactory.createIntent(this, "appscheme://app.example/" + path);
    }

    /**
     * A string outside int range, or one like "4.2", throws NumberFormatException and yields 0.
     * "42" yields 42. dispatchNotification treats 0 as having no id.
     */
    private int parseIntOrZero(String id) {
        int receivedId = 0;
        if (id == null) {
            return receivedId;
        }

        try {
            receivedId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
        }
        return receivedId;
    }

    /**
     * Sends a local broadcast on the "my.com.selmezo.hotlink.main" action once an inbox entry has
     * been saved.
     */
    private static void sendInboxBroadcast(Context context) {
        Intent intent = new Intent("my.com.selmezo.hotlink.main");
        // LocalBroadcastManager delivers only to receivers registered inside this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The stack holds the manifest parents of activityClass, then parentIntent, then intent, so
     * pressing back from intent lands on parentIntent.
     */
    private TaskStackBuilder buildStack(Class<?> activityClass, Intent parentIntent, Intent intent) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(activityClass);
        stackBuilder.addNextIntent(parentIntent);
        stackBuilder.addNextIntent(intent);

        return stackBuilder;
    }

    /**
     * CLEAR_TOP brings an existing main activity forward and finishes the activities above it.
     */
    private Intent createHomeIntent() {
        final Intent intent = createMainIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * The promotion id travels as the int extra "PROMOTION_ID" and in the promotion deep link, and
     * the screen behind it is RevampMainActivity with notification type 2.
     */
    private TaskStackBuilder buildPromotionStack(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("PROMOTION_ID", id);

        // id is never 0 here, because dispatchNotification rejects a promotion without a numeric
        // id.
        Intent promoIntent = createPageIntent(PageRoute.PROMOTION_DETAIL_PAGE.getPath() + "/" + id);
        promoIntent.putExtras(bundle);

        TaskStackBuilder stackBuilder = buildStack(RevampMainActivity.class,
                createTypeIntent(2), promoIntent);

        // setFlags replaces any flags the factory put on the intent.
        promoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return stackBuilder;
    }

    /**
     * An id that createFeatureIntent does not recognise gives a null intent, so the home screen
     * is added to the stack in its place.
     */
    private TaskStackBuilder buildAppAreaStack(int id) {
        Bundle bundle = new Bundle();
        Intent appAreaIntent = createFeatureIntent(id, bundle);
        if (appAreaIntent == null) {
            appAreaIntent = createHomeIntent();
        }

        // Unlike the other stacks, only one intent sits above the manifest parents, so back leaves
        // the opened screen straight to them.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(RevampMainActivity.class);
        stackBuilder.addNextIntent(appAreaIntent);

        // This also overwrites the CLEAR_TOP-only flags that createHomeIntent set on the fallback.
        appAreaIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return stackBuilder;
    }

    /**
     * The rate plan id is passed as a list position under "SELECTED_ITEM_POSITION_KEY", with
     * RevampMainActivity type 12 beneath it.
     */
    private TaskStackBuilder buildRatePlanStack(int id) {
        Bundle bundle = new Bundle();
        // For example, id 7 is stored as position 7 and the page path ends in "/7".
        bundle.putInt("SELECTED_ITEM_POSITION_KEY", id);

        Intent ratePlanDetails = createPageIntent(PageRoute.RATE_PLAN_PAGE.getPath() + "/" + id).putExtras(bundle);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(RevampMainActivity.class);
        stackBuilder.addNextIntent(createTypeIntent(12));
        stackBuilder.addNextIntent(ratePlanDetails);

        ratePlanDetails.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return stackBuilder;
    }

    /**
     * Opens the main activity with an int under "notification_type_key". This class uses 2 for
     * promotions, 12 for rate plans and 10 for app area 200.
     */
    private Intent createTypeIntent(int type) {
        final Intent intent = createMainIntent();
        intent.putExtra("notification_type_key", type);
        return intent;
    }

    private TaskStackBuilder buildDeepLinkStack(String linkDeepUrl) {
        // The home intent goes beneath the link, so back from the linked screen returns home.
        Intent intent = DeepLinkIntentFactory.createIntent(this, linkDeepUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return buildStack(RevampMainActivity.class, createHomeIntent(), intent);
    }

    /**
     * Maps app-area ids to screens: 11 to 15 open the balance pages (voice and SMS on the home
     * screen, app and postpaid plan data on the data balance page, SOS top-up on its page), 200
     * and 400 open sections of the main screen, and any other id gives null.
     */
    private Intent createFeatureIntent(int id, Bundle bundle) {
        final Intent intent;

        switch (id) {
            case 200:
                // Unlike 400, id 200 opens the main activity without CLEAR_TOP.
                return createTypeIntent(10);
            case 400:
                intent = createHomeIntent();
                intent.putExtra("FEATURE_SECTION", 10);
                intent.putExtra("SELECTED_TAB_POSITION_KEY", -1);
                intent.putExtra("SELECTED_ITEM_POSITION_KEY", 1);
                return intent;
            case 12:
                return createPageIntent(PageRoute.HOME_PAGE.getPath()).putExtras(bundle);
            case 13:
                return createPageIntent(PostpaidPlanItemNavigator.DATA_BALANCE.segment()).putExtras(bundle);
            case 15:
                return createPageIntent(PostpaidPlanItemNavigator.DATA_BALANCE.segment()).putExtras(bundle);
            case 11:
                return createPageIntent(PageRoute.HOME_PAGE.getPath()).putExtras(bundle);
            case 14:
                return createPageIntent(PageRoute.SOS.getPath()).putExtras(bundle);
            // 0 and 10 open the home screen
            case 0:
            case 10:
                return createHomeIntent();
            default:
                // buildAppAreaStack replaces this null with the home intent.
                return null;
        }
    }

    private void postNotification(String title, String body, PendingIntent pendingIntent) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);

        // Without a NotificationManager, nothing is posted.
        if (notificationManager == null) {
            return;
        }

        String notificationCategory = getString(R.string.notification_category_general);
        String channelId = getString(R.string.default_notification_channel_id);

        // Channels exist only from API 26. Creating one with an id that already exists does not
        // reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, notificationCategory, NotificationManager.IMPORTANCE_HIGH));
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setContentTitle(title);
        // BigTextStyle shows the full body when the notification is expanded; setContentText
        // supplies the collapsed line.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);
        notificationBuilder.setStyle(style);
        notificationBuilder.setContentText(body);
        notificationBuilder.setContentIntent(pendingIntent);
        applyIconAndColor(notificationBuilder);
        Notification notification = notificationBuilder.build();

        // AUTO_CANCEL dismisses the notification when it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.defaults |= Notification.DEFAULT_SOUND;

        // The id is derived from the current time rather than fixed. Posting with the id of a
        // notification that is already showing would replace it.
        notificationManager.notify(IdUtils.fromTime(System.currentTimeMillis()), notification);
    }

    private void applyIconAndColor(NotificationCompat.Builder notificationBuilder) {
        // From Lollipop on, the small icon is the squiggle with a scarlet accent; older versions
        // use the launcher foreground icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.ic_squiggle);
            notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.scarlet));
        } else {
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher_foreground);
        }
    }

    /**
     * Increments the stored counter, appends the entry to the list stored for the current user,
     * writes the list back, then broadcasts.
     */
    public static void saveInboxNotification(Context context, InboxNotification notification) {
        int currentNumber = StorageUtils.getInt(context, "my.com.selmezo.hotlink.Notification.counter", 0);
        // The counter is capped at 99: 98 becomes 99, and 99 would become 100 but is stored as 99.
        StorageUtils.putInt(context, "my.com.selmezo.hotlink.Notification.counter", ++currentNumber > 99 ? 99 : currentNumber);

        List<InboxNotification> notificationsList = new ArrayList<>();
        // The key includes the current user id, so each user's list is separate. The stored object
        // must be a NotificationList for this cast to succeed.
        NotificationList cacheInbox = (NotificationList) StorageUtils.readObject(context, "notification_list" + LoginSession.getUserId(context));
        if (cacheInbox != null) {
            notificationsList = cacheInbox.getNotifications();
        }

        notificationsList.add(notification);

        // A failed write is caught without being reported, and the broadcast below is still sent.
        try {
            StorageUtils.writeObject(context, "notification_list" + LoginSession.getUserId(context),
                    new NotificationList(notificationsList));
        } catch (IOException ioe) {
        }

        sendInboxBroadcast(context);
    }
}
