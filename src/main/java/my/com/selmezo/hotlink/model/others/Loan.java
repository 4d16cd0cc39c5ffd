/*
 * Immutable base for a loan offer. Its type, fee in sen and reserve id are fixed at construction,
 * and each subclass supplies a logo, a name and a message. The constructor is package-private, so
 * only classes in this package can extend it.
 */
package my.com.selmezo.hotlink.model.others;

import android.content.Context;

import java.io.Serializable;

import my.com.selmezo.hotlink.modelbau.AmountInSen;
import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.utils.MoneyFormatter;

public abstract class Loan implements Serializable, AmountInSen {

    private static final long serialVersionUID = 7430580566077398963L;
    private final int loanType;
    private final int feeInSen;
    private final String reserveId;

    Loan(int loanType, int feeInSen, String reserveId) {
        this.loanType = loanType;
        this.feeInSen = feeInSen;
        this.reserveId = reserveId;
    }

    @Override
    public int getAmountInSen() {
        return feeInSen;
    }

    public String getDeduction(Context context) {
        // Joins the generic_rm string, the fee passed through MoneyFormatter.formatSen and a
        // trailing asterisk, then places the result into the deduction suffix template.
        return context.getString(R.string.home_topup_sostopupinternet_deduction_suffix, context.getString(R.string.generic_rm) + MoneyFormatter.formatSen(getAmountInSen()) + "*");
    }


    public int getLoanType() {
        return loanType;
    }


    public abstract int getLogoResId();

    public abstract int getNameResId();

    public String getReserveId() {
        return reserveId;
    }



    public abstract String getMessage(Context context);

}
