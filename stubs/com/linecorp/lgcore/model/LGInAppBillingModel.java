// Stand-in for the game platform SDK's purchase request.
package com.linecorp.lgcore.model;

public class LGInAppBillingModel {
	public final String txid;
	public final String storeCode;
	public final String productId;
	public final String currency;
	public final String price;
	public final String purchaseId;
	public final String productType;
	public final boolean consumable;

	private LGInAppBillingModel(String txid, String storeCode, String productId, String currency,
			String price, String purchaseId, String productType, boolean consumable) {
		this.txid = txid;
		this.storeCode = storeCode;
		this.productId = productId;
		this.currency = currency;
		this.price = price;
		this.purchaseId = purchaseId;
		this.productType = productType;
		this.consumable = consumable;
	}

	public static LGInAppBillingModel create(String txid, String storeCode, String productId,
			String currency, String price, String purchaseId, String productType, boolean consumable) {
		return new LGInAppBillingModel(txid, storeCode, productId, currency, price, purchaseId,
				productType, consumable);
	}
}
