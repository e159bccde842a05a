package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Google Analytics v3's tracker: the analytics server can't be had, so each hit, with
 * the tracking id and the fields kept by set(), is written to the log.
 */
public class Tracker {
	private final Map<String, String> fields = new TreeMap<>();

	Tracker(String trackingId) {
		fields.put("&tid", trackingId);
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> sent = new TreeMap<>(fields);
		sent.putAll(hit);
		Log.i("GAV3", "hit " + sent);
	}
}
