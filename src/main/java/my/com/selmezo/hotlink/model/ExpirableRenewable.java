/*
 * Contract for types that expose an expiry date and a renewal date, both as plain strings.
 */
package my.com.selmezo.hotlink.model;

public interface ExpirableRenewable {
    public String getExpiry();

    public String getRenewalDate();

    public void setExpiry(String expiry);

    public void setRenewalDate(String renewalDate);
}
