/*
 * Serializable product type sitting between ProductGroup and ProductCategory: it holds a code, a
 * title, its group id, its own id and a list of ProductCategory entries. Jackson drops null
 * properties when writing and orders the rest as listed, so code, title and productCategories can
 * be missing from the output while both ids always appear.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "productTypeId",
    "code",
    "title",
    "productGroupID",
    "promotion",
    "productCategories"

})
public class ProductType implements Serializable {

    private static final long serialVersionUID = -3537701280821730865L;

    private String code;
    private int productGroupID;
    private int productTypeId;
    // Starts empty; getProductCategories returns this same list, so callers can add categories in
    // place, and setProductCategories may replace it with null.
    private List<ProductCategory> productCategories = new ArrayList<>();
    private String title;

    public String getCode() {
        return code;
    }

    public List<ProductCategory> getProductCategories() {
        return productCategories;
    }

    public int getProductGroupID() {
        return productGroupID;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setProductCategories(List<ProductCategory> productCategories) {
        this.productCategories = productCategories;
    }

    public void setProductGroupID(int productGroupID) {
        this.productGroupID = productGroupID;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Prints the categories list, which in turn prints every product of each category.
    @Override
    public String toString() {
        return "ProductType{" +
                "productTypeId=" + productTypeId +
                ", code='" + code + '\'' +
                ", title='" + title + '\'' +
                ", productGroupID=" + productGroupID +
                ", productCategories=" + productCategories +
                '}';
    }
}
