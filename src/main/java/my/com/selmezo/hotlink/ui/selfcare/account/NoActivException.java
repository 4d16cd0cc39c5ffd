package my.com.selmezo.hotlink.ui.selfcare.account;

/**
 * Thrown when the account has neither Activ app area (17 or 16).
 */
public class NoActivException extends Exception {

    private static final long serialVersionUID = 1L;
}
