package my.com.selmezo.hotlink.ui.selfcare.account;

/**
 * The Activ of an account with app area 17; it takes precedence over the fallback one.
 */
public class PrimaryActiv implements Activ {

    private static final long serialVersionUID = 1L;
}
