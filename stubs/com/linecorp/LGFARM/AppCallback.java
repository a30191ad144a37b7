// Stand-in for the C++ game's native callbacks: each call is logged with its arguments under the
// tag AppCallback.
package com.linecorp.LGFARM;

import android.util.Log;

import java.util.Arrays;

public class AppCallback {
	public static final String TAG = "AppCallback";

	private static void call(String name, Object... args) {
		Log.i(TAG, name + Arrays.toString(args));
	}

	public static void loggedIn(String gameServer, String cdnServer, String mid, String displayName,
			String pictureUrl, String countryCode, String languageCode) {
		call("loggedIn", gameServer, cdnServer, mid, displayName, pictureUrl, countryCode, languageCode);
	}

	public static void relogin() {
		call("relogin");
	}

	public static void refreshLogin() {
		call("refreshLogin");
	}

	public static void restart() {
		call("restart");
	}

	public static void quit() {
		call("quit");
	}

	public static void msgFromNative(String message, boolean restart) {
		call("msgFromNative", message, restart);
	}

	public static void shopProductList() {
		call("shopProductList");
	}

	public static void shopProductPurchased(boolean result, String productId) {
		call("shopProductPurchased", result, productId);
	}

	public static void friendList(String json, int count, int display, int start, int total, boolean gameFriends) {
		call("friendList", json, count, display, start, total, gameFriends);
	}
}
