/*
 * Holds a titled list of booster offers for display, with an optional banner image, an active flag
 * and an error code and message. Each nested Item describes one offer's price, duration, quota,
 * images and identifiers through plain getters and setters. The outer model keeps references
 * exactly as passed, so the list given to the constructor or to setBoosters is the same list
 * getBoosters returns, and later changes to it show through.
 */
package my.com.selmezo.hotlink.model;

import java.io.Serializable;
import java.util.List;

import my.com.selmezo.hotlink.modelbau.AmountInSen;

public class BoosterModel implements Serializable {

	private static final long serialVersionUID = -947890699532171670L;

    public static final int HAS_BOOSTER = 1;
    public static final int REDEEM_VIU = 2;

	/**
	 * Starts true for both constructors. Because it is a boxed Boolean, setActive(null) makes
	 * isActive() return null, and a caller that unboxes the result then throws.
	 */
	private Boolean isActive = true;
    private String bannerImageUrl;
    private List<Item> boosters;
	private String title;
    /**
     * errorCode defaults to 0 and errorMessage to null until a caller sets them; this class never
     * checks or acts on them.
     */
    private int errorCode;
    private String errorMessage;

    /**
     * Stores the list reference without copying, so passing null leaves getBoosters returning
     * null.
     */
    public BoosterModel(String title, List<Item> boosters) {
        this.title = title;
        this.boosters = boosters;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public List<Item> getBoosters() {
        return boosters;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

	public String getTitle() {
		return title;
	}

    /**
     * Returns true unless setActive has replaced the initial value.
     */
    public Boolean isActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setBoosters(List<Item> boosters) {
        this.boosters = boosters;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * One booster offer. It reports its price through AmountInSen and carries the fields a
	 * RedemptionRequest is built from, and fields are package-private so same-package code can set them without
	 * setters.
	 */
	public static class Item implements Serializable, AmountInSen {

		private static final long serialVersionUID = -2962312253662248824L;

		String actionType;
		String appImageUrl;
		String boInstanceId;
		String configId;
		String description;
		/**
		 * duration and durationInMin are independent values; neither is derived from the other
		 * here.
		 */
		int duration;
		int durationInMin;
		String gaName;
		String imageUrl;
		boolean isProductFromMaxisApi;
		String maxisId;
		String name;
		String packageType;
		String paymentIndicator;
		/**
		 * price and priceInSen are separate fields with no link between them. getAmountInSen reads
		 * only priceInSen, so an item that sets only price reports an amount of 0.
		 */
		int price;
		int priceInSen;
		int productId;
		String productRecurringType;
		String productType;
		int provisionType;
		int quota;
		String sourceId;

		public String getActionType() {
			return actionType;
		}

        /**
         * Meets AmountInSen by returning priceInSen unchanged; for example, an item with
         * priceInSen 300 reports 300 whatever price holds.
         */
        @Override
		public int getAmountInSen() {
			return priceInSen;
		}

		public String getAppImageUrl() {
			return appImageUrl;
		}

		public String getBoInstanceId() {
			return boInstanceId;
		}

		public String getConfigId() {
			return configId;
		}

		public String getDescription() {
			return description;
		}

		public int getDuration() {
			return duration;
		}

		public int getDurationInMin() {
			return durationInMin;
		}

		public String getGaName() {
			return gaName;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public boolean getIsProductFromMaxisApi() {
			return isProductFromMaxisApi;
		}

		public String getMaxisId() {
			return maxisId;
		}

		public String getName() {
			return name;
		}

		public String getPackageType() {
			return packageType;
		}

		public String getPaymentIndicator() {
			return paymentIndicator;
		}

		public int getPrice() {
			return price;
		}

		public int getPriceInSen() {
			return priceInSen;
		}

		public int getProductId() {
			return productId;
		}

        /**
         * Returns the same name field as getName, so setName changes what both accessors return.
         */
        public String getProductName() {
            return name;
        }

        public String getProductRecurringType() {
			return productRecurringType;
		}

		public String getProductType() {
			return productType;
		}

		public int getProvisionType() {
			return provisionType;
		}

		public int getQuota() {
			return quota;
		}

		public String getSourceId() {
			return sourceId;
		}

		public void setActionType(String actionType) {
			this.actionType = actionType;
		}

		public void setAppImageUrl(String appImageUrl) {
			this.appImageUrl = appImageUrl;
		}

		public void setBoInstanceId(String boInstanceId) {
			this.boInstanceId = boInstanceId;
		}

		public void setConfigId(String configId) {
			this.configId = configId;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setDuration(int duration) {
			this.duration = duration;
		}

		public void setDurationInMin(int durationInMin) {
			this.durationInMin = durationInMin;
		}

		public void setGaName(String gaName) {
			this.gaName = gaName;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setIsProductFromMaxisApi(boolean isProductFromMaxisApi) {
			this.isProductFromMaxisApi = isProductFromMaxisApi;
		}

		public void setMaxisId(String maxisId) {
			this.maxisId = maxisId;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPackageType(String packageType) {
			this.packageType = packageType;
		}

		public void setPaymentIndicator(String paymentIndicator) {
			this.paymentIndicator = paymentIndicator;
		}

		public void setPrice(int price) {
			this.price = price;
		}

		public void setPriceInSen(int priceInSen) {
			this.priceInSen = priceInSen;
		}

		public void setProductId(int productId) {
			this.productId = productId;
		}

		public void setProductRecurringType(String productRecurringType) {
			this.productRecurringType = productRecurringType;
		}

		public void setProductType(String productType) {
			this.productType = productType;
		}

		public void setProvisionType(int provisionType) {
			this.provisionType = provisionType;
		}

		public void setQuota(int quota) {
			this.quota = quota;
		}

		public void setSourceId(String sourceId) {
			this.sourceId = sourceId;
		}
	}

    /**
     * The no-arg constructor leaves title and boosters null and isActive true, for code that fills
     * the model through setters.
     */
    public BoosterModel() {
    }
}
