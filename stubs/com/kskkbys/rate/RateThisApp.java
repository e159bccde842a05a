/*
 * Shows one AlertDialog from the static texts; OK opens the package's market page.
 */
package com.kskkbys.rate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the RateThisApp library: the simple rating dialog, whose OK opens the store page. */
public class RateThisApp {
	public static String DIALOG_TITLE = "Rate this app";
	public static String DIALOG_MESSAGE = "";
	public static String DIALOG_CANCEL = "Cancel";
	public static String DIALOG_OK = "OK";

	public static void showRateSimpleDialog(final Context context) {
		new AlertDialog.Builder(context)
				.setTitle(DIALOG_TITLE)
				.setMessage(DIALOG_MESSAGE)
				.setPositiveButton(DIALOG_OK, (dialog, which) -> context.startActivity(new Intent(
						Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))))
				.setNegativeButton(DIALOG_CANCEL, null)
				.show();
	}
}
