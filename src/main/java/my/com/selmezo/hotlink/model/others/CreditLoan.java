/*
 * A Loan that adds a fixed credit amount on top of the loan amount and supplies its own logo, name
 * and message resources for display.
 */
package my.com.selmezo.hotlink.model.others;

import android.content.Context;

import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.utils.MoneyFormatter;

/**
 * A loan whose amount is combined with a credit amount.
 */

public class CreditLoan extends Loan {
    private static final long serialVersionUID = 5984284228835268021L;

    private final int creditAmount;


    public CreditLoan(int amount, int validity, String loanType, int creditAmount) {
        super(amount, validity, loanType);
        this.creditAmount = creditAmount;
    }

    @Override
    public int getAmountInSen() {
        // Adds the credit to the base loan amount; for example, a loan of 500 with a credit of 300
        // reports 800.
        return super.getAmountInSen() + creditAmount;
    }

    public int getCreditAmount() {
        return creditAmount;
    }

    @Override
    public String getMessage(Context context) {
        // The message shows only the credit amount with the currency prefix, not the combined
        // total.
        String amount = context.getString(R.string.generic_rm) + MoneyFormatter.formatAmount(this.creditAmount);

        return context.getString(R.string.home_topup_sostopupinternet_sostopup_credit_suffix, amount);
    }


    @Override
    public int getLogoResId() {
        return R.drawable.ic_balance_red;
    }

    @Override
    public int getNameResId() {
        return R.string.home_topup_sostopupinternet_sostopup_button;
    }

}
