/*
 * Serializable pair of a cookie string and an msisdn string, set together by the only constructor,
 * so both must be given at creation, and replaceable one at a time through setters.
 */
package my.com.selmezo.hotlink.model;

import java.io.Serializable;

public class RequestBffToken implements Serializable {

    private static final long serialVersionUID = 9187506828554668965L;

    private String cookie;
    private String msisdn;

    public RequestBffToken(String cookie, String msisdn) {
        this.cookie = cookie;
        this.msisdn = msisdn;
    }

    public String getCookie() {
        return cookie;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
