// Stand-in for the billing library's settings: the request code of a purchase screen.
package jp.naver.common.android.billing.google;

public class GoogleConfig {
	public static final int requestCodePurchase = 1001;
}
