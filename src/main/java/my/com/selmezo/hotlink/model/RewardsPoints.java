/*
 * Jackson model of a points summary built from three parts: a Point with total and balance counts
 * under "point", a Campaign with its end time under "campaign", and a list of PointTier entries
 * under "pointTiers". toString nests the toString of each part, so printing one object prints the
 * whole tree.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class RewardsPoints implements Serializable {

    private static final long serialVersionUID = 1179082142562148254L;

    /**
     * The field is named points but holds one Point object, not a list.
     */
    @JsonProperty("point")
    private Point points;

    private Campaign campaign;

    @JsonProperty("pointTiers")
    private List<PointTier> pointTier;


    public Campaign getCampaign() {
        return campaign;
    }

    public List<PointTier> getPointTier() {
        return pointTier;
    }

    public Point getPoints() {
        return points;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }

    public void setPointTier(List<PointTier> pointTier) {
        this.pointTier = pointTier;
    }

    public void setPoints(Point points) {
        this.points = points;
    }

    @Override
    public String toString() {
        return "RewardsPoints{" +
                "points=" + points +
                ", campaign=" + campaign +
                ", pointTier=" + pointTier +
                '}';
    }

    /**
     * Declared as a non-static inner class, so each Point instance is tied to an enclosing
     * RewardsPoints instance; Campaign is declared the same way.
     */
    public class Point implements Serializable{

        private static final long serialVersionUID = 2155416497500445109L;

        /**
         * The JSON keys "totalPoint" and "balancePoint" map to these ints; each is 0 when its key
         * is absent, and no relation between the two is enforced.
         */
        @JsonProperty("totalPoint")
        private int totalPoints;

        @JsonProperty("balancePoint")
        private int balancePoints;

        public int getBalancePoints() {
            return balancePoints;
        }

        public int getTotalPoints() {
            return totalPoints;
        }

        public void setBalancePoints(int balancePoints) {
            this.balancePoints = balancePoints;
        }

        public void setTotalPoints(int totalPoints) {
            this.totalPoints = totalPoints;
        }

        @Override
        public String toString() {
            return "Point{" +
                    "totalPoints=" + totalPoints +
                    ", balancePoints=" + balancePoints +
                    '}';
        }
    }

    public class Campaign implements Serializable {

        private static final long serialVersionUID = -4106514203498330623L;

        /**
         * Read from the JSON key "validUntil" as a long; the unit is carried only by the field
         * name, and this class neither converts nor checks the value.
         */
        @JsonProperty("validUntil")
        long validUntilMilliseconds;

        public long getValidUntilMilliseconds() {
            return validUntilMilliseconds;
        }

        public void setValidUntilMilliseconds(long validUntilMilliseconds) {
            this.validUntilMilliseconds = validUntilMilliseconds;
        }

        @Override
        public String toString() {
            return "Campaign{" +
                    "validUntilMilliseconds=" + validUntilMilliseconds +
                    '}';
        }
    }
}
