package app.topup.ui;

public interface OnPaymentAmountSelectedListener {

    /**
     * The position of the picked row in the denomination list.
     */
    void onPaymentAmountSelected(int position);

}
