/*
 * Serializable category within a product type, holding an id, a title, an order, a type id and a
 * list of Product entries. When Jackson writes it, null properties are dropped and the rest follow
 * the listed order; since the int fields cannot be null, only title and products can be left out.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "productCategoryId",
    "title",
    "order",
    "productTypeId",
    "products"
})
public class ProductCategory implements Serializable {

    // Starts empty so a fresh category has a list to add to; getProducts hands back this same
    // list, so changes through it alter the category, and setProducts may replace it with null.
    private List<Product> products = new ArrayList<>();
    private static final long serialVersionUID = 7812585503684639493L;
    private int order;
    private int productCategoryId;
    private int productTypeId;
    private String title;

    public int getOrder() {
        return order;
    }

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getTitle() {
        return title;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "ProductCategory{" +
                "productCategoryId=" + productCategoryId +
                ", title='" + title + '\'' +
                ", order=" + order +
                ", productTypeId=" + productTypeId +
                ", products=" + products +
                '}';
    }
}
