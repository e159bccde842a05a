package com.socdm.d.adgeneration;

/** Stand-in for the AdGeneration listener: told when the placeholder ad is received. */
public abstract class ADGListener {
	public abstract void onReceiveAd();
}
