/*
 * Jackson-mapped holder for an announcement's title, message and dismiss flag. Each JSON key
 * matches its field name, and a field stays null when its key is absent.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AnnouncementDetails {
    /**
     * A boxed Boolean, so check it for null before unboxing.
     */
    @JsonProperty("dismiss")
    private Boolean dismiss;
    @JsonProperty("message")
    private String message;
    @JsonProperty("title")
    private String title;

    public Boolean getDismiss() {
        return dismiss;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setDismiss(Boolean dismiss) {
        this.dismiss = dismiss;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
