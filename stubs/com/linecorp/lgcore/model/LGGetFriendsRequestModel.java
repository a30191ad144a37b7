// Stand-in for the game platform SDK's friends page request.
package com.linecorp.lgcore.model;

public class LGGetFriendsRequestModel {
	public final int start;
	public final int display;

	private LGGetFriendsRequestModel(int start, int display) {
		this.start = start;
		this.display = display;
	}

	public static LGGetFriendsRequestModel create(int start, int display) {
		return new LGGetFriendsRequestModel(start, display);
	}
}
