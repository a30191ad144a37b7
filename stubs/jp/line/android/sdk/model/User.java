// Stand-in for the messenger SDK's user model: a friend's mid, name and picture.
package jp.line.android.sdk.model;

public class User extends Profile {

	public User(String mid, String displayName, String pictureUrl) {
		super(mid, displayName, pictureUrl);
	}
}
