/*
 * Serializable pair of key-value lists, configs and messages, each holding the reference given to
 * its setter. toString prints both lists for logging.
 */
package my.com.selmezo.hotlink.model;

import java.io.Serializable;
import java.util.List;

public class Configuration implements Serializable {

    private static final long serialVersionUID = -1303185138731420950L;

    /**
     * Both lists stay null until set, so callers that iterate them must check for null first.
     */
    private List<KeyValue> configs;
    private List<KeyValue> messages;

    public List<KeyValue> getConfigs() {
        return configs;
    }

    public List<KeyValue> getMessages() {
        return messages;
    }

    public void setConfigs(List<KeyValue> configs) {
        this.configs = configs;
    }

    public void setMessages(List<KeyValue> messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        return "Configuration{" +
                "configs=" + configs +
                ", messages=" + messages +
                '}';
    }
}
