/*
 * Immutable holder of the five values the constructor receives.
 */
package net.metaps.sdk;

/** Stand-in for an offer that the Metaps SDK reports. */
public class Offer {
	private final String appId, campaignId, appName, errorCode;
	private final int status;

	public Offer(String appId, String campaignId, String appName, int status, String errorCode) {
		this.appId = appId;
		this.campaignId = campaignId;
		this.appName = appName;
		this.status = status;
		this.errorCode = errorCode;
	}

	public String getAppId() {
		return appId;
	}

	public String getCampaignId() {
		return campaignId;
	}

	public String getAppName() {
		return appName;
	}

	public int getStatus() {
		return status;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
