/*
 * Exercises AppActivity as Android sees it: the launcher intent, a deep link, lifecycle and
 * back-key handling, push notifications, small utilities and configuration changes. Each test
 * checks what was logged to the stubbed services or what a Robolectric shadow recorded. Most tests
 * build the activity themselves instead of calling start(), so the SDK exists only where
 * initialize() is called.
 */
package com.linecorp.LGFARM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;

import com.linecorp.common.android.growthy.GrowthyManager;
import com.linecorp.lgcore.api.LGCoreAPI;
import com.mobileapptracker.MobileAppTracker;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class AppActivityTest extends AppTestBase {

	@Test
	public void launcherStartsAppWithInflowAndSession() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The manifest's launcher entry must resolve to AppActivity.
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

		Robolectric.buildActivity(AppActivity.class, launch).setup();

		// Launching alone, with no SDK, records a null launch URI and two splash events under an
		// empty mid, then starts a tracker session.
		assertEquals(Arrays.asList("saveLaunchUri null", "[] sequential _ini_/_spl_",
				"[] sequential INFLOW_SEQUENTIAL/SPLASH"), logs(GrowthyManager.TAG));
		assertEquals("session YOUR_MAT_ADVERTISER_ID referrer:null", last(MobileAppTracker.TAG));
	}

	@Test
	public void initializeSavesUriCopiesConfigAndCreatesSdkOnce() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "linegame");
		// The test creates the folder itself and expects LGConfig.properties to be written into
		// it.
		assertTrue(dir.mkdirs());
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("LGFARM://?trtype=push&trid=7"));
		Robolectric.buildActivity(AppActivity.class, link).setup();

		AppActivity.initialize();
		LGCoreAPI sdk = sdk();
		// A second initialize must keep the first SDK and must not save the URI again.
		AppActivity.initialize();

		assertSame(sdk, sdk());
		assertEquals(Collections.singletonList("save LGFARM://?trtype=push&trid=7"), logs("SCCLaunchUriManager"));
		assertEquals("appId=LGFARM\n", new String(Files.readAllBytes(new File(dir, "LGConfig.properties").toPath()),
				StandardCharsets.UTF_8));
	}

	@Test
	public void lifecycleReachesSdkAndLoginScreenRefreshesLogin() throws Exception {
		ActivityController<AppActivity> app = start();
		// Each SDK pause after this back press is expected with leaving:true, including the one
		// before userLeaving.
		app.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.pause().resume().userLeaving().pause();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// With the SDK's login screen on top of the task, the restart that follows must ask the
		// game to refresh its login. The task is set only before that restart, so one refreshLogin
		// is expected.
		task.topActivity = new ComponentName("com.linecorp.LGFARM", "com.linecorp.lgcore.login.WelcomeViewActivity");
		shadowOf((ActivityManager) app.get().getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
		app.stop().restart();

		// Entry 0 is the SDK's createInstance line.
		assertEquals(Arrays.asList("pause leaving:true", "resume", "pause leaving:true"),
				logs(LGCoreAPI.TAG).subList(1, 4));
		assertEquals(Collections.singletonList("refreshLogin[]"), logs(AppCallback.TAG));
	}

	@Test
	public void pushNotifiesWithAppNameAndTrackedUri() {
		Context context = RuntimeEnvironment.getApplication();
		AppActivity.setNotification(context, new Intent().putExtra("trackId", "42"), "Crops are ready");

		Notification notification = shadowOf((NotificationManager) context.getSystemService(
				Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals("LGFARM", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Crops are ready", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertEquals(context.getResources().getIdentifier("icon", "drawable", context.getPackageName()),
				notification.getSmallIcon().getResId());
		assertEquals("LGFARM://?trtype=push&trid=42",
				shadowOf(notification.contentIntent).getSavedIntent().getDataString());
	}

	@Test
	public void utilities() {
		Robolectric.buildActivity(AppActivity.class).setup();

		assertEquals("1.0", AppActivity.getVersion());
		assertEquals("農場", AppActivity.getString("農場".getBytes(StandardCharsets.UTF_8)));
		// Only the format is checked: eight digits, a space, then six digits.
		assertTrue(AppActivity.getDeviceTime().matches("\\d{8} \\d{6}"));
		assertEquals(Runtime.getRuntime().maxMemory(), AppActivity.get_max_memory());
	}

	@Test
	public void localeChangeKeepsLaunchLocale() {
		ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
		Locale launchLocale = app.get().getResources().getConfiguration().locale;
		Configuration config = new Configuration(app.get().getResources().getConfiguration());
		config.setLocale(Locale.JAPAN);

		// The passed configuration is changed in place: its Japanese locale is replaced by the
		// locale the app was launched with.
		app.get().onConfigurationChanged(config);

		assertEquals(launchLocale, config.locale);
	}
}
