/*
 * Upsell product model, read and written with Jackson, that adds name, type, quota, duration and
 * price fields to Product and formats them for display through the formatter utilities. Serialized
 * output lists the annotated properties first, in the given order, and omits any property whose
 * value is null.
 */
package my.com.selmezo.hotlink.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

import my.com.selmezo.hotlink.modelbau.AmountInSen;

import my.com.selmezo.hotlink.utils.DurationFormatter;
import my.com.selmezo.hotlink.utils.MoneyFormatter;
import my.com.selmezo.hotlink.utils.QuotaFormatter;

/**
 * Properties not named in this list are written after the listed ones.
 */
@JsonPropertyOrder(value = {"productId", "isProductFromMaxisApi", "maxisId", "priceInSen", "durationInMin", "provisionType", "productRecurringType", "paymentIndicator"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpsellProduct extends Product implements Serializable, AmountInSen {

	private static final long serialVersionUID = 2610595910743827064L;

	private String productName;
	private String productType;
	private String configId;
	private String boInstanceId;
	private String actionType;

	// quota is a primitive int, so it defaults to 0 and is never dropped by NON_NULL, while
	// durationInMin and priceInSen are Integers that are left out of the output when null.
	private int quota;
	@JsonProperty("durationInMin")
	private Integer durationInMin;

	@JsonProperty("priceInSen")
	private Integer priceInSen;

	private String sourceId;

    public String getActionType() {
        return actionType;
    }

    // Unboxes priceInSen, so it throws NullPointerException when no price was set, and
    // getUpgradeFee inherits this. For example, a priceInSen of 1500 reaches MoneyFormatter as
    // 1500.
    @Override
    public int getAmountInSen() {
        return priceInSen;
    }

    public String getBoInstanceId() {
        return boInstanceId;
    }

    public String getConfigId() {
        return configId;
    }

	@JsonProperty("durationInMin")
    public Integer getDurationInMin() {
        return durationInMin;
    }

	// The display name comes from the duration, not from productName.
	public String getName(Context context) {
		return DurationFormatter.format(context.getResources(), durationInMin);
	}

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

	public int getQuota() {
		return quota;
	}

    public String getSourceId() {
        return sourceId;
    }

	public String getUpgradeFee(Context context) {
		return MoneyFormatter.format(context, getAmountInSen());
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setBoInstanceId(String boInstanceId) {
		this.boInstanceId = boInstanceId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	@JsonProperty("durationInMin")
    public void setDurationInMin(Integer durationInMin) {
        this.durationInMin = durationInMin;
    }

	@JsonProperty("priceInSen")
	public void setPriceInSen(Integer priceInSen) {
		this.priceInSen = priceInSen;
	}


	public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

	public void setQuota(int quota) {
		this.quota = quota;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	// Overload of getQuota that returns the quota formatted for display instead of the raw int.
	public String getQuota(Context ctx) {
		return QuotaFormatter.format(ctx, quota);
	}
}
