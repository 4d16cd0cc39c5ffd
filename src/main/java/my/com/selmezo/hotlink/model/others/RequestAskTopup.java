/*
 * Request body that names a donor number and takes its amount from any AmountInSen object.
 */
package my.com.selmezo.hotlink.model.others;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import my.com.selmezo.hotlink.model.AmountInSen;

/**
 * Jackson skips the amountInSen object itself. The amount goes out through getAmount as a plain
 * int property named amount, read from the object each time.
 */
@JsonIgnoreProperties("amountInSen")
public class RequestAskTopup {

    private String donorPhoneNumber;
    private AmountInSen amountInSen;

    public RequestAskTopup(String donorPhoneNumber, AmountInSen amountInSen) {

        this.donorPhoneNumber = donorPhoneNumber;
        this.amountInSen = amountInSen;
    }

    /**
     * Throws NullPointerException while amountInSen is null, and toString fails the same way
     * because it calls this method.
     */
    public int getAmount() {
        return amountInSen.getAmountInSen();
    }

    public AmountInSen getAmountInSen() {
        return amountInSen;
    }

    public String getDonorPhoneNumber() {
        return donorPhoneNumber;
    }

    public void setAmountInSen(AmountInSen amountInSen) {
        this.amountInSen = amountInSen;
    }

    public void setDonorPhoneNumber(String donorPhoneNumber) {
        this.donorPhoneNumber = donorPhoneNumber;
    }

    @Override
    public String toString() {
        return "\nRequestAskTopup{" +
                "\n\tdonorPhoneNumber='" + donorPhoneNumber + '\'' +
                ", \n\tamount=" + getAmount() +
                "\n}";
    }
}
