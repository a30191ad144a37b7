// Stand-in for the launch-URI tracking service: it logs the URI the app was launched with.
package com.linecorp.common.android.scc.impl;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

public class SCCLaunchUriManager {

	public static void save(Context context, Uri uri) {
		Log.i("SCCLaunchUriManager", "save " + uri);
	}
}
