/*
 * Counts show requests per dialog type and builds each unblocked dialog locally, with Close and,
 * for ON_EXIT, Quit, which dismisses the dialog and finishes the activity.
 */
package jp.live_aid.aid;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the aid ad SDK's controller (an ad service): no ad server. It counts the show
 * requests, asks the blocker, and shows a dialog with a placeholder creative and its buttons.
 */
public class AdController {
	public enum CreativeStyle { POPUP_IMAGE }

	public enum DialogType { ON_EXIT, ON_DEMAND }

	public interface DialogBlocker {
		boolean shouldBlock(AdController ctrl, DialogType dialogType);
	}

	private static final String TAG = "aid";
	private final String mediaCode;
	private final Activity activity;
	private final Map<DialogType, Integer> attempts = new EnumMap<>(DialogType.class);
	private DialogBlocker dialogBlocker;

	public AdController(String mediaCode, Activity activity) {
		this.mediaCode = mediaCode;
		this.activity = activity;
	}

	public void setCreativeStyle(CreativeStyle style) {
		Log.d(TAG, "creative style " + style);
	}

	public void setDialogBlocker(DialogBlocker dialogBlocker) {
		this.dialogBlocker = dialogBlocker;
	}

	public void startPreloading() {
		Log.d(TAG, "startPreloading " + mediaCode);
	}

	public void stopPreloading() {
		Log.d(TAG, "stopPreloading " + mediaCode);
	}

	/** How many show requests of this type came before the current one, blocked or not. */
	public int countAttemptsToShowDialogOfType(DialogType type) {
		return attempts.getOrDefault(type, 0);
	}

	public void showDialog(DialogType type) {
		// The blocker is asked before the count rises, so it sees the number of earlier requests,
		// which is 0 on the first.
		boolean blocked = dialogBlocker != null && dialogBlocker.shouldBlock(this, type);
		attempts.put(type, countAttemptsToShowDialogOfType(type) + 1);
		if (blocked) {
			Log.d(TAG, type + " dialog blocked");
			return;
		}
		final Dialog dialog = new Dialog(activity);
		final LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		View creative = new View(activity);
		creative.setBackgroundColor(Color.MAGENTA);
		content.addView(creative, new LinearLayout.LayoutParams(600, 500));
		Button close = new Button(activity);
		close.setText("Close");
		close.setOnClickListener(v -> dialogCloseButtonWasClicked(dialog, content));
		content.addView(close);
		if (type == DialogType.ON_EXIT) {
			Button quit = new Button(activity);
			quit.setText("Quit");
			quit.setOnClickListener(v -> dialogQuitButtonWasClicked(dialog, content));
			content.addView(quit);
		}
		dialog.setContentView(content);
		dialogDidCreated(dialog);
		dialog.show();
		dialogDidShow(dialog);
	}

	protected void dialogCloseButtonWasClicked(Dialog dialog, View contentView) {
		dialog.dismiss();
	}

	protected void dialogQuitButtonWasClicked(Dialog dialog, View contentView) {
		dialog.dismiss();
		activity.finish();
	}

	protected void dialogDidCreated(Dialog dialog) {
	}

	protected void dialogDidShow(Dialog dialog) {
	}
}
