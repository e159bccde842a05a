package net.metaps.sdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the Metaps offer-wall SDK (an ad service): no server, so the install report is only
 * logged and the wall is a toast for the end user.
 */
public class Factory {
	private static final String TAG = "MetapsSDK";
	private static String applicationId;

	public static void initialize(Activity activity, Receiver receiver, String clientId,
			String applicationId, String applicationKey, int mode) throws Exception {
		Factory.applicationId = applicationId;
		Log.d(TAG, "initialize " + applicationId + " mode " + mode);
	}

	public static void runInstallReport() throws Exception {
		Log.d(TAG, "install report for " + applicationId);
	}

	public static void launchOfferWall(Activity activity, String endUserId, String scenario)
			throws Exception {
		Toast.makeText(activity, "Metaps offer wall for " + endUserId, Toast.LENGTH_LONG).show();
	}
}
