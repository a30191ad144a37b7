// Stand-in for the game platform SDK's data sync result: the data, or an error.
package com.linecorp.lgcore.model;

import org.json.JSONObject;

public class MergeData {
	private final JSONObject data;
	private final Error error;

	public MergeData(JSONObject data, Error error) {
		this.data = data;
		this.error = error;
	}

	public static class Error {
		private final int code;
		private final String message;

		public Error(int code, String message) {
			this.code = code;
			this.message = message;
		}

		public int code() {
			return code;
		}

		@Override
		public String toString() {
			return code + " " + message;
		}
	}

	public Error error() {
		return error;
	}

	@Override
	public String toString() {
		return "{data:" + data + ", error:" + error + "}";
	}
}
