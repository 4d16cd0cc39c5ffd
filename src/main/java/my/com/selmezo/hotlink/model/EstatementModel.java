/*
 * Holds one e-statement entry: a header text, start and end dates kept as strings, and a new flag.
 * It can be built empty and filled through setters, or filled at once by the four-argument
 * constructor. EstatementConfirmPdfRequest reads its dates and flag.
 */
package my.com.selmezo.hotlink.model;

import java.io.Serializable;

public class EstatementModel implements Serializable {

    private static final long serialVersionUID = -5804322146393063968L;
    private String statementHeader;
    private String startDate;
    private String endDate;
    private boolean isNew;

    public EstatementModel() {
        //EMPTY CONSTRUCTOR
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatementHeader() {
        return statementHeader;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatementHeader(String statementHeader) {
        this.statementHeader = statementHeader;
    }

    /**
     * The arguments come as header, flag, start, end. Both dates are Strings, so swapping them
     * compiles without any warning.
     */
    public EstatementModel(String statementHeader, boolean isNew, String startDate, String endDate) {
        this.statementHeader = statementHeader;
        this.isNew = isNew;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
