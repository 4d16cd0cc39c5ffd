package my.com.selmezo.hotlink.model.others;

import java.io.Serializable;

/**
 * A serializable holder for one mutable int, newLanguageId, set through the constructor or the
 * setter.
 */
public class ServerLanguageRequest implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms of this class compatible.
     */
    private static final long serialVersionUID = 8615335847343439615L;

    private int newLanguageId;

    public ServerLanguageRequest(int newLanguageId) {
        this.newLanguageId = newLanguageId;
    }

    public int getNewLanguageId() {
        return newLanguageId;
    }

    public void setNewLanguageId(int newLanguageId) {
        this.newLanguageId = newLanguageId;
    }
}
