/*
 * Checks the analytics hooks. Growthy events carry the mid they are bound to and follow the app's
 * lifecycle only after the game's own login step. MobileAppTracker receives the tracked events in
 * call order.
 */
package com.linecorp.LGFARM;

import static org.junit.Assert.assertEquals;

import com.linecorp.common.android.growthy.GrowthyManager;
import com.mobileapptracker.MobileAppTracker;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class AnalyticsTest extends AppTestBase {

	@Test
	public void growthyGetsGameProfileAndEventsAndRunsWithAppAfterGameLogin() throws Exception {
		ActivityController<AppActivity> app = start();
		sdk().account = GUEST;
		AppActivity.requestLogin();
		// This lifecycle cycle, before updateGrowthyAfterGameLogin, is expected to log nothing to
		// Growthy. The cycle after it logs stop and start.
		app.pause().stop().restart().resume();

		// Flat key-value pairs: lv→3 and coin→50 go into the profile, and the unpaired trailing
		// key is dropped.
		AppActivity.updateGrowthyAfterGameLogin(new String[] {"lv", "3", "coin", "50", "odd"}, true);
		AppActivity.sendProfile("lv", false);
		AppActivity.trackGrowthyCustomEvent("harvest", "corn");
		AppActivity.trackGrowthyInflowTrace("_ini_", "_tut_");
		AppActivity.flushAllEvents();
		AppActivity.flushCustomEvents();
		app.pause().stop().restart().resume();

		List<String> events = logs(GrowthyManager.TAG);
		assertEquals(Arrays.asList("[guest-mid] sequential _ini_/_al_",
				"[guest-mid] profile {\"lv\":\"3\",\"coin\":\"50\"} update:false", "[guest-mid] profile lv flag:false",
				"[guest-mid] custom harvest=corn", "[guest-mid] sequential _ini_/_tut_", "[guest-mid] flushAllEvents",
				"[guest-mid] flushCustomEvents", "[guest-mid] stop", "[guest-mid] start"),
				events.subList(6, events.size()));
	}

	@Test
	public void matEventsReachTrackerWithPurchaseRevenue() {
		start();

		AppActivity.requestMATRegistration();
		AppActivity.requestMATPurchase("seed", "2.5", "USD", "order-7", 3);
		AppActivity.requestMATPayUser();
		AppActivity.requestMATGameEvent("tutorial_done");
		AppActivity.requestMATLevelAchieved("level_5");
		AppActivity.requestMATInvite();

		// The first two tracker entries are skipped, and the expected ones follow in call order.
		List<String> events = logs(MobileAppTracker.TAG);
		assertEquals(Arrays.asList("event registration",
				"event purchase items:[{seed x3 unitPrice:2.5 revenue:2.5}] revenue:2.5 currency:USD orderId:order-7",
				"event Pay_User", "event tutorial_done", "event level_5", "event invite_1"),
				events.subList(2, events.size()));
	}
}
