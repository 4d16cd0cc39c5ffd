/*
 * Orders Denomination objects by getAmount in ascending order; being Serializable, it can travel
 * inside serialized sorted collections.
 */
package my.com.selmezo.hotlink.model.others;

import java.io.Serializable;
import java.util.Comparator;

public class DenominationComparator implements Comparator<Denomination>, Serializable {

    private static final long serialVersionUID = 8148900737714261020L;

    @Override
    public int compare(Denomination denomination1, Denomination denomination2) {
        return Double.compare(denomination1.getAmount(), denomination2.getAmount());
    }
}
