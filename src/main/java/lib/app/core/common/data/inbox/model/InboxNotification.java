package lib.app.core.common.data.inbox.model;

import java.io.Serializable;
import java.util.Date;

import my.com.selmezo.hotlink.fcm.FcmService;

/**
 * One push message kept in the inbox: the deep link or id it opens, its two texts, when it came
 * and whether it has been read. Kept on the device through object serialization.
 */
public class InboxNotification implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String deepLinkUrl;
    private final String title;
    private final String message;
    private final String id;
    private final FcmService.NotificationType type;
    private final Date date;
    private boolean read;

    public InboxNotification(String deepLinkUrl, String title, String message, String id,
                             FcmService.NotificationType type, Date date, boolean read) {
        this.deepLinkUrl = deepLinkUrl;
        this.title = title;
        this.message = message;
        this.id = id;
        this.type = type;
        this.date = date;
        this.read = read;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public FcmService.NotificationType getType() {
        return type;
    }

    public Date getDate() {
        return date;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
