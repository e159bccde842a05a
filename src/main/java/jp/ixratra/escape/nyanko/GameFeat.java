/*
 * Logs the call and opens the GameFeat offer wall with the game activity's context.
 */
package jp.ixratra.escape.nyanko;

import android.util.Log;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;

public class GameFeat {
	
	private static final String TAG = "GameFeat";

	public static void showWall() {
		Log.d(TAG,"showWall called");
		GameFeatAppController.show(EscapeNeko.getContext());
	}	
}
