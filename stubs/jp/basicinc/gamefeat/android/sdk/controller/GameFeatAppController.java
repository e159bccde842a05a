package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the GameFeat offer wall (an ad service): no server, a toast in place of the wall. */
public class GameFeatAppController {
	public static void show(Context context) {
		Toast.makeText(context, "GameFeat offer wall", Toast.LENGTH_LONG).show();
	}
}
