/*
 * Holds three upsell strings, a title, a description and a remark. They are read from JSON keys
 * that begin "sO1" with a capital O, while the Java names use "so1". There are two constructors:
 * an empty one for binding field by field, and one that sets all three.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Merdeka implements Serializable {

    private static final long serialVersionUID = -7121935420053762942L;

    /**
     * Jackson matches property names case-sensitively by default, so the capital O in each key
     * must stay as written.
     */
    @JsonProperty("sO1UpsellTitle")
    private String so1UpsellTitle;

    @JsonProperty("sO1UpsellDesc")
    private String so1UpsellDesc;

    @JsonProperty("sO1UpsellRemark")
    private String so1UpsellRemark;

    public Merdeka() {
    }

    /**
     * The arguments follow the order title, description, remark. All three are Strings, so
     * mistakes in their order still compile.
     */
    public Merdeka(String so1UpsellTitle, String so1UpsellDesc, String so1UpsellRemark) {
        this.so1UpsellTitle = so1UpsellTitle;
        this.so1UpsellDesc = so1UpsellDesc;
        this.so1UpsellRemark = so1UpsellRemark;
    }

    public String getSo1UpsellDesc() {
        return so1UpsellDesc;
    }

    public String getSo1UpsellRemark() {
        return so1UpsellRemark;
    }

    public String getSo1UpsellTitle() {
        return so1UpsellTitle;
    }

    public void setSo1UpsellDesc(String so1UpsellDesc) {
        this.so1UpsellDesc = so1UpsellDesc;
    }

    public void setSo1UpsellRemark(String so1UpsellRemark) {
        this.so1UpsellRemark = so1UpsellRemark;
    }

    public void setSo1UpsellTitle(String so1UpsellTitle) {
        this.so1UpsellTitle = so1UpsellTitle;
    }

    @Override
    public String toString() {
        return "Merdeka{" +
                "so1UpsellTitle='" + so1UpsellTitle + '\'' +
                ", so1UpsellDesc='" + so1UpsellDesc + '\'' +
                ", so1UpsellRemark='" + so1UpsellRemark + '\'' +
                '}';
    }
}
