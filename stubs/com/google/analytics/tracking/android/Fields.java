package com.google.analytics.tracking.android;

/** Stand-in for Google Analytics v3's field names (Measurement Protocol parameters). */
public class Fields {
	public static final String SCREEN_NAME = "&cd";
}
