package app.topup.ui;

public interface OnPaymentAmountSelectedListener {

    /**
     * Amount in cents; 1234 means 12.34.
     */
    void onSelected(int centAmount);

}
