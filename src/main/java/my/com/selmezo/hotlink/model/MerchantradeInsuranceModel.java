/*
 * Wraps a single MerchantradeInsuranceProductModel that Jackson reads from the JSON key "product".
 * Its toString nests the product's own text.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MerchantradeInsuranceModel implements Serializable {
    private static final long serialVersionUID = -2081747174470949130L;

    /**
     * This field is package-private, so classes in this package can read or replace it without
     * going through setModel.
     */
    @JsonProperty("product")
    MerchantradeInsuranceProductModel model;

    public MerchantradeInsuranceModel() {
        // Empty constructor
    }

    public MerchantradeInsuranceProductModel getModel() {
        return model;
    }

    public void setModel(MerchantradeInsuranceProductModel model) {
        this.model = model;
    }

    @Override
    public String toString() {
        return "MerchantradeInsuranceModel{" +
                "model=" + model +
                '}';
    }
}
