/*
 * Mutable key and value pair with bean accessors; both fields stay null until their setters run,
 * and toString shows each in quotes, so a null one reads as 'null'.
 */
package my.com.selmezo.hotlink.model;

import java.io.Serializable;

/**
 * One named entry of the server configuration.
 */
public class KeyValue implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "KeyValue{key='" + key + "', value='" + value + "'}";
    }
}
