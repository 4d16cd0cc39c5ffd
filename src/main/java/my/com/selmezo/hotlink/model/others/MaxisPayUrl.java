/*
 * Holds one URL string. The accessors are named getMaxisPayUrl and setMaxisPayUrl, so bean-based
 * mapping sees a maxisPayUrl property rather than the field name.
 */
package my.com.selmezo.hotlink.model.others;

import java.io.Serializable;

public class MaxisPayUrl   implements Serializable {

	private static final long serialVersionUID = -3253886666939654389L;
	
	private String maxisPayUrlString;

    public String getMaxisPayUrl() {
    	
		return maxisPayUrlString;	
	}
    
    public void setMaxisPayUrl(String maxisPayUrlString) {
		this.maxisPayUrlString = maxisPayUrlString;
	}
	
	@Override
    public String toString() {
        return "\nMaxisPayUrl{" +
                "\n\tmaxisPayUrlString='" + maxisPayUrlString + '\'' +
                "\n}";
    }
}
