package net.nend.android;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/** Stand-in for the nend banner (an ad service): no ad network, a 320x50 dp orange block. */
public class NendAdView extends View {
	private final int spotId;

	public NendAdView(Context context, int spotId, String apiKey) {
		super(context);
		this.spotId = spotId;
		setBackgroundColor(Color.rgb(255, 140, 0));
	}

	public void loadAd() {
		Log.d("nend", "banner loaded for spot " + spotId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (320 * density), (int) (50 * density));
	}
}
