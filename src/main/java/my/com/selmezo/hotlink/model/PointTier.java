/*
 * Serializable value object for a points tier: a code, an int threshold and an int multiplier
 * behind plain accessors, with toString printing all three.
 */
package my.com.selmezo.hotlink.model;

import java.io.Serializable;

public class PointTier implements Serializable {

  private static final long serialVersionUID = 1263322713581337954L;

  private String code;

  /**
   * Both ints default to 0, so a tier that was never set reads as threshold 0 and multiplier 0,
   * not null.
   */
  private int threshold;

  private int multiply;

  public String getCode() {
    return code;
  }

  public int getMultiply() {
    return multiply;
  }

  public int getThreshold() {
    return threshold;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setMultiply(int multiply) {
    this.multiply = multiply;
  }

  public void setThreshold(int threshold) {
    this.threshold = threshold;
  }

  @Override
  public String toString() {
    return "PointTier{" +
      "code='" + code + '\'' +
      ", threshold=" + threshold +
      ", multiply=" + multiply +
      '}';
  }
}
