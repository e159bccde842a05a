/*
 * Cocos2d-x host activity that loads the native game library and lays ad overlays over the GL
 * view: Nend icons and banner, an AdGeneration banner and an aid popup. onCreate stores the
 * activity and the ad views in static fields, and the static show, hide, review and tracking
 * methods all read them, so those methods work only after onCreate. The show and hide methods post
 * their view changes to the main looper, so they can be called from other threads. onResume and
 * onPause start and stop aid preloading and the banner as a pair, and onResume also initializes
 * Metaps.
 */
package jp.ixratra.escape.nyanko;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.hogehoge.android.plugins.askToReview.AskToReview;
import com.kskkbys.rate.RateThisApp;
import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGListener;

import jp.live_aid.aid.AdController;

import net.nend.android.NendAdIconLayout;
import net.nend.android.NendAdView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class EscapeNeko extends Cocos2dxActivity {
	
	static 
	{
		// Loaded in the static initializer, once per process and before onCreate, so the native
		// code is in place when the game starts.
		System.loadLibrary("cocos2dcpp");
	}
	
	private static final String TAG = "EscapeNeko";
	public static final String AID_MEDIA_CODE = "YOUR_AID_MEDIA_CODE";
	private AidPlugin aid = null;
	/**
	 * Null until onCreate runs. The review and tracking methods use it as their activity or
	 * context.
	 */
	private static Activity me = null;
	/**
	 * Created in initAdGeneration. The static banner methods and the lifecycle callbacks
	 * dereference this field and adg.
	 */
	private static LinearLayout adgLayout;
	private static ADG adg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		me = this;

		// Nend
		initNendAd();	//アイコンビューの準備
		// The hide is posted, so it takes effect on a later main-loop turn, after onCreate has
		// returned and the icons were added and loaded visible.
		NendStopIcons(); //ICONを消しておく

		// AdGeneration
		initAdGeneration();
		// Posted the same way, so the AdGeneration banner starts hidden until adgShowBanner is
		// called.
		adgHideBanner();

		// aidのセットアップ
		aid = new AidPlugin(AID_MEDIA_CODE, this);
		// The popup style is set once here, and it applies to every dialog that AidPlugin shows
		// later.
		aid.setCreativeStyle(AdController.CreativeStyle.POPUP_IMAGE);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, and each run also sends an install report.
		Metaps.initMetaps();
		// Preloading started here is stopped in onPause, so it runs only while the activity is in
		// the foreground.
		aid.startPreloading();
		// Restarts a banner that onPause stopped. isShown is false until the window is attached,
		// so the first resume starts nothing.
		if (adgLayout.isShown()) {
			adg.start();
		}
	}

	@Override
	protected void onPause() {
		aid.stopPreloading();
		// The banner stops on every pause, whether or not it is visible, and onResume restarts it
		// only when its layout is shown.
		adg.stop();
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override 
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// EscapeNekoは常にカラーバッファに16bitを使用
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	// ***************************************************************
	// ADGeneration
	// ***************************************************************

	public static final String ADG_LOCATION_ID = "YOUR_ADG_LOCATION_ID";

	//ADGenerationの準備
	public void initAdGeneration() {
		//AdGenerationの準備
		adgLayout = new LinearLayout(this);

		// ADFrame を生成
		addContentView(adgLayout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		// The container fills the window, so this gravity pins the banner to the bottom centre
		// over the GL view.
		adgLayout.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);

		//adgの初期化
		adg = new ADG(this);
		adg.setLocationId(ADG_LOCATION_ID);
		adg.setAdFrameSize(ADG.AdFrameSize.SP);
		adg.setAdListener(new AdListener());
		// adg is not started here. adgShowBanner starts it.
		adgLayout.addView(adg);
		
	}

	/**
	 * Only the container is hidden. adg itself is not stopped here.
	 */
	public static void adgHideBanner() {
		 Log.d(TAG, "adgHideBanner called");

		 //メインスレッド上で非表示にする
		Handler handler = new Handler( Looper.getMainLooper() );
		handler.post( new Runnable(){
			 public void run() {
			 	adgLayout.setVisibility(View.INVISIBLE);
			 }
		});
	}

	public static void adgShowBanner() {
		Log.d(TAG, "adgShowBanner called");
		// メインスレッド上で表示する
		Handler handler = new Handler( Looper.getMainLooper() );
		handler.post( new Runnable(){
			 public void run() {
			 	// adg is started before its container becomes visible, so each show call restarts
			 	// the ad.
			 	adg.start();
			 	adgLayout.setVisibility(View.VISIBLE);
			 }
		});
	}

	/**
	 * Every callback is empty, so receive, failure, browser and video events cause no change in
	 * the game.
	 */
	class AdListener extends ADGListener {
		// 広告を受信
		public void onReceiveAd() {
		}

		// 広告の受信に失敗
		public void onFailedToReceiveAd() {
		}

		// 内部ブラウザを開いた
		public void onInternalBrowserOpen() {
		}

		// 内部ブラウザを閉じた
		public void onInternalBrowserClose() {
		}

		// 動画再生開始
		public void onVideoPlayerStart() {
		}

		// 動画再生終了
		public void onVideoPlayerEnd() {
		}
	}

	// ***************************************************************
	// NendIcon
	// ***************************************************************

	public static final String NEND_BANNER_APP_ID	= "test";
	public static final int	NEND_BANNER_SPOT_ID	= 0;
	public static final String NEND_ICON_APP_ID	= "YOUR_NEND_API_KEY";		//アプリのID
	public static final int	NEND_ICON_SPOT_ID	= 157103;										//広告スポット

	public static NendAdIconLayout NendIconView;
	public static NendAdView NendBannerView;

	//Nend(icon)の準備
	public void initNendAd() {

		Log.d(TAG,"main initNendAd");

		//HD用 位置合わせ
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		// The icon row's top is placed at 270/640 of the display height. Multiplying before
		// dividing keeps integer precision: a 1280 px tall display gives 1280*270/640 = 540.
		int iconPosY = disp.getHeight() * 270 / 640;

		//Pixcelの算出
		DisplayMetrics metrics = new DisplayMetrics();
		disp.getMetrics(metrics);
		// Converts 55 dp to pixels and rounds to the nearest whole pixel. At density 1.5, 82.5 +
		// 0.5 gives 83, and at density 2.0, 110.5 truncates to 110.
		int nendIconHeight = (int)((55.0f * metrics.density) + 0.5f);

		//親のレイアウト設定
		RelativeLayout relativeLayout = new RelativeLayout(this);

		addContentView(relativeLayout, new LinearLayout.LayoutParams(
		FrameLayout.LayoutParams.FILL_PARENT,
		FrameLayout.LayoutParams.FILL_PARENT));
        
		NendIconView = new NendAdIconLayout(this.getApplicationContext(),NEND_ICON_SPOT_ID, NEND_ICON_APP_ID,3);
		NendIconView.setTitleVisible(false);
		NendIconView.setIconSpaceEnabled(true);            
		
		//Nend位置合わせ
        RelativeLayout.LayoutParams layoutParamsTop = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT, nendIconHeight);
		layoutParamsTop.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);  
		// With ALIGN_PARENT_TOP set, the top margin is the vertical offset, so the icons sit
		// iconPosY px down and 30 px in from the left.
		layoutParamsTop.setMargins(30, iconPosY, 0, 0); 

		relativeLayout.addView(NendIconView, layoutParamsTop);
		NendIconView.loadAd();

		//Nend(banner)を画面下に配置
		NendBannerView = new NendAdView(this.getApplicationContext(), NEND_BANNER_SPOT_ID, NEND_BANNER_APP_ID);
		RelativeLayout.LayoutParams layoutParamsBottom = new RelativeLayout.LayoutParams(
		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParamsBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		// The banner shares the icon layout and is aligned to its bottom edge, so both Nend views
		// overlay the whole window.
		relativeLayout.addView(NendBannerView, layoutParamsBottom);
		NendBannerView.loadAd();
        
	}

	//nendの再表示
	public static void NendStartIcons()
	{
		Log.d(TAG,"NendStartIcons called");
		//メインスレッド上で表示する
		Handler handler = new Handler( Looper.getMainLooper() );
		handler.post( new Runnable(){
			public void run() {
				// NendIconView is assigned in initNendAd, so this runnable needs onCreate to have
				// run first.
				NendIconView.setVisibility(View.VISIBLE);
			}
		});
	}

	//BANNERの再表示
	public static void NendSartBanner()
	{
		Log.d(TAG,"NendSartBanner called");
		// メインスレッド上で表示する
		Handler handler = new Handler( Looper.getMainLooper() );
		handler.post( new Runnable(){
			public void run() {
				NendBannerView.setVisibility(View.VISIBLE);
			}
		});
	}

	//nendの非表示
	public static void NendStopIcons()
	{
		Log.d(TAG,"NendStopIcons called");
		//メインスレッド上で非表示にする
		Handler handler = new Handler( Looper.getMainLooper() );
		handler.post( new Runnable(){
			public void run() {
				NendIconView.setVisibility(View.INVISIBLE);
			}
		});
	}

	//BANNERの非表示
	public static void NendStopBanner()
	{
		Log.d(TAG,"NendStopBanner called");
		// メインスレッド上で非表示にする
		Handler handler = new Handler( Looper.getMainLooper() );
		handler.post( new Runnable(){
			public void run() {
				NendBannerView.setVisibility(View.INVISIBLE);
			}
		});
	}

	// ***************************************************************
	// Review 
	// ***************************************************************

	public static void ReviewGoogleReview()
	{	
		// This value is set on the calling thread before the dialog is scheduled.
		AskToReview.SHOW_DIALOG_RATE = 1;

		Log.d(TAG,"ReviewGoogleReview called");
		// The RateThisApp strings are static, so setting them just before showing means this
		// prompt, and any later one, uses these texts.
		me.runOnUiThread(new Runnable() {
			public void run() {
				// ダイアログメッセージの変更
				RateThisApp.DIALOG_TITLE = "ありがとうございます";
				RateThisApp.DIALOG_MESSAGE = "にゃんこ脱出大作戦をプレイして頂きありがとうございます。\nもしよろしければ、レビューをして頂けると幸いです！";
				RateThisApp.DIALOG_CANCEL = "キャンセル";
				RateThisApp.DIALOG_OK = "レビューを投稿";
				RateThisApp.showRateSimpleDialog(me);  //andoridのダイアログ
			}
		});
	}

	// ***************************************************************
	// Google Analytics
	// ***************************************************************
	
	public static void trackView(String label){
		Tracker tracker = EasyTracker.getInstance(me);
		
		// The screen name is set on the tracker itself, not only on this hit.
		tracker.set(Fields.SCREEN_NAME,label);
		tracker.send(MapBuilder.createAppView().build());
		
	}
	
	public static void trackEvent(String category, String action, String label){
		Log.d(TAG,"trackEvent called");
		Tracker tracker = EasyTracker.getInstance(me);
		// The value argument is null, so the event is sent without a numeric value.
		tracker.send(MapBuilder.createEvent(category, action,label, null).build());
	}
}
