// Stand-in for the game platform SDK's client information: country and language.
package com.linecorp.lgcore.model;

public class LGCoreInfoModel {
	private final String countryCode;
	private final String languageCode;

	public LGCoreInfoModel(String countryCode, String languageCode) {
		this.countryCode = countryCode;
		this.languageCode = languageCode;
	}

	public String countryCode() {
		return countryCode;
	}

	public String languageCode() {
		return languageCode;
	}
}
