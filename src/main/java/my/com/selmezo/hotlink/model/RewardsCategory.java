/*
 * Jackson model of one rewards category, mapping the JSON keys "id", "title" and "rewards" onto
 * fields whose names differ from those keys.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RewardsCategory implements Serializable {

    private static final long serialVersionUID = 333586269092881001L;

    @JsonProperty("id")
    private int rewardsCategoryId;

    @JsonProperty("title")
    private String rewardsCategoryTitle;

    /**
     * Defaults to an empty ArrayList, so a category whose JSON has no "rewards" key still returns
     * a list; setRewardList replaces it outright rather than adding to it.
     */
    @JsonProperty("rewards")
    private List<Reward> rewardList = new ArrayList<>();


    public List<Reward> getRewardList() {
        return rewardList;
    }

    public int getRewardsCategoryId() {
        return rewardsCategoryId;
    }

    public String getRewardsCategoryTitle() {
        return rewardsCategoryTitle;
    }

    public void setRewardList(List<Reward> rewardList) {
        this.rewardList = rewardList;
    }

    public void setRewardsCategoryId(int rewardsCategoryId) {
        this.rewardsCategoryId = rewardsCategoryId;
    }

    public void setRewardsCategoryTitle(String rewardsCategoryTitle) {
        this.rewardsCategoryTitle = rewardsCategoryTitle;
    }
}
