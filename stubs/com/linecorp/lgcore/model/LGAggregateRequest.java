// Stand-in for the game platform SDK's data sync request.
package com.linecorp.lgcore.model;

public class LGAggregateRequest {
	public boolean verify;

	public LGAggregateRequest withVerify() {
		verify = true;
		return this;
	}
}
