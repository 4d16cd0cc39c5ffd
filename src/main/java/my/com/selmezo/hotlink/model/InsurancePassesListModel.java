/*
 * Wraps the insurance pass list found under the JSON key "productList". A body such as
 * {"productList":[...]} binds to one object whose getter returns the InsurancePassModel entries,
 * or null when the key is absent.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class InsurancePassesListModel implements Serializable {

    private static final long serialVersionUID = -1902381123287745813L;
    @JsonProperty("productList")
    private List<InsurancePassModel> insurancePassModelList;

    public InsurancePassesListModel() {
        // Empty constructor
    }

    public List<InsurancePassModel> getInsurancePassModelList() {
        return insurancePassModelList;
    }

    public void setInsurancePassModelList(List<InsurancePassModel> insurancePassModelList) {
        this.insurancePassModelList = insurancePassModelList;
    }
}
