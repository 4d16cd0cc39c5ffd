package my.com.selmezo.hotlink.utils;

/**
 * A host that asks for the permissions a screen's actions need: storage for the e-statement
 * download, contacts for a feature.
 */
public interface PermissionListener {

    void requestEStatement(EStatementCallback callback, String tac);

    void requestContactPermission();
}
