// Stand-in for the game platform SDK's network helper: reads the connectivity and the operator
// through the context that LGCoreAPIFactory was given.
package com.linecorp.lgcore.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class LGNetworkUtil {
	public static Context context;

	private static TelephonyManager telephony() {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static String getNetworkOperatorName() {
		return telephony().getNetworkOperatorName();
	}

	public static String getSimOperator() {
		return telephony().getSimOperator();
	}

	public static boolean isNetworkConnected() {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
