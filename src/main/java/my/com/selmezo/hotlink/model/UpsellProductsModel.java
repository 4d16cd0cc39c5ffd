/*
 * Product that also carries the ids of its parent products; the getter and setter pass the same
 * array reference without copying it.
 */
package my.com.selmezo.hotlink.model;

import java.io.Serializable;

public class UpsellProductsModel extends Product implements Serializable {

	private static final long serialVersionUID = 5347560920809268070L;
	
	private int[] parentProductIds;

	public int[] getParentProductIds() {
		return parentProductIds;
	}

	public void setParentProductIds(int[] parentProductIds) {
		this.parentProductIds = parentProductIds;
	}
}
