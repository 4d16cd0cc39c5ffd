/*
 * Jackson-mapped group of match passes. The name and groupid keys fill the group's label and id,
 * and the products array fills a list of EPLMatchPassModel entries; the accessors only store and
 * return these values.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class EPLMatchGroup implements Serializable{

    private static final long serialVersionUID = -4806362872426761107L;

    @JsonProperty("name")
    private String groupName;

    /**
     * A primitive int, so a missing groupid key leaves it 0.
     */
    @JsonProperty("groupid")
    private int groupId;

    @JsonProperty("products")
    private List<EPLMatchPassModel> eplMatchPassesList;

    public List<EPLMatchPassModel> getEplMatchPassesList() {
        return eplMatchPassesList;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setEplMatchPassesList(List<EPLMatchPassModel> eplMatchPassesList) {
        this.eplMatchPassesList = eplMatchPassesList;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
