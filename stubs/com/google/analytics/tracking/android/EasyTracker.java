package com.google.analytics.tracking.android;

import android.content.Context;

/** Stand-in for Google Analytics v3's EasyTracker: one tracker for the app, its id from ga_trackingId. */
public class EasyTracker extends Tracker {
	private static EasyTracker instance;

	private EasyTracker(Context context) {
		super(context.getString(context.getResources().getIdentifier(
				"ga_trackingId", "string", context.getPackageName())));
	}

	public static EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker(context);
		}
		return instance;
	}
}
