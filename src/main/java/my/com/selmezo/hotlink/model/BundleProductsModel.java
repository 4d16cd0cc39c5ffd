/*
 * A Product that also records the ids of its parent products as a plain int array. The array is
 * stored and returned by reference, without copying.
 */
package my.com.selmezo.hotlink.model;

import java.io.Serializable;

public class BundleProductsModel extends Product implements Serializable {

    private static final long serialVersionUID = 5347560920809268070L;

    private int[] parentProductIds;

    public int[] getParentProductIds() {
        return parentProductIds;
    }


    public void setParentProductIds(int[] parentProductIds) {
        this.parentProductIds = parentProductIds;
    }
}
