// Stand-in for the game platform SDK's listener of game events.
package com.linecorp.lgcore.listener;

import com.linecorp.lgcore.model.LGLoginData;

import org.json.JSONObject;

public interface LGCoreListener {
	void onGameStart(int command, int status, LGLoginData lgLoginData);

	void onGamePause(int command, int status, JSONObject errJson, JSONObject rstData);

	void onGameResume(int command, int status, JSONObject errJson, JSONObject rstData);

	void onGameRestart(int command, int status, JSONObject errJson, JSONObject rstData);

	void onGameExit(int command, int status, JSONObject errJson, JSONObject rstData);

	void onInAppBillingResult(int command, int status, JSONObject errJson, JSONObject rstData);

	void onNoticeResult(int command, int status, JSONObject errJson, JSONObject rstData);
}
