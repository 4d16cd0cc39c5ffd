/*
 * A Reward that holds only a category name and always reports itself as a category, whatever its
 * inherited fields contain.
 */
package my.com.selmezo.hotlink.model.others;

import my.com.selmezo.hotlink.model.Reward;

public class HeaderReward extends Reward {

    private static final long serialVersionUID = -771981157114760773L;

    public HeaderReward(String categoryName) {
        setRewardCategory(categoryName);
    }

    @Override
    public boolean isCategory() {
        return true;
    }
}
