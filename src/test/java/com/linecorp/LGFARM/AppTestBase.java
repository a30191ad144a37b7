package com.linecorp.LGFARM;

import com.linecorp.lgcore.api.LGCoreAPI;
import com.linecorp.lgcore.model.LGLoginData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import jp.line.android.sdk.model.Profile;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Runs each test as a new process: AppActivity's static state is cleared first. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Login type is 1 for the guest and 0 for LINE, and Growthy's binding log shows this value.
	 */
	static final LGLoginData GUEST = new LGLoginData(new Profile("guest-mid", "Guest", "pic-guest"), 1,
			"game.server", "cdn.server", "guest-access", "guest-verify");
	static final LGLoginData LINE = new LGLoginData(new Profile("line-mid", "Ann", "pic-ann"), 0,
			"game.server", "cdn.server", "line-access", "line-verify");

	@Before
	public void newProcess() throws Exception {
		// Static fields outlive an activity, so without this reset a test would inherit the
		// previous test's SDK and login. initialize() reuses an SDK that is already set.
		for (String name : new String[] {"lgCoreAPI", "lgLoginData", "mGrowthyManager", "mobileAppTracker"}) {
			field(name).set(null, null);
		}
		field("guestMid").set(null, "");
		field("bGrowthyLogin").set(null, false);
	}

	private static Field field(String name) throws Exception {
		// If a field is renamed in AppActivity, every test fails here with NoSuchFieldException.
		Field field = AppActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	/** The SDK that AppActivity created. */
	static LGCoreAPI sdk() throws Exception {
		return (LGCoreAPI) field("lgCoreAPI").get(null);
	}

	/** Android launches AppActivity, then the game starts the SDK. */
	static ActivityController<AppActivity> start() {
		ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity.initialize();
		return app;
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	static String last(String tag) {
		List<String> messages = logs(tag);
		// Throws IndexOutOfBoundsException when nothing was logged under the tag.
		return messages.get(messages.size() - 1);
	}
}
