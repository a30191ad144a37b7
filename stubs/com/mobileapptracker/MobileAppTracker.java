// Stand-in for the MAT attribution service: each measured event is logged under the tag
// MobileAppTracker with its fields.
package com.mobileapptracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class MobileAppTracker {
	public static final String TAG = "MobileAppTracker";

	private static MobileAppTracker instance;

	private final String advertiserId;

	private String referrer;

	private MobileAppTracker(String advertiserId) {
		this.advertiserId = advertiserId;
	}

	public static void init(Context context, String advertiserId, String conversionKey) {
		instance = new MobileAppTracker(advertiserId);
		Log.i(TAG, "init " + advertiserId + " for " + context.getPackageName());
	}

	public static MobileAppTracker getInstance() {
		return instance;
	}

	public void setReferralSources(Activity activity) {
		referrer = activity.getCallingPackage();
	}

	/**
	 * This stub only logs sessions and events, while the MAT SDK sends them to its measurement
	 * servers.
	 */
	public void measureSession() {
		Log.i(TAG, "session " + advertiserId + " referrer:" + referrer);
	}

	public void measureEvent(String eventName) {
		Log.i(TAG, "event " + eventName);
	}

	public void measureEvent(MATEvent event) {
		Log.i(TAG, "event " + event);
	}
}
