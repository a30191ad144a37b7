// Stand-in for the game platform SDK's command codes.
package com.linecorp.lgcore.enums;

public enum LGCoreCommand {
	CMD_LOGIN(100),
	CMD_DEL_AUTH_INFO(101),
	CMD_PAUSE(200),
	CMD_RESUME(201),
	CMD_NOTICE(300),
	CMD_BILLING(400);

	private final int code;

	LGCoreCommand(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
