/*
 * Wraps the aid ad controller so that static calls can show its popup dialog from any thread. The
 * constructor stores the newest instance in a static field, and both static show methods post to
 * the main looper and use that instance, so a plugin must be constructed first. A nested blocker
 * decides which show requests actually display.
 */
package jp.ixratra.escape.nyanko;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import jp.live_aid.aid.AdController;

public class AidPlugin extends AdController {
	/**
	 * Set by the constructor and read only inside the posted runnables, so a show request made
	 * before any plugin exists fails when it runs on the main thread.
	 */
	private static AidPlugin _instance = null;

	/** コンストラクタ
	 * @param mediaCode メディアコード
	 * @param activity  Activityオブジェクト
	 */
	public AidPlugin(String mediaCode, Activity activity) {
		super(mediaCode, activity);
		_instance = this;
		// Registered at construction so that every showDialog call from this plugin passes through
		// the blocker.
		setDialogBlocker(new AidPluginDialogBlocker());
	}

	// このメソッドをオーバーライドすれば閉じるボタンを押した際のイベントを取得できる
	@Override
	protected void dialogCloseButtonWasClicked (Dialog dialog, View contentView) {
		super.dialogCloseButtonWasClicked(dialog, contentView);
	}

	// このメソッドをオーバーライドすればダイアログ生成時にプロパティやイベントを設定できる
	@Override
	protected void dialogDidCreated(Dialog dialog) {
		super.dialogDidCreated(dialog);
		// With cancelable off, the back key does not dismiss the popup, so it closes only through
		// its own buttons.
		dialog.setCancelable(false);
	}

	// このメソッドをオーバーライドすればダイアログ表示時の処理を追加できる
	@Override
	protected void dialogDidShow(Dialog dialog) {
		super.dialogDidShow(dialog);
	}

	// このメソッドをオーバーライドすれば終了ボタンを押した際のイベントを取得できる
	@Override
	protected void dialogQuitButtonWasClicked (Dialog dialog, View contentView) {
		super.dialogQuitButtonWasClicked(dialog, contentView);
	}

	/**
	 * ダイアログ表示要求（アプリの終了時に呼び出す）
	 */
	public static void showDialogOnExit() {
		// The dialog touches views, so the request is posted to the main looper and the caller can
		// be on any thread.
		Handler handler = new Handler( Looper.getMainLooper() );
		handler.post( new Runnable(){
			public void run() {
				_instance.showDialog(AdController.DialogType.ON_EXIT);
			}
		});
	}

	/**
	 * ダイアログ表示要求（任意のタイミングで呼び出し）
	 */
	public static void showDialogOnDemand() {
		Handler handler = new Handler( Looper.getMainLooper() );
		handler.post( new Runnable(){
			public void run() {
				_instance.showDialog(AdController.DialogType.ON_DEMAND);
			}
		});
	}

	/**
	 * ダイアログブロッカ（終了時以外は3回に1回だけ表示）
	 */
	private static class AidPluginDialogBlocker implements AdController.DialogBlocker {
		@Override
		public boolean shouldBlock(AdController ctrl, AdController.DialogType dialogType) {
			// Exit dialogs are never blocked.
			if (dialogType == AdController.DialogType.ON_EXIT) {
				return false;
			}
			int count = ctrl.countAttemptsToShowDialogOfType(dialogType);
			// Blocks unless the attempt count is a multiple of 3: counts 1, 2, 4 and 5 block,
			// while 3 and 6 let the dialog through.
			return ((count % 3) != 0);
		}
	}
}
