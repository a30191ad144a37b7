// Stand-in for the game platform SDK (sign-in, friends, store and billing, boards, push
// registration). It answers at once, on the calling thread, through the listener it was created
// with, from the account, friends and catalogue that a test or try sets on it. Billing answers
// unpaid unless a test sets paid. Each call is logged under the tag LGCoreAPI.
package com.linecorp.lgcore.api;

import static com.linecorp.lgcore.enums.LGCoreCommand.*;
import static com.linecorp.lgcore.enums.LGCoreStatus.*;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.linecorp.lgcore.Callback;
import com.linecorp.lgcore.listener.LGChannelAPIListener;
import com.linecorp.lgcore.listener.LGCoreListener;
import com.linecorp.lgcore.model.LGAggregateRequest;
import com.linecorp.lgcore.model.LGCoreInfoModel;
import com.linecorp.lgcore.model.LGGetFriendsRequestModel;
import com.linecorp.lgcore.model.LGInAppBillingModel;
import com.linecorp.lgcore.model.LGLanBoardModel;
import com.linecorp.lgcore.model.LGLoginData;
import com.linecorp.lgcore.model.LGProductInfoModel;
import com.linecorp.lgcore.model.LGPushRegisterModel;
import com.linecorp.lgcore.model.MergeData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.line.android.sdk.model.User;
import jp.line.android.sdk.model.Users;

import org.json.JSONException;
import org.json.JSONObject;

public class LGCoreAPI {
	public static final String TAG = "LGCoreAPI";

	/** The listener the SDK answers through; a test may raise the SDK's other events on it. */
	public final LGCoreListener listener;

	/** The account a login returns; with none, the user closes the login screen. */
	public LGLoginData account;
	public final List<User> friends = new ArrayList<User>();
	public final List<User> gameFriends = new ArrayList<User>();
	public final List<LGProductInfoModel> catalogue = new ArrayList<LGProductInfoModel>();
	/** Set only by a test's own call: the store then reports purchases as paid. */
	public boolean paid = false;

	LGCoreAPI(LGCoreListener listener) {
		this.listener = listener;
	}

	private static JSONObject json(Object... keysAndValues) {
		JSONObject json = new JSONObject();
		try {
			for (int i = 0; i < keysAndValues.length; i += 2) {
				json.put((String) keysAndValues[i], keysAndValues[i + 1]);
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return json;
	}

	public void login(Activity activity) {
		Log.i(TAG, "login");
		answerLogin();
	}

	public void leadLineLogin(Activity activity) {
		Log.i(TAG, "leadLineLogin");
		answerLogin();
	}

	private void answerLogin() {
		if (account != null) {
			listener.onGameStart(CMD_LOGIN.getCode(), STAT_SUCCESS.getCode(), account);
		} else {
			listener.onGameRestart(CMD_LOGIN.getCode(), STAT_LOGIN_CANCEL.getCode(),
					json("message", "login screen closed"), json());
		}
	}

	public void deleteAuthInfo(boolean isLine) {
		Log.i(TAG, "deleteAuthInfo isLine:" + isLine);
		listener.onGameRestart(CMD_DEL_AUTH_INFO.getCode(), STAT_SUCCESS.getCode(), json(), json());
	}

	public void setClientInfoToPush(LGPushRegisterModel model) {
		Log.i(TAG, "setClientInfoToPush " + model.deviceId);
	}

	public LGCoreInfoModel getLGCoreInfo() {
		Locale locale = Locale.getDefault();
		return new LGCoreInfoModel(locale.getCountry(), locale.getLanguage());
	}

	public MergeData getAggregatedInfo(LGAggregateRequest request, Callback<MergeData> callback) {
		Log.i(TAG, "getAggregatedInfo verify:" + request.verify);
		MergeData result;
		if (account == null) {
			result = new MergeData(json(), new MergeData.Error(131584, "no account"));
		} else {
			result = new MergeData(json("mid", account.profile().mid, "friends", friends.size(),
					"gameFriends", gameFriends.size(),
					"verifyToken", request.verify ? account.verifyToken() : null), null);
		}
		callback.call(result);
		return result;
	}

	public void getMyFriends(LGGetFriendsRequestModel request, LGChannelAPIListener channelListener) {
		Log.i(TAG, "getMyFriends start:" + request.start + ", display:" + request.display);
		channelListener.onGetMyFriendsAsyncComplete(0, "OK", page(friends, request));
	}

	public void getMyGameFriends(LGGetFriendsRequestModel request, LGChannelAPIListener channelListener) {
		Log.i(TAG, "getMyGameFriends start:" + request.start + ", display:" + request.display);
		channelListener.onGetMyGameFriendsAsyncComplete(0, "OK", page(gameFriends, request));
	}

	private static Users page(List<User> users, LGGetFriendsRequestModel request) {
		int from = Math.min(request.start, users.size());
		int to = Math.min(from + request.display, users.size());
		return new Users(new ArrayList<User>(users.subList(from, to)), request.display, request.start,
				users.size());
	}

	public List<LGProductInfoModel> getProductsInfo(List<String> productIds) {
		Log.i(TAG, "getProductsInfo " + productIds);
		List<LGProductInfoModel> products = new ArrayList<LGProductInfoModel>();
		for (String productId : productIds) {
			for (LGProductInfoModel product : catalogue) {
				if (product.productId().equals(productId)) {
					products.add(product);
				}
			}
		}
		return products;
	}

	public void doInAppPurchase(LGInAppBillingModel model) {
		Log.i(TAG, "doInAppPurchase " + model.productId + " " + model.price + " " + model.currency
				+ " txid:" + model.txid + " paid:" + paid);
		JSONObject rstData = json("txid", model.txid, "productId", model.productId);
		if (paid) {
			listener.onInAppBillingResult(CMD_BILLING.getCode(), STAT_SUCCESS.getCode(), json(), rstData);
		} else {
			listener.onInAppBillingResult(CMD_BILLING.getCode(), STAT_FAILURE.getCode(),
					json("message", "not paid"), rstData);
		}
	}

	public void sendBillingResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "sendBillingResult requestCode:" + requestCode + ", resultCode:" + resultCode);
	}

	public void showNotice(boolean connected) {
		Log.i(TAG, "showNotice connected:" + connected);
		listener.onNoticeResult(CMD_NOTICE.getCode(), STAT_SUCCESS.getCode(), json(),
				json("type", "update", "connected", connected));
	}

	public void showBoard(LGLanBoardModel model) {
		board("showBoard", model);
	}

	public void showBoardWithTermId(LGLanBoardModel model) {
		board("showBoardWithTermId", model);
	}

	private void board(String call, LGLanBoardModel model) {
		JSONObject rstData = json("type", model.type, "documentId", model.documentId, "title", model.title);
		Log.i(TAG, call + " " + rstData);
		listener.onNoticeResult(CMD_NOTICE.getCode(), STAT_SUCCESS.getCode(), json(), rstData);
	}

	public void pause(Activity activity, boolean leaving) {
		Log.i(TAG, "pause leaving:" + leaving);
		listener.onGamePause(CMD_PAUSE.getCode(), STAT_SUCCESS.getCode(), json(), json("leaving", leaving));
	}

	public void resume(Activity activity) {
		Log.i(TAG, "resume");
		listener.onGameResume(CMD_RESUME.getCode(), STAT_SUCCESS.getCode(), json(), json());
	}
}
