/*
 * Serializable product group heading a three-level nesting: it holds ProductType entries, each
 * holding ProductCategory entries, each holding Product entries. Besides the list it carries an
 * id, a name, a code and a banner address. Jackson omits null properties on write and orders the
 * rest as listed.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "productGroupID",
    "productGroupName",
    "productGroupCode",
    "productTypes",
    "bannerUrl"
})
public class ProductGroup implements Serializable {

    private static final long serialVersionUID = 6615458760955641665L;

    // Written by Jackson when not null, but left out of toString.
    private String bannerUrl;

    private String productGroupCode;
    private int productGroupID;
    private String productGroupName;
    // Starts empty; the getter returns this same list rather than a copy, and the setter may swap
    // in any list or null.
    private List<ProductType> productTypes = new ArrayList<>();

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getProductGroupCode() {
        return productGroupCode;
    }

    public int getProductGroupID() {
        return productGroupID;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public List<ProductType> getProductTypes() {
        return productTypes;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setProductGroupCode(String productGroupCode) {
        this.productGroupCode = productGroupCode;
    }

    public void setProductGroupID(int productGroupID) {
        this.productGroupID = productGroupID;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public void setProductTypes(List<ProductType> productTypes) {
        this.productTypes = productTypes;
    }

    // Nested output: printing productTypes calls each type's toString, which prints its categories
    // and their products in turn.
    @Override
    public String toString() {
        return "ProductGroup{" +
                "productGroupID=" + productGroupID +
                ", productGroupName='" + productGroupName + '\'' +
                ", productGroupCode='" + productGroupCode + '\'' +
                ", productTypes=" + productTypes +
                '}';
    }
}
