/*
 * Request body holding a single tutPin string.
 */
package my.com.selmezo.hotlink.model.others;

public class RequestPurchaseTUT {

    private String tutPin;

    public RequestPurchaseTUT(String tutPin) {
        this.tutPin = tutPin;
    }

    /**
     * Leaves tutPin null until setTutPin is called; toString then prints null.
     */
    public RequestPurchaseTUT() {

    }

    public String getTutPin() {
        return tutPin;
    }

    public void setTutPin(String tutPin) {
        this.tutPin = tutPin;
    }

    @Override
    public String toString() {
        return "\nRequestPurchaseTUT{" +
                "\n\ttutPin='" + tutPin + '\'' +
                "\n}";
    }
}
