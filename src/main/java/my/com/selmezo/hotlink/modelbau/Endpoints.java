/*
 * A non-instantiable holder of relative endpoint paths and, in Header, a cache-clearing header
 * name.
 */
package my.com.selmezo.hotlink.modelbau;

public class Endpoints {
    private Endpoints() {}

    public static final String ACCOUNT_BALANCE_CREDIT = "account/balance/credit";
    public static final String TAC = "tac";

    public static class Header {
        public static final String CLEAR_CACHE = "clearCache";

        private Header() {

        }
    }
}
