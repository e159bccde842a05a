/*
 * Sets up the Metaps reward SDK, runs its install report and opens its offer wall. initMetaps
 * stores the game activity in a static field and registers a MetapsReceiver, which gets the SDK's
 * reward and error callbacks. The later calls use that stored activity, so initMetaps must run
 * before them. Each SDK call is wrapped so that an exception is printed and its message is shown
 * as a long Toast instead of propagating.
 */
package jp.ixratra.escape.nyanko;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import net.metaps.sdk.Factory;

public class Metaps {

	private static final String TAG = "Metaps";
	private static Activity activity;

	// client_id = メタップスに登録したアプリ毎のID
	private static final String CLIENT_ID = "YOUR_METAPS_CLIENT_ID";

	// application_id
	private static final String APPLICATION_ID = "YOUR_METAPS_APPLICATION_ID";

	// application_key
	private static final String APPLICATION_KEY = "YOUR_METAPS_APPLICATION_KEY";

	// mode
	private static final int SDK_MODE = 0;

	// end_user_id
	private static String endUserId = null;

	// scenario
	private static String scenario = null;

	// init
	public static void initMetaps() {
		Log.d(TAG,"initMetaps");
		// The cast requires EscapeNeko's context to be an Activity.
		activity = (Activity)EscapeNeko.getContext();
		// Every install reports the same end-user id.
		endUserId = "seecEscapeNyanko";
		try {
			Factory.initialize(activity, new MetapsReceiver(), CLIENT_ID, APPLICATION_ID,
					APPLICATION_KEY, SDK_MODE);
			Log.d(TAG,"initialize");
		} catch (Exception e) {
			e.printStackTrace();
			//debug
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		// Runs even when initialize threw, because the exception is caught above.
		runInstallReport();
	}

	//オファーウォールの起動
	public void goMetapsOfferWall() {
		Log.d(TAG,"goMetapsOfferWall");
		// インストールレポートの設定
		runInstallReport();
		try {
			// scenario is never assigned in this class, so it is always passed as null.
			Factory.launchOfferWall(activity, endUserId, scenario);
		} catch (Exception e) {
			e.printStackTrace();
			//debug
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	//インストールレポートの実行
	public static void runInstallReport() {
		Log.d(TAG,"runInstallReport");
		try {
			Factory.runInstallReport();
		} catch (Exception e) {
			e.printStackTrace();
			//debug
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	public static final String PREFS_NAME = "EscapeNyankoAppPref";

	//取得するポイント
	public static final String POINTS_PARAM = "metapsPoints";

}
