package my.com.selmezo.hotlink.model;

/**
 * Base class used by features that does do not intend to display topup button.
 * */
public class PlainThankYouModel extends ThankYouModel {

  /**
   * Thank-you model whose top-up button is always hidden, whatever the base class would report.
   */
  private static final long serialVersionUID = -6447578831041099938L;

  @Override
  public boolean isShowTopUp() {
    return false;
  }
}
