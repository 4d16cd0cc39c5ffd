/*
 * A Product that holds only a category name and always reports itself as a category, whatever its
 * inherited fields contain.
 */
package my.com.selmezo.hotlink.model.others;

import my.com.selmezo.hotlink.model.Product;

public class HeaderProduct extends Product {

    private static final long serialVersionUID = 1716791681377139906L;

    public HeaderProduct(String categoryName) {
        setProductCategory(categoryName);
    }

    @Override
    public boolean getIsCategory() {
        return true;
    }
}
