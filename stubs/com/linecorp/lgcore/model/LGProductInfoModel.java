// Stand-in for the game platform SDK's store product.
package com.linecorp.lgcore.model;

public class LGProductInfoModel {
	private final String productId;
	private final String price;
	private final String currency;
	private final String displayPrice;

	public LGProductInfoModel(String productId, String price, String currency, String displayPrice) {
		this.productId = productId;
		this.price = price;
		this.currency = currency;
		this.displayPrice = displayPrice;
	}

	public String productId() {
		return productId;
	}

	public String price() {
		return price;
	}

	public String currency() {
		return currency;
	}

	public String displayPrice() {
		return displayPrice;
	}

	@Override
	public String toString() {
		return "{productId:" + productId + ", price:" + price + ", currency:" + currency
				+ ", displayPrice:" + displayPrice + "}";
	}
}
