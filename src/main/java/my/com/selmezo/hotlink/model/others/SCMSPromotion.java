/*
 * Describes one campaign entry: a code, a numeric type, call-to-action text and link, a
 * description, an image, a price, publish dates and a title. Values arrive through setters. Only
 * the link setter carries a Jackson name mapping, and CampaignType gives names to the int codes
 * used in campaignType.
 */
package my.com.selmezo.hotlink.model.others;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SCMSPromotion implements Serializable {


    private static final long serialVersionUID = 6883422943462114438L;

    private String campaignCode;
    /**
     * Plain int, so any code is accepted, including ones with no CampaignType constant. It reads
     * as 0 when never set, which matches no constant.
     */
    private int campaignType;
    private String cta;
    private String ctaUrl;
    private String description;
    private String imageUrl;
    /**
     * Held as a double, with no unit conversion in this class.
     */
    private double price;
    private String publishDate;
    private String publishExpiryDate;
    private String title;

    public String getCampaignCode() {
        return campaignCode;
    }

    public int getCampaignType() {
        return campaignType;
    }

    public String getCta() {
        return cta;
    }


    public String getCtaUrl() {
        return ctaUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getPublishExpiryDate() {
        return publishExpiryDate;
    }

    public String getTitle() {
        return title;
    }


    public void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public void setCampaignType(int campaignType) {
        this.campaignType = campaignType;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    /**
     * Jackson fills ctaUrl from the JSON key url rather than ctaUrl.
     */
    @JsonProperty("url")
    public void setCtaUrl(String ctaUrl) {
        this.ctaUrl = ctaUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublishExpiryDate(String publishExpiryDate) {
        this.publishExpiryDate = publishExpiryDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }




    /**
     * Codes start at 1, so each code currently equals ordinal() + 1. Read the code with getValue()
     * rather than relying on that.
     */
    public enum CampaignType {
        BUY(1), BROADCAST(2), REDEEM(3);

        private final int value;

        CampaignType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
