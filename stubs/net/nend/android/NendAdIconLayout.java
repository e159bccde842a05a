package net.nend.android;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for the nend icon row (an ad service): no ad network, green squares as icons. */
public class NendAdIconLayout extends LinearLayout {
	private final int spotId;
	private final int iconCount;
	private boolean iconSpaceEnabled;

	public NendAdIconLayout(Context context, int spotId, String apiKey, int iconCount) {
		super(context);
		this.spotId = spotId;
		this.iconCount = iconCount;
	}

	/** The placeholder icons have no titles to show. */
	public void setTitleVisible(boolean visible) {
	}

	public void setIconSpaceEnabled(boolean enabled) {
		iconSpaceEnabled = enabled;
	}

	public void loadAd() {
		Log.d("nend", "icons loaded for spot " + spotId);
		removeAllViews();
		int side = (int) (50 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < iconCount; i++) {
			View icon = new View(getContext());
			icon.setBackgroundColor(Color.GREEN);
			LayoutParams params = new LayoutParams(side, side);
			params.leftMargin = iconSpaceEnabled ? side / 10 : 0;
			addView(icon, params);
		}
	}
}
