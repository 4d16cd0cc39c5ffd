/*
 * Wraps a list of SCMSPromotion entries together with a cache age held as a long. The list is
 * stored and returned exactly as given, so it is null when never set.
 */
package my.com.selmezo.hotlink.model.others;

import java.util.List;

public class SCMSPromotions {

    private long cacheControlMaxAge;
    private List<SCMSPromotion> list;


    public long getCacheControlMaxAge() {
        return cacheControlMaxAge;
    }

    public List<SCMSPromotion> getSCMSPromotions() {
        return list;
    }

    public void setCacheControlMaxAge(long cacheControlMaxAge) {
        this.cacheControlMaxAge = cacheControlMaxAge;
    }

    public void setSCMSPromotions(List<SCMSPromotion> list) {
        this.list = list;
    }

}
