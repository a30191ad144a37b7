/*
 * Bridges a Cocos2d-x game activity to the LGCoreAPI login, billing, notice and friend services,
 * and to the GrowthyManager and MobileAppTracker analytics. The static request and get methods
 * forward to the instance kept in aa, whose protected methods call the SDKs. Results come back
 * through lgCoreListener and lgChannelAPIListener, which log into the shared buffer sb and hand
 * outcomes to AppCallback, mostly on the GL thread. Static fields hold the session (lgCoreAPI,
 * lgLoginData, guestMid, bGrowthyLogin), so onCreate must run before any static entry point, and
 * initialize() before anything that uses lgCoreAPI or sb. The lifecycle overrides pass pause and
 * resume to lgCoreAPI, start and stop Growthy, and detect a return from a login screen so the
 * login can be refreshed.
 */
package com.linecorp.LGFARM;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.linecorp.common.android.growthy.GrowthyManager;
import com.linecorp.common.android.scc.impl.SCCLaunchUriManager;
import com.linecorp.game.commons.android.LGTxid;
import com.linecorp.lgcore.Callback;
import com.linecorp.lgcore.LGNpush;
import com.linecorp.lgcore.api.LGCoreAPI;
import com.linecorp.lgcore.api.LGCoreAPIFactory;
import com.linecorp.lgcore.enums.LGCoreCommand;
import com.linecorp.lgcore.enums.LGCoreStatus;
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
import com.linecorp.lgcore.util.LGCoreUtil;
import com.linecorp.lgcore.util.LGNetworkUtil;
import com.mobileapptracker.MATEvent;
import com.mobileapptracker.MATEventItem;
import com.mobileapptracker.MobileAppTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.User;
import jp.line.android.sdk.model.Users;
import jp.naver.common.android.billing.google.GoogleConfig;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity{
	public static final String TAG = AppActivity.class.getSimpleName();

	/**
	 * Running text log shared by every callback: each appends a line ending in CRLF, and most then
	 * log the whole buffer. It is created only in lgCoreInit, and nothing here clears it.
	 */
	public static StringBuffer sb;

	/**
	 * Set in onCreate; every static entry point and both listeners dereference it, so all of them
	 * depend on onCreate having run.
	 */
	public static AppActivity aa;

	/**
	 * Same instance as aa, assigned a little later in onCreate; getVersion is its only reader.
	 */
	public static AppActivity me;

	/**
	 * Created once by lgCoreInit. A null value is what login, leadLogin, logout and the lifecycle
	 * hooks test to decide that the SDK is not set up and only log.
	 */
	private static LGCoreAPI lgCoreAPI = null;
	private static String appId = "LGFARM";
	private static int connectionTimeout = 10000;
	private static String configKey = "YOUR_CONFIG_KEY";
	private static String gcmProjectNumber = "YOUR_GCM_PROJECT_NUMBER";
	/**
	 * Session from the latest successful onGameStart; logout sets it back to null. mid(),
	 * accessToken() and verifyToken() read it directly, so they need a successful login first.
	 */
	private static LGLoginData lgLoginData = null;
	/**
	 * Holds the profile mid only while the current login has loginType 1, and is empty otherwise;
	 * getGuestMid returns it.
	 */
	private static String guestMid = "";

	/**
	 * Becomes true in updateGrowthyAfterGameLogin and gates the GrowthyManager start in onResume
	 * and stop in onStop. The relogin paths in onGameRestart and onRestart set it back to false.
	 */
	private static boolean bGrowthyLogin = false;
	private static GrowthyManager mGrowthyManager = null;

	private static MobileAppTracker mobileAppTracker = null;
	/**
	 * Source of notification ids. It starts at 1 and setNotification uses incrementAndGet, so the
	 * ids run 2, 3, 4 and so on, and each push gets its own entry instead of replacing the last
	 * one.
	 */
	static AtomicInteger atomicInteger = new AtomicInteger(1);

	/**
	 * Receives LGCoreAPI results for login, pause, restart, exit, billing and notices. Each
	 * handler records the event in sb and then posts its follow-up work to the GL thread, or in
	 * two restart cases to the UI thread.
	 */
	private static LGCoreListener lgCoreListener = new LGCoreListener() {

		@Override
		public void onGameStart(int command, int status, LGLoginData lgLoginData) {
			Log.e(TAG, "onGameStart is called. command:"
					+ command
					+ ", status:"
					+ status);
            sb.append("onGameStart is called. command:" + command
            		+ ", status:" + status).append("\r\n");

	        // Only success is acted on; any other status just leaves the event in sb.
	        if(status == LGCoreStatus.STAT_SUCCESS.getCode()) {
	        	// ログインしたので、ACTIVITYを初期化する。
	        	aa.loginActivity = "";

		        // ユーザID取得
				Log.d(TAG, "Get login data. data:" + lgLoginData);

				if (lgLoginData != null) {
					Log.d(TAG, "mid:" + lgLoginData.profile().mid);
				}

				// The parameter shadows the static field, so the qualified name is needed to store
				// the session for later use.
				AppActivity.lgLoginData = lgLoginData;

				// ゲストIDを保存（引き継ぎ時に利用）
				if (AppActivity.lgLoginData.loginType() == 1) {
					guestMid = AppActivity.lgLoginData.profile().mid;
				}
				else {
					guestMid = "";
				}

				// Push用のデバイス情報を登録
				LGPushRegisterModel lgPushRegisterModel = LGPushRegisterModel.create(LGNpush.getNPushDeviceId());
				lgCoreAPI.setClientInfoToPush(lgPushRegisterModel);

				// ユーザ情報取得後にアプリ継続
				sb.append("StartGame:GET THE USER DEFAULT INFORMATION.").append("\r\n");
				Log.d(TAG, "StartGame:GET THE USER DEFAULT INFORMATION.");

				// The rest runs on the GL thread. Growthy is switched to this user, then
				// AppCallback.loggedIn receives the game and CDN server addresses, the mid,
				// display name and picture URL, and the country and language codes from
				// getLGCoreInfo.
				aa.runOnGLThread(new Runnable() {
					public void run() {
						Log.d(TAG, sb.toString());
						Log.d(TAG, "mid:" + AppActivity.lgLoginData.profile().mid);
						Log.d(TAG, "pictureUrl:" + AppActivity.lgLoginData.profile().pictureUrl);

						aa.growthyUpdateAfterLineLogin(AppActivity.lgLoginData.profile().mid,AppActivity.lgLoginData.loginType());

				        LGCoreInfoModel lgCoreInfo = lgCoreAPI.getLGCoreInfo();
						AppCallback.loggedIn(AppActivity.lgLoginData.serverAddress().GAMESERVER_ADDRESS, AppActivity.lgLoginData.serverAddress().CDNSERVER_ADDRESS,
								AppActivity.lgLoginData.profile().mid, AppActivity.lgLoginData.profile().displayName,
								AppActivity.lgLoginData.profile().pictureUrl, lgCoreInfo.countryCode(), lgCoreInfo.languageCode());

					}
				});
	        }
	}

	@Override
	public void onGamePause(int command, int status, JSONObject errJson,
			JSONObject rstData) {
		Log.e(TAG, "onGamePause is called. command:"
				+ command
				+ ", status:"
				+ status);
        sb.append("onGamePause is called. command:" + command
        		+ ", status:" + status).append("\r\n");

        // 終了判定用にPause時のステータスを保持する。
        aa.onGamePauseStat = status;

		aa.runOnGLThread(new Runnable() {

	    	public void run() {
	    		Log.i(TAG, sb.toString());

	    	}

	    });
	}

	@Override
	public void onGameResume(int command, int status, JSONObject errJson,
			JSONObject rstData) {
		Log.e(TAG, "onGameResume is called. command:"
				+ command
				+ ", status:"
				+ status);
        sb.append("onGameResume is called. command:" + command
        		+ ", status:" + status).append("\r\n");

		aa.runOnGLThread(new Runnable() {

	    	public void run() {
	    		Log.i(TAG, sb.toString());

	    	}

	    });
	}

	@Override
	public void onGameRestart(int command, int status, final JSONObject errJson,
			JSONObject rstData) {
		// 復帰で再ログインするかどうかフラグを初期化する。
		aa.loginActivity = "";

		Log.e(TAG, "onGameRestart is called. command:"
				+ command
				+ ", status:"
				+ status
				+ ", error:"
				+ errJson.toString());
        sb.append("onGameRestart is called. command:" + command
        		+ ", status:" + status + ", error:" + errJson.toString()).append("\r\n");
        // The branches are tested in order. CMD_LOGIN with STAT_LOGIN_CANCEL takes this first
        // branch and calls relogin. STAT_LOGIN_CANCEL with any other command falls through to the
        // later cancel branch, unless the command is CMD_DEL_AUTH_INFO, which is matched before
        // it.
        if (command == LGCoreCommand.CMD_LOGIN.getCode() &&
        		status == LGCoreStatus.STAT_LOGIN_CANCEL.getCode()) {
        	aa.runOnGLThread(new Runnable() {

            	public void run() {
            		Log.i(TAG, sb.toString());

        			Log.d(TAG, "User canceled login.");

        			// ログインキャンセルの場合は、状態を初期化（mobileAppTracker以外）
            		bGrowthyLogin = false;

				// ログインキャンセルの時はログインダイアログを復帰させる
                		AppCallback.relogin();

            	}

            });
        } else if (command == LGCoreCommand.CMD_LOGIN.getCode() &&
        		status == LGCoreStatus.STAT_UPDATED_LOGIN_INFO.getCode()) {
        	aa.runOnGLThread(new Runnable() {

            	public void run() {
            		Log.i(TAG, sb.toString());

	    			Log.d(TAG, "onGameRestart : STAT_UPDATED_LOGIN_INFO.");

	    			// 状態を初期化（mobileAppTracker以外）
            		bGrowthyLogin = false;

                		AppCallback.relogin();
            	}

            });
		} else if(status == LGCoreStatus.STAT_REFRESH_APP_INFO.getCode()) {
        	aa.runOnGLThread(new Runnable() {

            	public void run() {
            		Log.i(TAG, sb.toString());
	    			Log.d(TAG, "onGameRestart : STAT_REFRESH_APP_INFO.");

	    			// 状態を初期化（mobileAppTracker以外）
            		bGrowthyLogin = false;

				AppCallback.relogin();
            	}

            });
        }
		else if (status == LGCoreStatus.STAT_FAILURE.getCode()) {
            // Unlike the other branches, this one runs on the UI thread. It checks the active
            // network so the message can say either that the login failed while connected or that
            // no network is connected; both messages ask whether to restart.
            aa.runOnUiThread(new Runnable() {

            	public void run() {
            		Log.i(TAG, sb.toString());
	    			Log.d(TAG, "onGameRestart : STAT_FAILURE.");

                	ConnectivityManager connMgr = (ConnectivityManager) aa.getApplicationContext().
                			getSystemService(Context.CONNECTIVITY_SERVICE);
            	    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            	    boolean isConnected = false;

            	    if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            	    	isConnected = networkInfo.isConnectedOrConnecting();
            	    }

            	    String loginFailMsg = "";

	    			if (isConnected) {
		    			loginFailMsg = "ログインに失敗しました。\n再起動しますか？";
	    			}
	    			else {
		    			loginFailMsg = "ネットワークに接続されていません。\n再起動しますか？";
	    			}

	    			// The restart prompts are sent with true; the login-cancel branch below sends
	    			// an empty message with false.
	    			AppCallback.msgFromNative(loginFailMsg, true);

	    	    }

	    	});
		} else if (command == LGCoreCommand.CMD_DEL_AUTH_INFO.getCode()) {
            aa.runOnGLThread(new Runnable() {

			@Override
            		public void run() {
            		Log.i(TAG, sb.toString());

			        Log.d(TAG, "onGameRestart : CMD_DEL_AUTH_INFO.");

            	}

           	 });
		} else if (status == LGCoreStatus.STAT_LOGIN_CANCEL.getCode()) {
            aa.runOnUiThread(new Runnable() {
            	public void run() {
            		Log.i(TAG, sb.toString());
	    			Log.d(TAG, "onGameRestart : STAT_LOGIN_CANCEL.");

	    			AppCallback.msgFromNative("", false);
	    	    }
	    	});
		} else {
        	// Any status not matched above restarts the game through AppCallback.restart.
        	aa.runOnGLThread(new Runnable() {

            	public void run() {
            		Log.i(TAG, sb.toString());
	    			Log.d(TAG, "onGameRestart : ETC.");

	    			AppCallback.restart();
            	}

            });
		}
	}

	@Override
	public void onGameExit(int command, int status, JSONObject errJson,
			JSONObject rstData) {
		Log.e(TAG, "onGameExit is called. command:"
				+ command
				+ ", status:"
				+ status);
        sb.append("onGameExit is called. command:" + command
        		+ ", status:" + status + ", error:" + errJson.toString()).append("\r\n");

		// Pause時のステータスが21で、終了ステータスが25の場合のみアプリを終了する
        if (aa.onGamePauseStat == 21) {
			// Trace: a pause status of 21 with exit status 25 calls quit and then ends the process
			// with System.exit(0). Pause 21 with any other exit status restarts, and so does any
			// other pause status, including the initial -1.
			if (status == 25) {
				aa.runOnGLThread(new Runnable() {

					public void run() {
						Log.i(TAG, sb.toString());
						AppCallback.quit();
						System.exit(0);
					}

				});
			} else {
				aa.runOnGLThread(new Runnable() {
					public void run() {
						Log.i(TAG, sb.toString());
						AppCallback.restart();
					}
				});
			}
		} else {
        	aa.runOnGLThread(new Runnable() {

            	public void run() {
            		Log.i(TAG, sb.toString());

    				AppCallback.restart();
            	}

            });
		}
	}

	@Override
	public void onInAppBillingResult(final int command, final int status,
			JSONObject errJson, JSONObject rstData) {
		Log.e(TAG, "onInAppBillingResult is called. command:" + command);

        sb.append("onInAppBillingResult: cmd:" + command +
        		", status:" + status).append("\r\n");
        sb.append("errJson:" + errJson.toString() +
        		", rstData:" + rstData.toString()).append("\r\n");

        // Only command 400 reaches the game. Its result is true only for status 0, and the product
        // id it reports is whatever purchase last stored in billingProductId.
        final boolean billingCommand = command == 400;
		final boolean result = status == 0;

		aa.runOnGLThread(new Runnable() {

			public void run() {
				Log.i(TAG, sb.toString());

				if (billingCommand) {
					AppCallback.shopProductPurchased(result, aa.billingProductId);
				}

			}

		});
	}

	@Override
	public void onNoticeResult(int command, int status, JSONObject errJson,
			JSONObject rstData) {
		Log.e(TAG, "onNoticeResult is called. command:" + command);
        sb.append("onNoticeResult: cmd:" + command +
        		", status:" + status).append("\r\n");
        sb.append("errJson:" + errJson.toString() +
        		", rstData:" + rstData.toString()).append("\r\n");

        aa.runOnGLThread(new Runnable() {

        	public void run() {
        		Log.i(TAG, sb.toString());

        	}

        });

	}

	};

	/**
	 * The body runs only while lgCoreAPI is null, so repeated initialize calls do nothing. It
	 * saves the launch URI, copies the config file out to external storage, and creates sb before
	 * the SDK instance, because the listener handed to the SDK appends to sb.
	 */
	protected void lgCoreInit() {

		if (lgCoreAPI == null) {
			SCCLaunchUriManager.save(getApplicationContext(), getIntent().getData());
			setConfigFileToSdcard();

			sb = new StringBuffer();
			// The SDK gets appId, the 10000 ms connection timeout, the config key, the push
			// project number and lgCoreListener.
			lgCoreAPI = LGCoreAPIFactory.createInstance(this, appId,
					connectionTimeout, configKey, gcmProjectNumber,
					lgCoreListener);

			Log.i(TAG, "lgCoreAPI is created.");

			sb.append("--START--").append("\r\n");
			Log.i(TAG, sb.toString());
			Log.i(TAG, ":" + LGNetworkUtil.getNetworkOperatorName() +
					  "," + LGNetworkUtil.getSimOperator() +
					  ", connected:" + LGNetworkUtil.isNetworkConnected());

		}
	}

	/**
	 * Only the first call does any work: it saves the launch URI, gets a GrowthyManager with no
	 * user and sends the first inflow step. growthyUpdateAfterLineLogin later replaces this
	 * manager with one bound to the user.
	 */
	protected void growthyInit() {
		if (mGrowthyManager == null) {
      	    		GrowthyManager.saveLaunchUri(getApplicationContext(), getIntent().getData());
			// Inflowを送信するためGrowthyManagerを初期化する
			mGrowthyManager = GrowthyManager.getInstance(getApplicationContext());
			if (mGrowthyManager != null) {
				// インフロートレース送信
				mGrowthyManager.trackSequentialEvent("_ini_", "_spl_");
				mGrowthyManager.trackSequentialEvent("INFLOW_SEQUENTIAL", "SPLASH");
			}
		}
	}

	protected void mobileAppTrackerInit() {
		// The tracker is static, so it is initialised once per process; onResume uses it directly
		// to measure each session.
		if (mobileAppTracker == null) {
			MobileAppTracker.init(getApplicationContext(), "YOUR_MAT_ADVERTISER_ID", "YOUR_MAT_CONVERSION_KEY");
			mobileAppTracker = MobileAppTracker.getInstance();
		}
	}

	/**
	 * Copies the ids into a list, replaces productInfos with what getProductsInfo returns, then
	 * calls AppCallback.shopProductList. From then on, requestProductCount, requestProductInfo and
	 * requestPurchase see this list.
	 */
	protected void billingInit(String[] productIdList) {
		ArrayList<String> productIds = new ArrayList<String>();
		for (int i = 0; i < productIdList.length; i++) {
			productIds.add(productIdList[i]);
		}
		productInfos = lgCoreAPI.getProductsInfo(productIds);
		AppCallback.shopProductList();
	}

	protected int getProductCount() {
		return productInfos.size();
	}

	/**
	 * Returns id, price, currency and display price at indices 0 to 3. For an index at or past the
	 * list size, all four entries stay null.
	 */
	protected String[] getProductInfo(int index) {
		String[] strInfo = new String[4];
		if (productInfos.size() > index) {
			LGProductInfoModel lgProduct = productInfos.get(index);
			strInfo[0] = lgProduct.productId();
			Log.d(TAG, "product " + index + " id: " + strInfo[0]);
			strInfo[1] = lgProduct.price();
			Log.d(TAG, "product " + index + " price: " + strInfo[1]);
			strInfo[2] = lgProduct.currency();
			Log.d(TAG, "product " + index + " currency: " + strInfo[2]);
			strInfo[3] = lgProduct.displayPrice();
			Log.d(TAG, "product " + index + " displayPrice: " + strInfo[3]);
		}
		return strInfo;
	}

	// LINEログイン後にGrowthyの初期化
	protected void growthyUpdateAfterLineLogin(String mid, int loginType) {
		// Replaces the manager from growthyInit with one for this mid and login type, starts it,
		// and sends the after-login inflow step.
		mGrowthyManager = GrowthyManager.getInstance(getApplicationContext(), mid, loginType);
		if (mGrowthyManager != null) {
			mGrowthyManager.start();

			// インフロートレース送信
			mGrowthyManager.trackSequentialEvent("_ini_", "_bl_");
		}
	}

	protected void growthyUpdateAfterGameLogin(JSONObject json, boolean isFirstTime) {
		if (mGrowthyManager != null) {
			// Only the first game login adds its inflow step. The profile is then sent with the
			// opposite of isFirstTime, so false on the first login and true after that.
			if (isFirstTime) {
				// 初回のゲームログイン後の場合インフロートレース送信（初めてのゲームログイン）
				mGrowthyManager.trackSequentialEvent("_ini_", "_al_");
			}
			// プロフィール送信
			mGrowthyManager.sendProfile(json, !isFirstTime);
		}
	}

	protected void growthySendProfile(String key, boolean flag) {
		if(mGrowthyManager != null ) {
			Log.d(TAG, "growthySendProfile is started.");
			mGrowthyManager.sendProfile(key, flag);
		}
	}

	protected void growthyTrackCustomEvent(String eventName, String paramValue) {
		if (mGrowthyManager != null) {
			mGrowthyManager.trackCustomEvent(eventName, paramValue);
		}
	}

	protected void growthyTrackInflowTrace(String traceId, String traceId2) {
		if (mGrowthyManager != null) {
			// インフロートレース送信
			mGrowthyManager.trackSequentialEvent(traceId, traceId2);
		}
	}

	// 送信できないイベントを含めたすべてのイベントを送信する
	protected void flushAllEvent() {
		if (mGrowthyManager != null) {
			mGrowthyManager.flushAllEvents();
		}
	}

	protected void flushCustomEvent() {
		if (mGrowthyManager != null) {
			mGrowthyManager.flushCustomEvents();
		}
	}

	// 会員登録
	protected void matRegistration() {
		if (mobileAppTracker != null) {
			mobileAppTracker.measureEvent("registration");
		}
	}

	// 購買
	protected void matPurchase(String productID, String productPrice, String currencyCode, String orderID, int quantity) {
		if (mobileAppTracker != null) {
			// A price that is not a number makes Float.parseFloat throw NumberFormatException out
			// of this method. The one parsed value serves as unit price, item revenue and event
			// revenue whatever the quantity; for example, "1.5" with quantity 3 records 1.5 in all
			// three places.
			float fPrice = Float.parseFloat(productPrice);
			MATEventItem eventItem = new MATEventItem(productID)
				.withQuantity(quantity)
				.withUnitPrice(fPrice)
				.withRevenue(fPrice);
			List<MATEventItem> eventItems = new ArrayList<MATEventItem>();
			eventItems.add(eventItem);

			MATEvent event = new MATEvent("purchase")
				.withEventItems(eventItems)
				.withRevenue(fPrice)
				.withCurrencyCode(currencyCode)
				.withAdvertiserRefId(orderID);

			mobileAppTracker.measureEvent(event);
		}
	}

	// 購入者
	protected void matPayUser() {
		if (mobileAppTracker != null) {
			mobileAppTracker.measureEvent("Pay_User");
		}
	}

	// 汎用性
	protected void matGameEvent(String eventName) {
		// ゲーム内イベント
		if (mobileAppTracker != null) {
			mobileAppTracker.measureEvent(eventName);
		}
	}

	// ゲームレベル更新
	protected void matLevelAchieved(String eventName) {
		if (mobileAppTracker != null) {
			mobileAppTracker.measureEvent(eventName);
		}
	}

	// 友達招待完了
	protected void matInvite() {
		if (mobileAppTracker != null) {
			mobileAppTracker.measureEvent("invite_1");
		}
	}

	protected void login() {
		Log.d(TAG, "login is started.");

		// Without lgCoreAPI this only logs, so initialize must come first; the activity itself is
		// passed to the SDK's login.
		if (lgCoreAPI == null) {
			Log.e(TAG, "login. not working! lgCoreAPI is empty.");
		} else {
			// ログインにAppActivityを渡す。
			lgCoreAPI.login(this);
		}

		Log.d(TAG, "login is ended.");
	}

	// ゲストログインからLINEログインへの引き継ぎ
	protected boolean leadLogin() {
		// Returns true only when the SDK exists and the current session is a guest login (type 1),
		// in which case leadLineLogin is started. Every other case logs why and returns false.
		boolean ret = false;

	    Log.d(TAG, "leadLogin is started.");

		if (lgCoreAPI == null) {
			Log.e(TAG, "leadLogin. not working! lgCoreAPI is empty.");
		} else if (lgLoginData == null) {
			Log.e(TAG, "leadLogin. not working! lgLoginData is empty.");
		} else if (lgLoginData.loginType() != 1) {
			Log.e(TAG, "leadLogin. not working! not guest login.");
		} else {
			lgCoreAPI.leadLineLogin(this);
			ret = true;
		}

		Log.d(TAG, "leadLogin is ended.");

		return ret;
	}

	protected void logout() {
		Log.d(TAG, "logout is started.");

		if (lgCoreAPI == null) {
			Log.e(TAG, "logout. not working! lgCoreAPI is empty.");
		} else if  (lgLoginData != null)  {
			// 認証情報を削除する
			Log.d(TAG, "login type : " + lgLoginData.loginType().toString());
			// Type 0 passes true to deleteAuthInfo and any other type passes false. The session is
			// dropped either way, and with no session nothing is deleted.
			boolean isLineLogin = lgLoginData.loginType() == 0;
			lgCoreAPI.deleteAuthInfo(isLineLogin);
			lgLoginData = null;
		}

		Log.d(TAG, "logout is ended.");
	}

	protected String guestMid() {
		return guestMid;
	}

	/**
	 * Needs a logged-in session; lgLoginData is null before onGameStart succeeds and again after
	 * logout.
	 */
	protected String mid() {
		return lgLoginData.profile().mid;
	}

	protected String accessToken() {
		return lgLoginData.accessToken();
	}

	protected String verifyToken() {
	 	return lgLoginData.verifyToken();
	}

	protected String deviceToken() {
		// デバイストークン取得
		return LGNpush.getNPushDeviceId();
	}

	/* データ同期 */
	protected void getAggregatedInfo() {
		sb.append("getAggregatedInfo starts").append("\r\n");

		// Requests the aggregated data with verification. The value returned straight away is only
		// logged, while the callback handles the outcome.
		LGAggregateRequest lgAggReq = new LGAggregateRequest().withVerify();

		MergeData result = lgCoreAPI.getAggregatedInfo(lgAggReq, new Callback<MergeData>() {

			@Override
			public void call(final MergeData v) {
				// An error with code 131584 logs the user out; any other result is only logged.
				if(v.error() != null && v.error().code() ==  131584){
	        		aa.logout();
				}

				com.linecorp.game.commons.android.Log.flood(TAG, v.toString());
				Log.d(TAG, "getAggregatedInfo. callback -end. p:" + v.toString());
			}
		});

		Log.d(TAG, "getAggregatedInfo. rst:" + result.toString());
		sb.append("getAggregatedInfo is called").append("\r\n");
	}

	/**
	 * Both friend queries report back through lgChannelAPIListener, which passes the page's count,
	 * display, start and total values on to AppCallback.friendList.
	 */
	protected void getMyFriendList(int start, int display) {
		LGGetFriendsRequestModel requestModel = LGGetFriendsRequestModel.create(start, display);
		Log.d(TAG, "getMyFriendList  start = " + start + " display =" + display);
		lgCoreAPI.getMyFriends(requestModel, lgChannelAPIListener);
	}

	protected void getMyGameFriendList(int start, int display) {
		LGGetFriendsRequestModel requestModel = LGGetFriendsRequestModel.create(start, display);
		Log.d(TAG, "getMyGameFriendList  start = " + start + " display =" + display);
		lgCoreAPI.getMyGameFriends(requestModel, lgChannelAPIListener);
	}

	protected void checkUpdate() {
		// Passes the current connectivity state to showNotice.
		lgCoreAPI.showNotice(LGNetworkUtil.isNetworkConnected());
	}

	protected void showNotice() {
		//「お知らせ」を表示する
		LGLanBoardModel lgLanBoardModel = LGLanBoardModel.create("notice", "", "");
		lgCoreAPI.showBoard(lgLanBoardModel);
	}

	protected void showFaq() {
		//「ヘルプ」を表示する
		LGLanBoardModel lgLanBoardModel = LGLanBoardModel.create("help", "", "");
		lgCoreAPI.showBoard(lgLanBoardModel);
	}

	protected void showTerm(String documentId) {
		// 指定した規約文書を表示する
		String title = "";

		// "LGAPP_ebiz_rules" gets the commercial-transactions disclosure title. Every other id,
		// including an unknown one, gets the payment-services disclosure title.
		if (documentId.equals("LGAPP_ebiz_rules")) {
			title = "特定商取引法の表示";
		} else {
			title = "資金決済法に基づく表示";
		}
		LGLanBoardModel lgLanBoardModel = LGLanBoardModel.create("terms", documentId, title);
		lgCoreAPI.showBoardWithTermId(lgLanBoardModel);
	}

	protected void purchase(String productId, String purchaseId, String productType) {
		LGProductInfoModel lgProduct = null;
		int i = 0;
		// Linear search by id. With no match, or an empty list, i ends equal to the size and the
		// method returns before lgProduct is used; for example, ids [a, b] searched for "c" leave
		// i at 2, which equals the size 2.
		for (i = 0; i < productInfos.size(); i++) {
			lgProduct = productInfos.get(i);
			if (lgProduct.productId().equals(productId)) {
				break;
			}
		}
		if (i == productInfos.size()) {
			Log.e(TAG, "product not found.");
			return;
		}

		Log.d(TAG, "check! lgProductInfo:" + lgProduct.toString());

		final LGInAppBillingModel lgInAppBillingModel= LGInAppBillingModel.create(
				LGTxid.get(),
				"FARM_GG",
				lgProduct.productId(),
				lgProduct.currency(),
				lgProduct.price(),
				purchaseId,
				productType,
				true);

		// Holds one id at a time, and onInAppBillingResult reports this id, so a second purchase
		// started before the first result arrives replaces it.
		billingProductId = productId;

        // The purchase call itself is posted to the GL thread, after the billing model and id are
        // set.
        runOnGLThread(new Runnable() {
			public void run() {
				Log.d(TAG, "doInAppPurchase will start");
				lgCoreAPI.doInAppPurchase(lgInAppBillingModel);
			}
		});
	}

	/**
	 * Captured in onCreate and forced back into every configuration change.
	 */
	private Locale locale;

	/**
	 * Set by the back key or by onUserLeaveHint, passed to lgCoreAPI.pause in onPause, and cleared
	 * in onResume.
	 */
	private boolean bShouldSccPaused = false;

	private List<LGProductInfoModel> productInfos = new ArrayList<LGProductInfoModel>();
	private String billingProductId;

	/**
	 * Short class name of a login-related screen that onStop found on top of a running task, or
	 * empty. onRestart refreshes the login when it is not empty; a successful login and
	 * onGameRestart clear it.
	 */
	private String loginActivity = "";

	/**
	 * Status of the latest onGamePause, -1 until one arrives; onGameExit reads it to choose
	 * between quitting and restarting.
	 */
	private int onGamePauseStat = -1;

	/**
	 * Every handler logs its status into sb. Only the two friend-list handlers also turn the
	 * returned users into JSON for AppCallback.friendList.
	 */
	private LGChannelAPIListener lgChannelAPIListener = new LGChannelAPIListener() {

		@Override
		public void onGetMyProfileAsyncComplete(int status, String statusMessage, Profile myProfile) {
			Log.d(TAG, "status:" + status + ", statusMessage:" + statusMessage);
			sb.append("getMyProfile:" + status + ", statusMessage:" + statusMessage).append("\r\n");
			sb.append("myProfile:" + myProfile.toString()).append("\r\n");

			AppActivity.this.runOnGLThread(new Runnable() {
				public void run() {
					Log.i(TAG, sb.toString());
				}
			});
		}

		@Override
		public void onGetMyFriendsAsyncComplete(int status, String statusMessage, final Users friendsList) {
			Log.d(TAG, "status:" + status + ", statusMessage:" + statusMessage);
			sb.append("getMyFriends:" + status + ", statusMessage:" + statusMessage).append("\r\n");
			sb.append("friendsList:" + friendsList.toString()).append("\r\n");

			AppActivity.this.runOnGLThread(new Runnable() {
				public void run() {
					Log.d(TAG, "(callback) updates friendsList.");
					Log.i(TAG, sb.toString());

					// 友達リストをJSONに変換してゲームへ渡す
					JSONObject contacts = new JSONObject();
					try {
						JSONArray contactList = new JSONArray();
						// Builds {"contacts":[{"mid","displayName","pictureUrl"}, ...]}. If a
						// JSONException is thrown before the array is attached, the trace is
						// printed and an empty object is sent.
						for (User user : friendsList.userList) {
							JSONObject contactItem = new JSONObject();
							contactItem.put("mid", user.mid);
							contactItem.put("displayName", user.displayName);
							contactItem.put("pictureUrl", user.pictureUrl);
							contactList.put(contactItem);
						}
						contacts.put("contacts", contactList);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// The last argument is false here and true in the game-friends handler; that
					// flag is the only difference in what reaches AppCallback.
					AppCallback.friendList(contacts.toString(), friendsList.count, friendsList.display,
							friendsList.start, friendsList.total, false);
				}
			});
		}

		@Override
		public void onGetProfilesAsyncComplete(int status, String statusMessage, Users profilesList) {
			Log.d(TAG, "status:" + status + ", statusMessage:" + statusMessage);
			sb.append("getProfiles:" + status + ", statusMessage:" + statusMessage).append("\r\n");
			sb.append("profilesList:" + profilesList.toString()).append("\r\n");

			AppActivity.this.runOnGLThread(new Runnable() {
				public void run() {
					Log.d(TAG, "(callback) updates(gameFriends) profilesList.");
				}
			});
		}

		@Override
		public void onGetMyGameFriendsAsyncComplete(int status, String statusMessage, final Users friendsList) {
			Log.d(TAG, "status:" + status + ", statusMessage:" + statusMessage);
			sb.append("getMyGameFriends:" + status + ", statusMessage:" + statusMessage).append("\r\n");
			sb.append("friendsList:" + friendsList.toString()).append("\r\n");

			AppActivity.this.runOnGLThread(new Runnable() {
				public void run() {
					Log.d(TAG, "(callback) updates(gameFriends) friendsList.");
					Log.i(TAG, sb.toString());

					// ゲーム友達リストをJSONに変換してゲームへ渡す
					JSONObject contacts = new JSONObject();
					try {
						JSONArray contactList = new JSONArray();
						for (User user : friendsList.userList) {
							JSONObject contactItem = new JSONObject();
							contactItem.put("mid", user.mid);
							contactItem.put("displayName", user.displayName);
							contactItem.put("pictureUrl", user.pictureUrl);
							contactList.put(contactItem);
						}
						contacts.put("contacts", contactList);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					AppCallback.friendList(contacts.toString(), friendsList.count, friendsList.display,
							friendsList.start, friendsList.total, true);
				}
			});
		}

		@Override
		public void onSendMessageAsyncComplete(int status, String statusMessage) {
			Log.d(TAG, "status:" + status + ", statusMessage:" + statusMessage);
			sb.append("sendMessage:" + status + ", statusMessage:" + statusMessage).append("\r\n");

			AppActivity.this.runOnGLThread(new Runnable() {
				public void run() {
					Log.i(TAG, sb.toString());
				}
			});
		}
	};

	/**
	 * Sets aa before the analytics setup so the static entry points work, then initialises Growthy
	 * and the tracker. lgCoreAPI is not created here but later, by initialize().
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate is start.");
		aa = this;

		growthyInit();
		mobileAppTrackerInit();
		me = this;
		locale = getResources().getConfiguration().locale;

		Log.d(TAG, "onCreate is ended.");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Overwrites the incoming locale with the one saved in onCreate before passing the
		// configuration on.
		newConfig.locale = locale;
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d(TAG, "onStart is started.");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d(TAG, "onRestart is started.");
		Log.d(TAG, "ACTIVITY : " + loginActivity);

		// ログイン関連の画面から復帰してるので、再ログインする
		if (!loginActivity.isEmpty()) {
			// Cleared first so the refresh runs only once per return from a login screen. Growthy
			// stays held off until the next game login sets bGrowthyLogin again.
			loginActivity = "";

			Log.d(TAG, "refreshLogin called.");
			bGrowthyLogin = false;
			AppCallback.refreshLogin();
		}
	}

	@Override
          public boolean onKeyDown(int keyCode, KeyEvent e) {
		Log.d(TAG, "keyCode:" + keyCode);
            	// The back key marks the coming onPause as an SCC pause.
            	if (e.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
		    	this.bShouldSccPaused = true;
		     	Log.d(TAG, "onKeyDown. keyCode(back):" + keyCode
		    			 	+ ", bShouldSccPaused:" + this.bShouldSccPaused);
		}
		return super.onKeyDown(keyCode, e);
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();

		Log.d(TAG, "onUserLeaveHint is started. bShouldSccPaused:" + this.bShouldSccPaused);

		if (!this.bShouldSccPaused) {
			this.bShouldSccPaused = true;
			Log.d(TAG, "bShouldSccPaused:" + this.bShouldSccPaused);
		}
    }

	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG, "onPause is started.");

		if (lgCoreAPI == null) {
			Log.e(TAG, "onPause. Do nothing! lgCoreAPI is empty.");
		} else {
			lgCoreAPI.pause(this, this.bShouldSccPaused);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume is started. bShouldSccPaused:" + this.bShouldSccPaused);
		if (this.bShouldSccPaused) {
			this.bShouldSccPaused = false;
		}

		if (lgCoreAPI == null) {
			Log.e(TAG, "onResume. Do nothing! lgCoreAPI is empty.");
		} else {
			lgCoreAPI.resume(this);
		}

		// mobileAppTracker is set in onCreate, which comes before this; each resume reports
		// referral sources and a session.
		mobileAppTracker.setReferralSources(this);
		mobileAppTracker.measureSession();

		// ゲームログイン後のみGrowthyを開始する
		if (mGrowthyManager != null && bGrowthyLogin) {
			mGrowthyManager.start();
		}
	}

	@Override
	protected void onStop() {
		// アクティビティを取得する
		ActivityManager am = (ActivityManager)this.getSystemService(ACTIVITY_SERVICE);
		// Scans up to 10 running tasks and stops at the first whose top activity is a
		// login-related screen, leaving that name in loginActivity. Otherwise each pass resets it,
		// so loginActivity ends empty; for example, a top WelcomeViewActivity makes the next
		// onRestart refresh the login.
		List<ActivityManager.RunningTaskInfo> lstRunningTaskInfo = am.getRunningTasks(10);
		for (ActivityManager.RunningTaskInfo runningTaskInfo : lstRunningTaskInfo) {
	        loginActivity = runningTaskInfo.topActivity.getShortClassName();
	        Log.d(TAG, "ACTIVITY : " + loginActivity);

	        // ログイン関連のアクティビティ
	        if (loginActivity.equals("com.linecorp.lgcore.login.WelcomeViewActivity") ||
	        	loginActivity.equals("com.linecorp.lgcore.login.LineGameTermsActivity") ||
	        	loginActivity.equals(".activity.channel.app2app.AppAuthActivity") ||
	        	loginActivity.equals("jp.line.android.sdk.activity.WebLoginActivity") ||
			loginActivity.equals(".common.passlock.InputPassActivity")) {
	        	// 見つかったアクティビティ名を保持する
	        	break;
	        }

	        Log.d(TAG, "ACTIVITY reset.");
	        loginActivity = "";
		}

		// Growthy is stopped only if it was started after a game login.
		if (mGrowthyManager != null && bGrowthyLogin) {
			mGrowthyManager.stop();
		}

		super.onStop();
		Log.d(TAG, "onStop is started.");
	}

	@Override
	protected void onDestroy() {
		Log.d(TAG, "onDestroy is started.");

		if (lgCoreAPI == null) {
			Log.e(TAG, "onDestroy. Do nothing! lgCoreAPI is empty.");
		}

		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult is called. requestCode:" + requestCode
				+ ", resultCode:" + resultCode + ", data:" + data);
		// Only the purchase request code is forwarded to the SDK; all other results are ignored
		// here.
		if (requestCode == GoogleConfig.requestCodePurchase) {
			if (lgCoreAPI == null) {
				Log.e(TAG, "onActivityResult. Do nothing! lgCoreAPI is empty.");
			} else {
				lgCoreAPI.sendBillingResult(requestCode, resultCode, data);
			}
		}
	}

	// プッシュメッセージを受信した時に発火（受信<->表示はアプリが行う）
	public static void setNotification(Context context, Intent intent,
			String msg) {
		// Wakes the screen with a full wake lock that releases itself after 5000 ms, then posts a
		// notification whose tap opens an app URI carrying the push track id.
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "NPush_GCM");
        wakeLock.acquire(5000);

		String trId = "";
		// trId stays empty unless the extras produce text, in which case it is the "trackId"
		// extra.
		if (intent.getExtras().toString().length() > 0) {
			trId = intent.getExtras().getString("trackId");
		}
		LGCoreUtil.getInstance().loadProperties(context.getApplicationContext().getAssets());
		String appId = LGCoreUtil.getInstance().getProperty("appId", "LGFARM");
		String prefixUri = appId + "://?trtype=push&trid=";
		String notificationTitle = LGCoreUtil.getInstance().getProperty("push.title", "");
		Log.d(TAG, " title:" + notificationTitle);
		Log.d(TAG, "prefixUri:" + prefixUri);
		Log.d(TAG, "payload:" + msg);
		Log.d(TAG, "trackId:" + trId);

		//アプリのURIを開くIntentを作成。
		Intent pushDisplayIntent = new Intent(Intent.ACTION_VIEW);
		pushDisplayIntent.setData(Uri.parse(prefixUri + trId));
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, pushDisplayIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		//ステータスバーに表示するためのNotificationManager
		NotificationManager notificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		//ビルダーの生成
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

		Resources res = context.getResources();
		Log.d(TAG, context.getPackageName() + ":drawable/icon");
		Log.d(TAG, " check title:" + notificationTitle);

		// タイトルが空ならアプリ名にする
		if (notificationTitle.isEmpty()) {
			// With no push.title property, the title falls back to the app_name string resource.
			int resID = res.getIdentifier("app_name", "string", context.getPackageName());
			notificationTitle = context.getString(resID);
			Log.d(TAG, " re-set title:" + notificationTitle);
		}

		//そこに送りたい情報を入れていく。
		builder.setSmallIcon(res.getIdentifier(context.getPackageName() + ":drawable/icon", null, null));	//アイコン画像
		builder.setTicker(notificationTitle);	//通知を出したときにステータスバーに表示されるメッセージ
		builder.setWhen(System.currentTimeMillis());	//通知した時間を指定
		builder.setNumber(99);	//着信数を表示
		builder.setContentTitle(notificationTitle);
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));	//通知メッセージ
		builder.setContentText(msg); //通知メッセージ
		builder.setContentIntent(contentIntent); //表示用のIntentを持たせる
		builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE); //通知時に音とバイブレーションを使用する
		builder.setAutoCancel(true);	//通知をタップした時に通知を消す場合使用

		//Notificationオブジェクトを作成。notify()で通知実施。
		notificationManager.notify(atomicInteger.incrementAndGet(), builder.build());
	}

	/**
	 * Copies the LGConfig.properties asset to linegame/LGConfig.properties under the external
	 * storage directory, overwriting any file already there. Failures are only logged, so
	 * lgCoreInit carries on either way.
	 */
	private void setConfigFileToSdcard() {

		InputStream is = null;
		FileOutputStream fos = null;

		try {
			is = getAssets().open("LGConfig.properties");
			// available() sets the buffer size, and that buffer then serves as the chunk size for
			// the copy loop.
			int size = is.available();

			byte[] buffer = new byte[size];

			String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath();

			//assetsの設定ファイルをsdcardにコピー
			String loadFileDir = baseDir + File.separator + "linegame";
			String loadFilePath = loadFileDir + File.separator + "LGConfig.properties";
			Log.d(TAG, "path:" + loadFilePath);

			File outfile = new File(loadFilePath);
			fos = new FileOutputStream(outfile);

			// Copies in chunks until read returns -1. On an IOException the copy stops, the
			// message below is logged and both streams are closed.
			int readCount = is.read(buffer);

			while (readCount != -1) {

				fos.write(buffer, 0, readCount);

				readCount = is.read(buffer);

			}

		} catch (IOException e) {

			Log.e(TAG, "Fail to copy the file to SDCARD.");

		} finally {

			// Each stream is closed on its own, so a failed close of one still closes the other.
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				Log.e(TAG, "Fail to copy the file to SDCARD.");
			}
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				Log.e(TAG, "Fail to copy the file to SDCARD.");
			}

		}
	}

	//使用可能なヒープメモリの最大バイト数を取得
	public static long get_max_memory() {
		// Returns the most heap the runtime will try to use, in bytes.
		return Runtime.getRuntime().maxMemory();
	}

	/**
	 * The static entry points below all forward to the instance in aa, so they need onCreate to
	 * have run, and initialize must precede the login, data and billing requests.
	 */
	public static void initialize() {
		aa.lgCoreInit();
	}

	public static void requestLogin() {
		aa.login();
	}

	public static boolean requestLeadLogin() {
		return aa.leadLogin();
	}

	public static void requestLogout() {
		aa.logout();
	}

	public static String getGuestMid() {
		return aa.guestMid();
	}

	public static String getMid() {
		return aa.mid();
	}

	public static String getAccessToken() {
		return aa.accessToken();
	}

	public static String getVerifyToken() {
		return aa.verifyToken();
	}

	public static String getDeviceToken() {
		return aa.deviceToken();
	}

	public static void requestAggregatedInfo() {
		aa.getAggregatedInfo();
	}

	public static void requestMyFriendList(int startId, int displayCount) {
		aa.getMyFriendList(startId, displayCount);
	}

	public static void requestMyGameFriendList(int startId, int displayCount) {
		aa.getMyGameFriendList(startId, displayCount);
	}

	/**
	 * Must be called before requestProductCount, requestProductInfo and requestPurchase, which
	 * read the list it stores.
	 */
	public static void getProducts(String[] productIds){
		aa.billingInit(productIds);
	}

	public static int requestProductCount() {
		return aa.getProductCount();
	}

	public static String[] requestProductInfo(int index) {
		return aa.getProductInfo(index);
	}

	public static void requestPurchase(String productId, String purchaseId, String productType) {
		aa.purchase(productId, purchaseId, productType);
	}

	public static void updateGrowthyAfterGameLogin(String[] params, boolean firstTime) {
		JSONObject json = new JSONObject();
		// Reads params as key-value pairs. For ["a","1","b","2","c"], length 5 gives 2 passes,
		// putting a=1 and b=2 and dropping the trailing "c".
		for (int i = 0; i < params.length / 2; i++) {
			try {
				json.put(params[i * 2], params[i * 2 + 1]);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		aa.growthyUpdateAfterGameLogin(json, firstTime);
		// Set even when no manager exists; from here on, onResume and onStop start and stop
		// Growthy.
		bGrowthyLogin = true;
	}

	public static String getDeviceTime() {
		// Local device time as eight date digits, a space, then six time digits (24-hour clock).
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd HHmmss");
		return df.format(new Date());
	}

	public static void sendProfile(String key, boolean flag) {
		aa.growthySendProfile(key, flag);
	}

	public static void trackGrowthyCustomEvent(String eventName, String paramValue) {
		aa.growthyTrackCustomEvent(eventName, paramValue);
	}

	public static void trackGrowthyInflowTrace(String traceId1, String traceId2) {
		aa.growthyTrackInflowTrace(traceId1, traceId2);
	}

	public static void flushAllEvents() {
		aa.flushAllEvent();
	}

	public static void flushCustomEvents() {
		aa.flushCustomEvent();
	}

	public static void requestMATRegistration() {
		aa.matRegistration();
	}

	public static void requestMATPurchase(String productID, String productPrice, String currencyCode, String orderID, int quantity) {
		aa.matPurchase(productID, productPrice, currencyCode, orderID, quantity);
	}

	public static void requestMATPayUser() {
		aa.matPayUser();
	}

	public static void requestMATGameEvent(String eventName) {
		aa.matGameEvent(eventName);
	}

	public static void requestMATLevelAchieved(String eventName) {
		aa.matLevelAchieved(eventName);
	}

	public static void requestMATInvite() {
		aa.matInvite();
	}

	public static void requestCheckUpdate() {
		aa.checkUpdate();
	}

	public static void requestShowNotice() {
		aa.showNotice();
	}

	public static void requestShowFaq() {
		aa.showFaq();
	}

	public static void requestShowTerm(String documentId) {
		aa.showTerm(documentId);
	}

	public static String getVersion() {
		String version = "";
		try {
			// Returns the package versionName, or an empty string if the lookup throws.
			PackageInfo packageInfo = me.getApplicationContext().getPackageManager().getPackageInfo(
					aa.getApplicationContext().getPackageName(), 0);
			version = packageInfo.versionName;
		}
		catch (Exception e) {
			Log.e(TAG,"getPackageInfo filed.");
		}
		return version;

	}

	public static String getString(byte[] buff) {
		String str = "";
		try {
			// Decodes the bytes as UTF-8, returning an empty string if decoding throws.
			str = new String(buff, "UTF-8");
		}
		catch (Exception e) {
			Log.e(TAG,"Unsupported Encoding.");
		}
		return str;
	}
}
