/*
 * Holds a deal that has already been downloaded, as Jackson reads it from JSON. Alongside the id,
 * name, about text, description, image and locations that a listed deal also has, it carries a
 * transaction id, a status, a start and end date, a voucher code and a barcode format.
 * @JsonProperty maps the lowercase keys transactionid, startdate, enddate, barcodeformat,
 * vouchercode and imageurl onto camelCase fields. Through TrackableDeal it exposes id, name and
 * about in the same form as Deal, so the same code can handle either kind. There is no explicit
 * constructor, so Jackson uses the implicit no-argument one and the setters.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class DownloadedDeal implements Serializable, TrackableDeal {
    private static final long serialVersionUID = -6721885663185477752L;

    @JsonProperty("transactionid")
    private int transactionId;
    private int status;
    private int id;
    private String name;
    private String about;
    private String description;

    @JsonProperty("startdate")
    private long startDate;

    @JsonProperty("enddate")
    private long endDate;

    @JsonProperty("barcodeformat")
    private String barcodeFormat;

    @JsonProperty("vouchercode")
    private String voucherCode;

    @JsonProperty("imageurl")
    private String imageUrl;

    private List<DealLocation> locations;

    /**
     * This getter, together with getId and getName, implements TrackableDeal.
     */
    @Override
    public String getAbout() {
        return about;
    }

    public String getBarcodeFormat() {
        return barcodeFormat;
    }

    public String getDescription() {
        return description;
    }

    public long getEndDate() {
        return endDate;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<DealLocation> getLocations() {
        return locations;
    }

    @Override
    public String getName() {
        return name;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setBarcodeFormat(String barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocations(List<DealLocation> locations) {
        this.locations = locations;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    @Override
    public String toString() {
        // Unlike Deal's toString, this one prints every field, including the voucher code.
        return "DownloadedDeal{" +
                "transactionId=" + transactionId +
                ", status=" + status +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", about='" + about + '\'' +
                ", description='" + description + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", barcodeFormat='" + barcodeFormat + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", locations=" + locations +
                '}';
    }
}
