/*
 * Jackson target for a response whose "boxes" array is read into a list of RewardsBoxDetail
 * objects.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RewardsBoxesList implements Serializable {

    private static final long serialVersionUID = 5761507170334147131L;

    /**
     * Starts as an empty list, so it is not null unless setBoxesList is given null.
     */
    @JsonProperty("boxes")
    private List<RewardsBoxDetail> boxesList = new ArrayList<>();

    public List<RewardsBoxDetail> getBoxesList() {
        return boxesList;
    }
    public void setBoxesList(List<RewardsBoxDetail> boxesList) {
        this.boxesList = boxesList;
    }

}
