package com.hogehoge.android.plugins.askToReview;

/** Stand-in for the AskToReview plug-in: only the setting that the app writes. */
public class AskToReview {
	public static int SHOW_DIALOG_RATE;
}
