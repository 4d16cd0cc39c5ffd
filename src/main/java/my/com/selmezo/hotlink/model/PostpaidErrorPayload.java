/*
 * Serializable pair of strings bound by Jackson from the capitalised JSON keys AppUrl and
 * BrandName; without the field annotations, names taken from the accessors would be appUrl and
 * brandName.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PostpaidErrorPayload implements Serializable {
  private static final long serialVersionUID = -1325878315682145266L;
  @JsonProperty("AppUrl")
  private String appUrl;
  @JsonProperty("BrandName")
  private String brandName;

  public String getAppUrl() {
    return appUrl;
  }

  public String getBrandName() {
    return brandName;
  }

  public void setAppUrl(final String appUrl) {
    this.appUrl = appUrl;
  }

  public void setBrandName(final String brandName) {
    this.brandName = brandName;
  }
}
