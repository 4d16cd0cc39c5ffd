/*
 * Serializable reward box bound by Jackson, where several fields take JSON keys unlike their
 * names. Apart from plain accessors and a toString of all fields, getPremultipliedTitle builds a
 * localised points label from claimValue scaled by a caller-given status, falling back to the
 * stored title when claimValue is absent.
 */
package my.com.selmezo.hotlink.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import my.com.selmezo.hotlink.production.R;

public class RewardsBoxDetail implements Serializable {

  private static final long serialVersionUID = 4322687651555819456L;

  /**
   * Field, getter and setter share one implicit name, so Jackson renames all three: boxId travels
   * as id, and likewise for the other annotated fields.
   */
  @JsonProperty("id")
  private int boxId;

  private String title;

  @JsonProperty("boxType")
  private String boxType;

  @JsonProperty("button")
  private String buttonText;

  @JsonProperty("isClaimed")
  private boolean claimStatus;

  /**
   * The blank line below does not detach the annotation; images is still bound to imageUrl.
   */
  @JsonProperty("imageUrl")

  private String images;
  private String remarkTitle;
  private String remarkDescription;

  @JsonProperty("remarkImageUrl")
  private String remarkImage;
  /**
   * Boxed so it can be null, which getPremultipliedTitle treats as no value to scale.
   */
  private Integer claimValue;

  public int getBoxId() {
    return boxId;
  }

  public String getBoxType() {
    return boxType;
  }

  public String getButtonText() {
    return buttonText;
  }

  public Integer getClaimValue() {
    return claimValue;
  }

  public String getImages() {
    return images;
  }

  public String getPremultipliedTitle(Context context, int status) {
    // Checked first because unboxing a null claimValue in the multiply would throw.
    if (claimValue == null) return title;
    // For example, claimValue 50 and status 3 give 150, used both to pick the plural form and as
    // the printed number; int overflow wraps silently.
    int total = claimValue * status;
    return context.getResources().getQuantityString(R.plurals.generic_points_suffix, total, total);
  }

  public String getRemarkDescription() {
    return remarkDescription;
  }

  public String getRemarkImage() {
    return remarkImage;
  }

  public String getRemarkTitle() {
    return remarkTitle;
  }

  public String getTitle() {
    return title;
  }

  public boolean isClaimStatus() {
    return claimStatus;
  }

  public void setBoxId(int boxId) {
    this.boxId = boxId;
  }

  public void setBoxType(String boxType) {
    this.boxType = boxType;
  }

  public void setButtonText(String buttonText) {
    this.buttonText = buttonText;
  }

  public void setClaimStatus(boolean claimStatus) {
    this.claimStatus = claimStatus;
  }

  public void setClaimValue(Integer claimValue) {
    this.claimValue = claimValue;
  }

  public void setImages(String images) {
    this.images = images;
  }

  public void setRemarkDescription(String remarkDescription) {
    this.remarkDescription = remarkDescription;
  }

  public void setRemarkImage(String remarkImage) {
    this.remarkImage = remarkImage;
  }

  public void setRemarkTitle(String remarkTitle) {
    this.remarkTitle = remarkTitle;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String toString() {
    return "RewardsBoxDetail{" +
        "boxId=" + boxId +
        ", title='" + title + '\'' +
        ", boxType='" + boxType + '\'' +
        ", buttonText='" + buttonText + '\'' +
        ", claimStatus=" + claimStatus +
        ", images='" + images + '\'' +
        ", remarkTitle='" + remarkTitle + '\'' +
        ", remarkDescription='" + remarkDescription + '\'' +
        ", remarkImage='" + remarkImage + '\'' +
        ", claimValue=" + claimValue +
        '}';
  }
}
