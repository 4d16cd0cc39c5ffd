/*
 * Jackson-mapped, serializable description of one match pass product: team names, titles and
 * images, deep links, start and end times, free display texts, a price and a list of pin models.
 * Most JSON keys are lowercase names bound through field annotations. getAmountInSen derives an
 * int from price, and getEPLCategory returns a fixed category label; everything else is plain
 * storage.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class EPLMatchPassModel implements Serializable{
    private static final long serialVersionUID = 5887313582083296556L;

    @JsonProperty("productid")
    private int productId;

    @JsonProperty("gamecode")
    private String gameCode;

    @JsonProperty("title")
    private String title;

    @JsonProperty("teama")
    private String teamA;

    @JsonProperty("teamb")
    private String teamB;

    /**
     * Both deep links are kept as received strings; nothing here validates or parses them.
     */
    @JsonProperty("redeemdeeplink")
    private String redeemDeeplink;

    @JsonProperty("contentdeeplink")
    private String contentDeeplink;

    /**
     * Primitive longs, so a missing matchstartdate or matchenddate key leaves the value 0; this
     * class does not fix their unit.
     */
    @JsonProperty("matchstartdate")
    private long matchStartDate;

    @JsonProperty("matchenddate")
    private long matchEndDate;

    @JsonProperty("teamatitle")
    private String teamATitle;

    @JsonProperty("teambtitle")
    private String teamBTitle;

    @JsonProperty("teamaimage")
    private String teamAImage;

    @JsonProperty("teambimage")
    private String teamBImage;

    /**
     * These fields have no annotation, so Jackson binds venue and stage through setVenue and
     * setStage under those same names.
     */
    private String venue;

    private String stage;

    @JsonProperty("freetext1")
    private String freeText1;

    @JsonProperty("freetext2")
    private String freeText2;

    @JsonProperty("freetext3")
    private String freeText3;

    @JsonProperty("iconlabel")
    private String iconLabel;

    @JsonProperty("whatshot")
    private String whatsHot;

    /**
     * Boxed, so it is null when the key is absent, and unboxing it directly then throws
     * NullPointerException.
     */
    @JsonProperty("nowshowing")
    private Boolean nowShowing;

    /**
     * Filled from the product_pins key; the differently named accessors getEplPassPinModel and
     * setEplPassPinModel read and write this same field.
     */
    @JsonProperty("product_pins")
    private List<EPLPassPinModel> eplMatchPinModel;

    /**
     * Not annotated, so Jackson binds it through setPrice under the name price.
     */
    private double price;

    /**
     * The int cast truncates toward zero instead of rounding, and no scaling is applied: price
     * 299.9 gives 299 and -1.5 gives -1. NaN becomes 0, and values outside the int range clamp to
     * Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public int getAmountInSen() {
        return (int) price;
    }

    public String getContentDeeplink() {
        return contentDeeplink;
    }

    public List<EPLPassPinModel> getEplPassPinModel() {
        return eplMatchPinModel;
    }

    public String getFreeText1() {
        return freeText1;
    }

    public String getFreeText2() {
        return freeText2;
    }

    public String getFreeText3() {
        return freeText3;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getIconLabel() {
        return iconLabel;
    }

    public long getMatchEndDate() {
        return matchEndDate;
    }

    public long getMatchStartDate() {
        return matchStartDate;
    }

    public Boolean getNowShowing() {
        return nowShowing;
    }

    public double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getRedeemDeeplink() {
        return redeemDeeplink;
    }

    public String getStage() {
        return stage;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamATitle() {
        return teamATitle;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    public String getTeamBTitle() {
        return teamBTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getVenue() {
        return venue;
    }

    public String getWhatsHot() {
        return whatsHot;
    }

    public void setContentDeeplink(String contentDeeplink) {
        this.contentDeeplink = contentDeeplink;
    }

    public void setEplPassPinModel(List<EPLPassPinModel> eplMatchPinModel) {
        this.eplMatchPinModel = eplMatchPinModel;
    }

    public void setFreeText1(String freeText1) {
        this.freeText1 = freeText1;
    }

    public void setFreeText2(String freeText2) {
        this.freeText2 = freeText2;
    }

    public void setFreeText3(String freeText3) {
        this.freeText3 = freeText3;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setIconLabel(String iconLabel) {
        this.iconLabel = iconLabel;
    }

    public void setMatchEndDate(long matchEndDate) {
        this.matchEndDate = matchEndDate;
    }

    public void setMatchStartDate(long matchStartDate) {
        this.matchStartDate = matchStartDate;
    }

    public void setNowShowing(Boolean nowShowing) {
        this.nowShowing = nowShowing;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRedeemDeeplink(String redeemDeeplink) {
        this.redeemDeeplink = redeemDeeplink;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public void setTeamAImage(String teamAImage) {
        this.teamAImage = teamAImage;
    }

    public void setTeamATitle(String teamATitle) {
        this.teamATitle = teamATitle;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public void setTeamBImage(String teamBImage) {
        this.teamBImage = teamBImage;
    }

    public void setTeamBTitle(String teamBTitle) {
        this.teamBTitle = teamBTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setWhatsHot(String whatsHot) {
        this.whatsHot = whatsHot;
    }

    /**
     * Returns the constant "Entertainment" regardless of the instance's fields.
     */
    public String getEPLCategory() {
        return "Entertainment";
    }

    /**
     * This output leaves out freeText2, freeText3 and the pin list.
     */
    @Override
    public String toString() {
        return "EPLMatchPassModel{" +
                "productId=" + productId +
                ", matchStartDate=" + matchStartDate +
                ", matchEndDate=" + matchEndDate +
                ", price=" + price +
                ", redeemDeeplink='" + redeemDeeplink + '\'' +
                ", contentDeeplink='" + contentDeeplink + '\'' +
                ", gameCode='" + gameCode + '\'' +
                ", title='" + title + '\'' +
                ", teamA='" + teamA + '\'' +
                ", teamB='" + teamB + '\'' +
                ", teamATitle='" + teamATitle + '\'' +
                ", teamBTitle='" + teamBTitle + '\'' +
                ", teamAImage='" + teamAImage + '\'' +
                ", teamBImage='" + teamBImage + '\'' +
                ", venue='" + venue + '\'' +
                ", stage='" + stage + '\'' +
                ", freeText1='" + freeText1 + '\'' +
                ", iconLabel='" + iconLabel + '\'' +
                ", whatsHot='" + whatsHot + '\'' +
                ", nowShowing=" + nowShowing +
                '}';
    }
}
