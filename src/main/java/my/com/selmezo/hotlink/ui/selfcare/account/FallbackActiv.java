package my.com.selmezo.hotlink.ui.selfcare.account;

/**
 * The Activ of an account with app area 16 and without app area 17.
 */
public class FallbackActiv implements Activ {

    private static final long serialVersionUID = 1L;
}
