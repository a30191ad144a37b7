// Stand-in for the messenger SDK's page of users: plain data.
package jp.line.android.sdk.model;

import java.util.List;

public class Users {
	public List<User> userList;
	public int count;
	public int display;
	public int start;
	public int total;

	public Users(List<User> userList, int display, int start, int total) {
		this.userList = userList;
		this.count = userList.size();
		this.display = display;
		this.start = start;
		this.total = total;
	}

	@Override
	public String toString() {
		return "{count:" + count + ", display:" + display + ", start:" + start + ", total:" + total
				+ ", userList:" + userList + "}";
	}
}
