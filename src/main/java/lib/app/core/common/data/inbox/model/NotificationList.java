package lib.app.core.common.data.inbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The inbox of one user as it is written to storage: its messages, oldest first.
 */
public class NotificationList implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ArrayList<InboxNotification> notifications;

    public NotificationList(List<InboxNotification> notifications) {
        this.notifications = new ArrayList<>(notifications);
    }

    /**
     * The list itself, so entries added to it are kept when the list is written again.
     */
    public List<InboxNotification> getNotifications() {
        return notifications;
    }
}
