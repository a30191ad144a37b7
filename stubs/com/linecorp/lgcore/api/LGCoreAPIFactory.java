// Stand-in for the game platform SDK's factory: it creates the SDK stand-in with the listener it
// answers through, and hands the context to LGNetworkUtil.
package com.linecorp.lgcore.api;

import android.app.Activity;
import android.util.Log;

import com.linecorp.lgcore.listener.LGCoreListener;
import com.linecorp.lgcore.util.LGNetworkUtil;

public class LGCoreAPIFactory {

	public static LGCoreAPI createInstance(Activity activity, String appId, int connectionTimeout,
			String configKey, String gcmProjectNumber, LGCoreListener listener) {
		Log.i(LGCoreAPI.TAG, "createInstance appId:" + appId + ", timeout:" + connectionTimeout);
		LGNetworkUtil.context = activity.getApplicationContext();
		return new LGCoreAPI(listener);
	}
}
