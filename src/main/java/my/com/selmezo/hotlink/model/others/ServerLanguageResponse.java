/*
 * A serializable type with no data fields beyond its fixed serialVersionUID.
 */
package my.com.selmezo.hotlink.model.others;

import java.io.Serializable;

public class ServerLanguageResponse implements Serializable {

    private static final long serialVersionUID = -3571680687084530471L;
}
