// Stand-in for the platform's log helper: flood writes the message to the Android log.
package com.linecorp.game.commons.android;

public class Log {

	public static void flood(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}
}
