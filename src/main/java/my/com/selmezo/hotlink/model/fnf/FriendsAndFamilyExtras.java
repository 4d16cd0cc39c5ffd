/*
 * Bundles a friends-and-family record with an Activ so both travel together as one serializable
 * value, with plain mutable references and no checks.
 */
package my.com.selmezo.hotlink.model.fnf;

import java.io.Serializable;

import my.com.selmezo.hotlink.ui.selfcare.account.Activ;

public class FriendsAndFamilyExtras implements Serializable {
    private static final long serialVersionUID = 2348574037334351291L;

    private FriendsAndFamily friendsAndFamily;
    private Activ activ;

    /**
     * Neither argument is checked or copied, so later changes to the passed objects show through
     * this holder.
     */
    public FriendsAndFamilyExtras(FriendsAndFamily friendsAndFamily, Activ activ) {
        this.friendsAndFamily = friendsAndFamily;
        this.activ = activ;
    }

    /**
     * @return The activ
     */
    public Activ getActiv() {
        return activ;
    }

    /**
     * @return The friendsAndFamily
     */
    public FriendsAndFamily getFriendsAndFamily() {
        return friendsAndFamily;
    }

    /**
     * @param activ The activ
     */
    public void setActiv(Activ activ) {
        this.activ = activ;
    }

    /**
     * @param friendsAndFamily The friendsAndFamily
     */
    public void setFriendsAndFamily(FriendsAndFamily friendsAndFamily) {
        this.friendsAndFamily = friendsAndFamily;
    }

}
