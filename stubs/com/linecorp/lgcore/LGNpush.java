// Stand-in for the game platform SDK's push registration: one device id for this install.
package com.linecorp.lgcore;

import java.util.UUID;

public class LGNpush {
	private static final String DEVICE_ID = UUID.randomUUID().toString();

	public static String getNPushDeviceId() {
		return DEVICE_ID;
	}
}
