/*
 * Serializable pair of a bullet style and a description text. toString prints both, quoting the
 * description: a null style with text Data gives BulletedDescription{bulletStyle=null,
 * description='Data'}.
 */
package my.com.selmezo.hotlink.model;

import java.io.Serializable;

public class BulletedDescription implements Serializable {

    private static final long serialVersionUID = -3146303815257454688L;

    /**
     * Java serialization writes this field too, so a non-null BulletStyle that is not serializable
     * makes writeObject throw NotSerializableException.
     */
    private BulletStyle bulletStyle;
    private String description;


    public BulletStyle getBulletStyle() {
        return bulletStyle;
    }


    public String getDescription() {
        return description;
    }


    public void setBulletStyle(BulletStyle bulletStyle) {
        this.bulletStyle = bulletStyle;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    @Override
    public String toString() {
        return "BulletedDescription{" +
                "bulletStyle=" + bulletStyle +
                ", description='" + description + '\'' +
                '}';
    }
}
