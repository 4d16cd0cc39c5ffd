/*
 * Request body carrying a share TAC, a recipient phone number and an int amount. The constructor
 * sets all three, and the setters can replace them. Nothing checks the phone number format or
 * whether the amount is positive.
 */
package my.com.selmezo.hotlink.model.others;

public class RequestConfirmShare {

    private String shareTAC;
    private String recipientPhoneNumber;
    private int amount;

    public RequestConfirmShare(String shareTAC, String recipientPhoneNumber, int amount) {
        this.shareTAC = shareTAC;
        this.recipientPhoneNumber = recipientPhoneNumber;
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public String getRecipientPhoneNumber() {
        return recipientPhoneNumber;
    }

    public String getShareTAC() {
        return shareTAC;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setRecipientPhoneNumber(String recipientPhoneNumber) {
        this.recipientPhoneNumber = recipientPhoneNumber;
    }

    public void setShareTAC(String shareTAC) {
        this.shareTAC = shareTAC;
    }

    @Override
    public String toString() {
        // Prints shareTAC verbatim along with the other fields, so any log of this string contains
        // it.
        return "\nRequestConfirmShare{" +
                "\n\tshareTAC='" + shareTAC + '\'' +
                ", \n\trecipientPhoneNumber='" + recipientPhoneNumber + '\'' +
                ", \n\tamount=" + amount +
                "\n}";
    }
}
