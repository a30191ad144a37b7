// Stand-in for the messenger SDK's profile model: plain data.
package jp.line.android.sdk.model;

public class Profile {
	public String mid;
	public String displayName;
	public String pictureUrl;

	public Profile(String mid, String displayName, String pictureUrl) {
		this.mid = mid;
		this.displayName = displayName;
		this.pictureUrl = pictureUrl;
	}

	@Override
	public String toString() {
		return "{mid:" + mid + ", displayName:" + displayName + ", pictureUrl:" + pictureUrl + "}";
	}
}
