package my.com.selmezo.digitalid.model;

/**
 * Another app a number belongs to: its name, for the analytics, and the address that opens it.
 */
public class AppDirection {
    private final String name;
    private final String url;

    public AppDirection(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
