// Stand-in for the game platform SDK's listener of messenger API results.
package com.linecorp.lgcore.listener;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

public interface LGChannelAPIListener {
	void onGetMyProfileAsyncComplete(int status, String statusMessage, Profile myProfile);

	void onGetMyFriendsAsyncComplete(int status, String statusMessage, Users friendsList);

	void onGetProfilesAsyncComplete(int status, String statusMessage, Users profilesList);

	void onGetMyGameFriendsAsyncComplete(int status, String statusMessage, Users friendsList);

	void onSendMessageAsyncComplete(int status, String statusMessage);
}
