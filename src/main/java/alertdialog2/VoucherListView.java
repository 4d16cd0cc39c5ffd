package alertdialog2;

import app.base.AcquisitionNavigator;

import my.com.selmezo.hotlink.model.DealVoucherCodeDetails;
import my.com.selmezo.hotlink.model.UrlModel;
import my.com.selmezo.hotlink.model.Vouchers;

/**
 * View for the voucher list; getCurrentTime() and getAccountId() are supplied by the view so
 * callers need not read them elsewhere.
 */
public interface VoucherListView extends AcquisitionNavigator {
    /**
     * The Integer argument is boxed and may therefore be null.
     */
    void openVoucher(String str, Vouchers.Voucher voucher, Integer num, boolean z);

    long getCurrentTime();

    void showDialog(String str, String str2);

    void redeemVoucher(Vouchers.Voucher voucher);

    void shareVoucher(Vouchers.Voucher voucher);

    /**
     * Shows a fetched voucher code together with an extra string and a flag.
     */
    void showVoucherCode(DealVoucherCodeDetails dealVoucherCodeDetails, String str, boolean z);

    void openUrl(UrlModel urlModel);

    String getAccountId();

    void refreshVouchers();

    void showLoading();

    void hideLoading();

    void showVoucherDetails(Vouchers.Voucher voucher);
}
