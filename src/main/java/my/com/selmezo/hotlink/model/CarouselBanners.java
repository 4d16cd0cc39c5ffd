/*
 * Jackson-mapped container for carousel data. It reads a banner list from the banners key, a
 * segment-of-one block from soOne and pop-up banners from popupBanners.
 */
package my.com.selmezo.hotlink.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class CarouselBanners implements Serializable{

    private static final long serialVersionUID = 6843201771054496856L;

    @JsonProperty("banners")
    private List<CarouselBannerItem> bannersList;

    @JsonProperty("soOne")
    private SegmentOfOne segmentOfOne;

    /**
     * There is a getter but no setter, so Jackson fills this through the annotated private field.
     */
    @JsonProperty("popupBanners")
    private PopUpBanners popupBanners;

    public List<CarouselBannerItem> getBanners() {
        return bannersList;
    }

    public PopUpBanners getPopupBanners() {
        return popupBanners;
    }

    /**
     * The soOne annotation is repeated on the getter and setter so the property keeps the JSON key
     * soOne, not a name derived from the method names.
     */
    @JsonProperty("soOne")
    public SegmentOfOne getSegmentOfOne() {
        return segmentOfOne;
    }

    public void setBanners(List<CarouselBannerItem> bannersList) {
        this.bannersList = bannersList;
    }

    @JsonProperty("soOne")
    public void setSegmentOfOne(SegmentOfOne segmentOfOne) {
        this.segmentOfOne = segmentOfOne;
    }

    /**
     * This output leaves out popupBanners, and writes _so1 straight after the list with no
     * separating comma.
     */
    @Override
    public String toString() {
        return "Banners{" +
                "bannersList=" + bannersList +
                "_so1=" + segmentOfOne +
                '}';
    }
}
