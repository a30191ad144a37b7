package com.linecorp.LGFARM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.linecorp.common.android.growthy.GrowthyManager;
import com.linecorp.lgcore.LGNpush;
import com.linecorp.lgcore.api.LGCoreAPI;
import com.linecorp.lgcore.enums.LGCoreCommand;
import com.linecorp.lgcore.enums.LGCoreStatus;
import com.linecorp.lgcore.listener.LGCoreListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountTest extends AppTestBase {
	private static final int LOGIN = LGCoreCommand.CMD_LOGIN.getCode();

	@Test
	public void guestLoginRegistersPushRebindsGrowthyAndTellsGame() throws Exception {
		start();
		sdk().account = GUEST;

		AppActivity.requestLogin();

		assertEquals("guest-mid", AppActivity.getGuestMid());
		assertTrue(logs(LGCoreAPI.TAG).contains("setClientInfoToPush " + LGNpush.getNPushDeviceId()));
		// Entries 0 to 2 were logged before login. GUEST's login type 1 shows in the binding, and
		// the bound manager then logs with the guest mid.
		assertEquals(Arrays.asList("bound to guest-mid, loginType 1", "[guest-mid] start",
				"[guest-mid] sequential _ini_/_bl_"), logs(GrowthyManager.TAG).subList(3, 6));
		Locale locale = Locale.getDefault();
		// Exactly one game callback is expected. Country and language come from the default
		// locale, which is also what the stub's getLGCoreInfo reads.
		assertEquals(Arrays.asList("loggedIn[game.server, cdn.server, guest-mid, Guest, pic-guest, "
				+ locale.getCountry() + ", " + locale.getLanguage() + "]"), logs(AppCallback.TAG));
	}

	@Test
	public void sessionValuesAreThoseOfTheLogin() throws Exception {
		start();
		sdk().account = LINE;
		AppActivity.requestLogin();

		assertEquals("line-mid", AppActivity.getMid());
		assertEquals("", AppActivity.getGuestMid());
		assertEquals("line-access", AppActivity.getAccessToken());
		assertEquals("line-verify", AppActivity.getVerifyToken());
		assertEquals(LGNpush.getNPushDeviceId(), AppActivity.getDeviceToken());
	}

	@Test
	public void leadLoginOnlyForLoggedInGuest() throws Exception {
		start();
		// The lead login is refused before any login and after a LINE login. The frequency check
		// below shows that neither refusal reached the SDK.
		assertFalse(AppActivity.requestLeadLogin());
		sdk().account = LINE;
		AppActivity.requestLogin();
		assertFalse(AppActivity.requestLeadLogin());
		sdk().account = GUEST;
		AppActivity.requestLogin();
		// The account is switched after the guest login, so the SDK's lead login answers with the
		// LINE account, which must replace the session.
		sdk().account = LINE;

		assertTrue(AppActivity.requestLeadLogin());
		assertEquals("line-mid", AppActivity.getMid());
		assertEquals(1, Collections.frequency(logs(LGCoreAPI.TAG), "leadLineLogin"));
	}

	@Test
	public void logoutDeletesAuthInfoAndDropsLogin() throws Exception {
		start();
		sdk().account = LINE;
		AppActivity.requestLogin();

		AppActivity.requestLogout();

		// isLine is true because the session came from a LINE login. getMid then throws, which
		// shows the login data is gone.
		assertEquals("deleteAuthInfo isLine:true", last(LGCoreAPI.TAG));
		assertThrows(NullPointerException.class, AppActivity::getMid);
	}

	@Test
	public void dataSyncLogsResultAndLogsOutWhenAccountIsGone() throws Exception {
		start();
		sdk().account = GUEST;
		AppActivity.requestLogin();

		AppActivity.requestAggregatedInfo();
		// The stub adds verifyToken only when the request asks for it, so its presence shows that
		// the app asks for verification.
		assertEquals("getAggregatedInfo. rst:{data:{\"mid\":\"guest-mid\",\"friends\":0,\"gameFriends\":0,"
				+ "\"verifyToken\":\"guest-verify\"}, error:null}", last(AppActivity.TAG));
		assertEquals("guest-mid", AppActivity.getMid());

		// With no account the stub answers with an error. The app is then expected to delete the
		// guest's auth info and drop the login.
		sdk().account = null;
		AppActivity.requestAggregatedInfo();
		assertTrue(logs(LGCoreAPI.TAG).contains("deleteAuthInfo isLine:false"));
		assertThrows(NullPointerException.class, AppActivity::getMid);
	}

	@Test
	public void cancelledLoginAsksAgainAndFailedLoginOffersRestart() throws Exception {
		start();
		// No account is set, so the stub reports a cancelled login, which must give relogin.
		AppActivity.requestLogin();
		LGCoreListener sdk = sdk().listener;
		sdk.onGameRestart(LOGIN, LGCoreStatus.STAT_FAILURE.getCode(), new JSONObject(), new JSONObject());
		// With no active network, the second, identical failure gives the no-connection message
		// instead of the login-failed one. Both messages offer a restart.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		sdk.onGameRestart(LOGIN, LGCoreStatus.STAT_FAILURE.getCode(), new JSONObject(), new JSONObject());

		assertEquals(Arrays.asList("relogin[]", "msgFromNative[ログインに失敗しました。\n再起動しますか？, true]",
				"msgFromNative[ネットワークに接続されていません。\n再起動しますか？, true]"), logs(AppCallback.TAG));
	}

	@Test
	public void restartBranchesByCommandAndStatus() throws Exception {
		start();
		LGCoreListener sdk = sdk().listener;
		// Pairs of command and status, expected in order to give relogin, relogin, an empty
		// message with no restart offer, and restart. This cancel carries command 0, so unlike the
		// login-command cancel in the test above it does not give relogin.
		int[][] events = {{LOGIN, LGCoreStatus.STAT_UPDATED_LOGIN_INFO.getCode()},
				{0, LGCoreStatus.STAT_REFRESH_APP_INFO.getCode()}, {0, LGCoreStatus.STAT_LOGIN_CANCEL.getCode()},
				{0, LGCoreStatus.STAT_SUCCESS.getCode()}};
		for (int[] event : events) {
			sdk.onGameRestart(event[0], event[1], new JSONObject(), new JSONObject());
		}

		assertEquals(Arrays.asList("relogin[]", "relogin[]", "msgFromNative[, false]", "restart[]"),
				logs(AppCallback.TAG));
	}

	@Test
	public void exitQuitsOnlyAfterPause21WithStatus25() throws Exception {
		start();
		LGCoreListener sdk = sdk().listener;
		// Status 25 before the pause with status 21 only restarts, as does status 24 after that
		// pause.
		sdk.onGameExit(0, 25, new JSONObject(), new JSONObject());
		sdk.onGamePause(0, 21, new JSONObject(), new JSONObject());
		sdk.onGameExit(0, 24, new JSONObject(), new JSONObject());
		// checkPermission allows everything, so the manager can be installed and removed.
		// checkExit turns System.exit into a SecurityException instead of ending the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertThrows(SecurityException.class,
					() -> sdk.onGameExit(0, 25, new JSONObject(), new JSONObject()));
		} finally {
			// The manager is removed in finally, so a failed assertion does not leave exits
			// blocked for later tests.
			System.setSecurityManager(null);
		}

		assertEquals(Arrays.asList("restart[]", "restart[]", "quit[]"), logs(AppCallback.TAG));
	}
}
