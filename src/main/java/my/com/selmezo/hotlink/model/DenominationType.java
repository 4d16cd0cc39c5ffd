/*
 * Contract for types that expose a denomination as a single string value.
 */
package my.com.selmezo.hotlink.model;

public interface DenominationType {

    String getValue();
}
