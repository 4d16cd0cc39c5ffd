package my.com.selmezo.hotlink.utils;

/**
 * Downloads the e-statement once storage access is granted, with the TAC the user entered.
 */
public interface EStatementCallback {

    void downloadEStatement(String tac);
}
