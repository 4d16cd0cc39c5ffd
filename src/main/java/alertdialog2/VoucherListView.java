/*
 * Declares what a voucher list screen must provide on top of AcquisitionNavigator: opening,
 * redeeming, sharing and showing vouchers and their codes, opening URLs, showing dialogs and
 * loading indicators, refreshing, and reporting the current time and account id.
 */
package alertdialog2;

import app.base.AcquisitionNavigator;

import my.com.selmezo.hotlink.model.DealVoucherCodeDetails;
import my.com.selmezo.hotlink.model.UrlModel;
import my.com.selmezo.hotlink.model.Vouchers;

public interface VoucherListView extends AcquisitionNavigator {
    void openVoucher(String boid, Vouchers.Voucher voucher, Integer quantity, boolean showCode);

    long getCurrentTime();

    void showDialog(String title, String message);

    void redeemVoucher(Vouchers.Voucher voucher);

    void shareVoucher(Vouchers.Voucher voucher);

    void showVoucherCode(DealVoucherCodeDetails dealVoucherCodeDetails, String voucherCode, boolean showCode);

    void openUrl(UrlModel urlModel);

    String getAccountId();

    void refreshVouchers();

    void showLoading();

    void hideLoading();

    void showVoucherDetails(Vouchers.Voucher voucher);
}
