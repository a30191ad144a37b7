// Stand-in for the game platform SDK's status codes; 0 is success.
package com.linecorp.lgcore.enums;

public enum LGCoreStatus {
	STAT_SUCCESS(0),
	STAT_FAILURE(1),
	STAT_LOGIN_CANCEL(2),
	STAT_UPDATED_LOGIN_INFO(3),
	STAT_REFRESH_APP_INFO(4);

	private final int code;

	LGCoreStatus(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
