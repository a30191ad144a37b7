package com.linecorp.LGFARM;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android and the game do, with a guest account on the SDK's side, and prints
 * the log: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		start();
		sdk().account = GUEST;
		AppActivity.requestLogin();
	}
}
