package my.com.selmezo.digitalid.model;

/**
 * Posted when a sign-in ends with a session, so whoever keeps the session can store it.
 */
public class SaveSessionEvent {
    private final String session;

    public SaveSessionEvent(String session) {
        this.session = session;
    }

    public String getSession() {
        return session;
    }
}
