package my.com.selmezo.hotlink.model.nrp;

import java.io.Serializable;

/**
 * One rate plan as shown to the user: price, texts, image and the plan and pid numbers.
 */
public class RatePlanModel implements Serializable {

    private static final long serialVersionUID = -5038035084071432700L;
    private int amount;
    private String confirmationDescription;
    private String description;
    private String imageUrl;
    private String message;
    private int pidNo;
    private int ratePlanId;
    private String title;
    private String shortDescription;

    /**
     * @return The amount
     */
    public int getAmount() {
        return amount;
    }

    /**
     * @return The confirmationDescription
     */
    public String getConfirmationDescription() {
        return confirmationDescription;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return The imageUrl
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return The pidNo
     */
    public int getPidNo() {
        return pidNo;
    }

    /**
     * @return The ratePlanId
     */
    public int getRatePlanId() {
        return ratePlanId;
    }

    /**
     * @return The shortDescription
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * @param confirmationDescription The confirmationDescription
     */
    public void setConfirmationDescription(String confirmationDescription) {
        this.confirmationDescription = confirmationDescription;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param imageUrl The imageUrl
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param pidNo The pidNo
     */
    public void setPidNo(int pidNo) {
        this.pidNo = pidNo;
    }

    /**
     * @param ratePlanId The ratePlanId
     */
    public void setRatePlanId(int ratePlanId) {
        this.ratePlanId = ratePlanId;
    }

    /**
     * @param shortDescription The shortDescription
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The text starts with "ClassPojo" rather than the class name. It leaves out
     * confirmationDescription and shortDescription, so two plans that differ only in those print
     * the same.
     */
    @Override
    public String toString() {
        return "ClassPojo [amount = " + amount + ", message = " + message + ", title = " + title + ", ratePlanId = " + ratePlanId + ", pidNo = " + pidNo + ", imageUrl = " + imageUrl + ", description = " + description + "]";
    }
}
