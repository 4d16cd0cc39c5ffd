/*
 * Describes one promotion: its id and type, display text, image and share links, an optional
 * Product payload, a link type and value pair, a hero flag, an analytics title, a cache age and
 * publish dates. The nested LinkType and AppArea enums hold their codes as strings, the same type
 * as the stored link fields, so a code can be matched by comparing getValue() without parsing
 * numbers. Every property is a plain getter and setter with no validation.
 */
package my.com.selmezo.hotlink.model.others;

import java.io.Serializable;

import my.com.selmezo.hotlink.model.Product;

public class Promotion implements Serializable {


    private static final long serialVersionUID = 2988817894876687735L;

    private int promotionId;
    private int promotionType;
    private String title;
    private String description;
    private String details;
    private String imageUrl;
    private String shareUrl;
    /**
     * Embedded Product object; it stays null unless set, because nothing in this class fills it.
     */
    private Product promotionPayload;
    /**
     * Stored as a string so it can be compared with LinkType.getValue(); an unknown code simply
     * matches no constant.
     */
    private String linkType;
    private String linkValue;
    private boolean showAsHero;
    private String gaTitle;
    /**
     * Primitive int, so it reads as 0 when never set; no unit is fixed in this class.
     */
    private int cacheControlMaxAge;
    /**
     * The publish dates stay raw strings; this class does no parsing or ordering check on them.
     */
    private String publishDate;
    private String publishExpiryDate;

    public int getCacheControlMaxAge() {
        return cacheControlMaxAge;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public String getGaTitle() {
        return gaTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public Product getPromotionPayload() {
        return promotionPayload;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getPublishExpiryDate() {
        return publishExpiryDate;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowAsHero() {
        return showAsHero;
    }

    public void setCacheControlMaxAge(int cacheControlMaxAge) {
        this.cacheControlMaxAge = cacheControlMaxAge;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setGaTitle(String gaTitle) {
        this.gaTitle = gaTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionPayload(Product promotionPayload) {
        this.promotionPayload = promotionPayload;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublishExpiryDate(String publishExpiryDate) {
        this.publishExpiryDate = publishExpiryDate;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShowAsHero(boolean showAsHero) {
        this.showAsHero = showAsHero;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints the identity, text, links, payload and hero flag, with the payload shown through
        // its own toString. gaTitle, cacheControlMaxAge and the publish dates are not included.
        return "\nPromotion{" +
                "\n\tpromotionId=" + promotionId +
                ", \n\tpromotionType=" + promotionType +
                ", \n\ttitle='" + title + '\'' +
                ", \n\tdescription='" + description + '\'' +
                ", \n\tdetails='" + details + '\'' +
                ", \n\timageUrl='" + imageUrl + '\'' +
                ", \n\tshareUrl='" + shareUrl + '\'' +
                ", \n\tpromotionPayload=" + promotionPayload +
                ", \n\tlinkType=" + linkType +
                ", \n\tlinkValue=" + linkValue +
                ", \n\tshowAsHero=" + showAsHero +
                "\n}";
    }

    /**
     * The codes are not contiguous, so a constant's ordinal() does not equal its code; use
     * getValue() to get the code.
     */
    public enum LinkType {

        PRODUCT("1"),
        EVENT("2"),
        URL("4"),
        APP_AREA("5"),
        NRP("8"),
        EPL("10");

        private final String value;

        LinkType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * STAR (200) is declared before SYOK (100), so declaration order, ordinal() and compareTo do
     * not follow the numeric codes. Compare constants by getValue() instead.
     */
    public enum AppArea {

        UNDEFINED("0"),
        TOP_UP_TICKET("11"),
        TOP_UP_MAXIS_PAY("12"),
        TOP_UP_SHARE_OR_ASK("13"),
        TOP_UP_SOS_CREDIT("14"),

        STAR("200"),
        SYOK("100");

        private final String value;

        AppArea(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
