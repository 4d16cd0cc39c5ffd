/*
 * Holds a gift's type, its value as text and an optional transaction id, and offers that value
 * parsed as an integer amount.
 */
package my.com.selmezo.hotlink.model;

public class Gift {

    private static final long serialVersionUID = 4395730433820142308L;

    private String type;
    private String value;
    private Integer transactionId;

    /**
     * Parses value with Integer.parseInt. Null, blank, decimal text such as "1.50", or a number
     * outside int range all end in the caught NumberFormatException and return 0. So "250" gives
     * 250, but "abc" gives 0.
     */
    public int getAmountInSen() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Gift{" +
                "type='" + type + '\'' +
                ", value='" + value + '\'' +
                ", transactionId='" + transactionId + '\'' +
                '}';
    }
}
