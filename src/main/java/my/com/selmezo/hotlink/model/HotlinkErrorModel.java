package my.com.selmezo.hotlink.model;

import java.io.Serializable;

/**
 * An error the legacy screens show to the user: the server's code, a title and a message.
 */
public class HotlinkErrorModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String code;
    private final String title;
    private final String message;

    public HotlinkErrorModel(String code, String title, String message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
