// Stand-in for the Growthy analytics service: each event and profile is logged under the tag
// GrowthyManager with the mid the manager is bound to (empty before login).
package com.linecorp.common.android.growthy;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

public class GrowthyManager {
	public static final String TAG = "GrowthyManager";

	private final String mid;

	private GrowthyManager(String mid) {
		this.mid = mid;
	}

	public static void saveLaunchUri(Context context, Uri uri) {
		Log.i(TAG, "saveLaunchUri " + uri);
	}

	public static GrowthyManager getInstance(Context context) {
		return new GrowthyManager("");
	}

	public static GrowthyManager getInstance(Context context, String mid, int loginType) {
		Log.i(TAG, "bound to " + mid + ", loginType " + loginType);
		return new GrowthyManager(mid);
	}

	private void send(String what) {
		Log.i(TAG, "[" + mid + "] " + what);
	}

	public void trackSequentialEvent(String traceId, String traceId2) {
		send("sequential " + traceId + "/" + traceId2);
	}

	public void trackCustomEvent(String eventName, String paramValue) {
		send("custom " + eventName + "=" + paramValue);
	}

	public void sendProfile(JSONObject profile, boolean update) {
		send("profile " + profile + " update:" + update);
	}

	public void sendProfile(String key, boolean flag) {
		send("profile " + key + " flag:" + flag);
	}

	public void start() {
		send("start");
	}

	public void stop() {
		send("stop");
	}

	public void flushAllEvents() {
		send("flushAllEvents");
	}

	public void flushCustomEvents() {
		send("flushCustomEvents");
	}
}
