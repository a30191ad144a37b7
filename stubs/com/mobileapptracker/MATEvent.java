// Stand-in for the MAT attribution service's event: plain data with builders.
package com.mobileapptracker;

import java.util.List;

public class MATEvent {
	private final String name;
	private List<MATEventItem> eventItems;
	private double revenue;
	private String currencyCode;
	private String advertiserRefId;

	public MATEvent(String name) {
		this.name = name;
	}

	public MATEvent withEventItems(List<MATEventItem> eventItems) {
		this.eventItems = eventItems;
		return this;
	}

	public MATEvent withRevenue(double revenue) {
		this.revenue = revenue;
		return this;
	}

	public MATEvent withCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
		return this;
	}

	public MATEvent withAdvertiserRefId(String advertiserRefId) {
		this.advertiserRefId = advertiserRefId;
		return this;
	}

	@Override
	public String toString() {
		return name + " items:" + eventItems + " revenue:" + revenue + " currency:" + currencyCode
				+ " orderId:" + advertiserRefId;
	}
}
