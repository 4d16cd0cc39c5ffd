package my.com.selmezo.hotlink.model.fnf;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * One friends-and-family slot: key names the slot and value holds the number stored in it.
 */
public class FnfMsisdnKV implements Serializable {

    private static final long serialVersionUID = 336903060819076042L;
    private String key;
    private String value;

    public FnfMsisdnKV() {
    }

    /**
     * @return The key
     */
    public String getKey() {
        return key;
    }

    /**
     * @return The value
     */
    public String getValue() {
        return value;
    }

    /**
     * Ignored by Jackson so this derived flag is never written out as a JSON property.
     */
    @JsonIgnore
    public boolean isAvailableSlot() {
        // A slot is free only when value is the empty string; a null value counts as not
        // available.
        return value != null && value.length() == 0;
    }

    /**
     * @param key The key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @param value The value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @param key   The key
     * @param value The value
     */
    public FnfMsisdnKV(String key, String value) {
        super();
        this.key = key;
        this.value = value;
    }

}
