/*
 * Carries the data needed to confirm an e-statement PDF: a TAC string plus the start date, end
 * date and new flag copied from an EstatementModel. @JsonProperty on the isNew field, its getter
 * and its setter ties all three to the single JSON key "isNew".
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class EstatementConfirmPdfRequest implements Serializable {

    private static final long serialVersionUID = 6725860210335346070L;

    private String estatementTAC;

    private String startDate;
    private String endDate;
    @JsonProperty("isNew")
    private boolean isNew;

    /**
     * estatementModel must not be null. The values are copied once here, so later changes to the
     * model do not reach this request.
     */
    public EstatementConfirmPdfRequest(String tac, EstatementModel estatementModel) {
        this.estatementTAC = tac;
        startDate = estatementModel.getStartDate();
        endDate = estatementModel.getEndDate();
        isNew = estatementModel.getIsNew();
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEstatementTAC() {
        return estatementTAC;
    }

    @JsonProperty("isNew")
    public boolean getIsNew() {
        return isNew;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEstatementTAC(String estatementTAC) {
        this.estatementTAC = estatementTAC;
    }

    @JsonProperty("isNew")
    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
