/*
 * Receives the Metaps SDK's per-offer callbacks, which are registered in Metaps.initMetaps. An
 * error callback logs one five-line record about the offer. A reward callback passes the currency
 * amount to native code through GetRewardPoint. Both handlers return true.
 */
package jp.ixratra.escape.nyanko;

import android.util.Log;

import net.metaps.sdk.Offer;
import net.metaps.sdk.Receiver;

public class MetapsReceiver implements Receiver {

	private static final String TAG = "Metaps";
	@Override
	public boolean finalizeOnError(Offer offer) {
		// Offerの情報をエラーログに出力する

		String appName, appId, campaignId;
		String status, errorCode;
		StringBuffer buf = new StringBuffer();

		// Each null string field becomes an empty string, so the record always has five lines in
		// this order: appId, campaignId, appName, status, errorCode.
		if (offer.getAppName() == null) {
			appName = "";
		} else {
			appName = offer.getAppName().trim();
		}

		if (offer.getAppId() == null) {
			appId = "";
		} else {
			appId = offer.getAppId().trim();
		}
		if (offer.getCampaignId() == null) {
			campaignId = "";
		} else {
			campaignId = offer.getCampaignId().trim();
		}
		// The status is converted with String.valueOf and is never null-checked.
		status = String.valueOf(offer.getStatus());

		if (offer.getErrorCode() == null) {
			errorCode = "";
		} else {
			errorCode = offer.getErrorCode().trim();
		}

		buf.append(appId).append("\n");
		buf.append(campaignId).append("\n");
		buf.append(appName).append("\n");
		buf.append(status).append("\n");
		buf.append(errorCode);

		Log.e(TAG,buf.toString());

		// Returns true for every offer, whatever its status or error code.
		return true;
	}

	@Override
	public boolean retrieve(int currencyAmount, Offer offer) {
		// 報酬の設定処理を行う
		Log.d(TAG,"myReceiver retrieve : " + offer.getAppName());

		//ポイントゲット
		invokeNativeCode(currencyAmount);
		return true;
	}

	//取得後
	public void invokeNativeCode (int getPoint){
		Log.d(TAG,"invokeNativeCode");
		
		GetRewardPoint(getPoint);
	}

	/**
	 * A native method: if no loaded library supplies it, the call throws UnsatisfiedLinkError, and
	 * retrieve does not catch that.
	 */
	private static native void GetRewardPoint(int getPoint);

}
