/*
 * A serializable sen amount; ringgit divides by 100, so 1550 sen gives 15.5.
 */
package my.com.selmezo.hotlink.modelbau;

import java.io.Serializable;

public interface AmountInSen extends Serializable {
    int getAmountInSen();

    default double getAmountInRinggit() {
        return (double) getAmountInSen() / 100;
    }
}
