// Stand-in for the game platform SDK's login data: the account a login returns.
package com.linecorp.lgcore.model;

import jp.line.android.sdk.model.Profile;

public class LGLoginData {
	private final Profile profile;
	private final Integer loginType;
	private final ServerAddress serverAddress;
	private final String accessToken;
	private final String verifyToken;

	public LGLoginData(Profile profile, int loginType, String gameServer, String cdnServer,
			String accessToken, String verifyToken) {
		this.profile = profile;
		this.loginType = loginType;
		this.serverAddress = new ServerAddress(gameServer, cdnServer);
		this.accessToken = accessToken;
		this.verifyToken = verifyToken;
	}

	public static class ServerAddress {
		public final String GAMESERVER_ADDRESS;
		public final String CDNSERVER_ADDRESS;

		ServerAddress(String gameServer, String cdnServer) {
			GAMESERVER_ADDRESS = gameServer;
			CDNSERVER_ADDRESS = cdnServer;
		}
	}

	public Profile profile() {
		return profile;
	}

	/** 0 is a LINE login, 1 a guest login. */
	public Integer loginType() {
		return loginType;
	}

	public ServerAddress serverAddress() {
		return serverAddress;
	}

	public String accessToken() {
		return accessToken;
	}

	public String verifyToken() {
		return verifyToken;
	}

	@Override
	public String toString() {
		return "{profile:" + profile + ", loginType:" + loginType + "}";
	}
}
