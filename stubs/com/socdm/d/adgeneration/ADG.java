/*
 * A blue View measured at the frame size in dp; start() logs the location and calls onReceiveAd at
 * once.
 */
package com.socdm.d.adgeneration;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/** Stand-in for the AdGeneration banner (an ad service): no ad network, a blue block of the frame size. */
public class ADG extends View {
	public enum AdFrameSize {
		SP(320, 50);

		final int width, height;

		AdFrameSize(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}

	private String locationId;
	private AdFrameSize frameSize = AdFrameSize.SP;
	private ADGListener listener;

	public ADG(Context context) {
		super(context);
		setBackgroundColor(Color.BLUE);
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public void setAdFrameSize(AdFrameSize frameSize) {
		this.frameSize = frameSize;
	}

	public void setAdListener(ADGListener listener) {
		this.listener = listener;
	}

	public void start() {
		Log.d("ADG", "start " + locationId);
		if (listener != null) {
			listener.onReceiveAd();
		}
	}

	public void stop() {
		Log.d("ADG", "stop " + locationId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (frameSize.width * density), (int) (frameSize.height * density));
	}
}
