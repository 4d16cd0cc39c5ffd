/*
 * Serializable body of a TAC, an msisdn and a device token. The two-argument constructor fills the
 * token with a new random UUID, while the no-argument one leaves all three null for the setters.
 */
package my.com.selmezo.hotlink.model;

import java.io.Serializable;
import java.util.UUID;

public class RequestTacBody implements Serializable {

  private static final long serialVersionUID = -7348789030204333377L;

  public RequestTacBody() {
  }

  private String tac;
  private String msisdn;
  private String deviceToken;

  public RequestTacBody(String tac, String msisdn) {
    this.tac = tac;
    this.msisdn = msisdn;

    //Automatic generate deviceToken
    this.deviceToken = generateUUID();
  }

  /**
   * Each call gives a fresh random UUID as text, so bodies built from the same tac and msisdn get
   * distinct tokens.
   */
  private String generateUUID() {
    return UUID.randomUUID().toString();
  }

  public String getDeviceToken() {
    return deviceToken;
  }

  public String getMsisdn() {
    return msisdn;
  }

  public String getTac() {
    return tac;
  }

  public void setDeviceToken(String deviceToken) {
    this.deviceToken = deviceToken;
  }

  public void setMsisdn(String msisdn) {
    this.msisdn = msisdn;
  }

  public void setTac(String tac) {
    this.tac = tac;
  }
}
