/*
 * Launches EscapeNeko through the package's launch intent under Robolectric, then drives its
 * static ad, analytics and dialog entry points. Results are checked through view visibility,
 * dialogs, toasts, started intents and messages logged under each service's tag. Each test begins
 * with launch(), which brings the activity up to resumed and drains the main looper. After any
 * call whose effect lands on the main thread, idle() must run before asserting; log() turns a
 * tag's entries into plain message strings.
 */
package jp.ixratra.escape.nyanko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import net.metaps.sdk.Offer;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** EscapeNeko and its helpers, with EscapeNeko launched as the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class EscapeNekoTest {
	/**
	 * Kept so that tests can pause and resume the same activity instance.
	 */
	private ActivityController<EscapeNeko> controller;
	private EscapeNeko activity;
	private Intent launcher;

	@Before
	public void launch() {
		Application app = RuntimeEnvironment.getApplication();
		// Resolved from the manifest, so the first test also proves EscapeNeko is the launcher
		// activity.
		launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() runs create, start, postCreate, resume and visible in order, so resume-time work
		// such as the Metaps start has already happened.
		controller = Robolectric.buildActivity(EscapeNeko.class, launcher).setup();
		activity = controller.get();
		// Drains work queued on the main thread during start-up before any test looks at views.
		idle();
	}

	private static void idle() {
		// Runs every task queued on the main looper; without it, queued UI changes would not have
		// happened yet when a test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Keeps only the message text, in logged order, so tests can use contains, equals and index
	 * checks on plain strings.
	 */
	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void launchShowsGameViewWithAdsHidden() {
		assertEquals(EscapeNeko.class.getName(), launcher.getComponent().getClassName());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(View.INVISIBLE, EscapeNeko.NendIconView.getVisibility());
		// loadAd on the icon row adds one child per icon, so three children means the row was
		// created for three icons and loaded.
		assertEquals(3, EscapeNeko.NendIconView.getChildCount());
		// Child 2 of the content frame is the ADG banner; it starts hidden like the icon row.
		assertEquals(View.INVISIBLE, content.getChildAt(2).getVisibility());
		assertTrue(log("aid").contains("creative style POPUP_IMAGE"));
	}

	@Test
	public void resumeStartsMetapsAndPreloadingAndPauseStopsIt() {
		assertTrue(log("Metaps").contains("initMetaps"));
		// The install report logs the application id that initialize stored.
		assertTrue(log("MetapsSDK").contains("install report for YOUR_METAPS_APPLICATION_ID"));
		assertTrue(log("aid").contains("startPreloading YOUR_AID_MEDIA_CODE"));
		controller.pause();
		assertTrue(log("aid").contains("stopPreloading YOUR_AID_MEDIA_CODE"));
		controller.resume();
		// Two entries, not one: the resume done by launch() counts alongside the explicit resume.
		assertEquals(2, log("Metaps").stream().filter("initMetaps"::equals).count());
	}

	/**
	 * Checks INVISIBLE rather than GONE when hidden, and drains the looper after each call so the
	 * queued visibility change has run.
	 */
	private static void assertShowsAndHides(Runnable show, Runnable hide, View view) {
		show.run();
		idle();
		assertEquals(View.VISIBLE, view.getVisibility());
		hide.run();
		idle();
		assertEquals(View.INVISIBLE, view.getVisibility());
	}

	@Test
	public void adgBannerShowsAndHides() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertShowsAndHides(EscapeNeko::adgShowBanner, EscapeNeko::adgHideBanner, content.getChildAt(2));
		// Showing the banner also started it, which logs its location id.
		assertTrue(log("ADG").contains("start YOUR_ADG_LOCATION_ID"));
	}

	@Test
	public void nendIconsShowAndHide() {
		assertShowsAndHides(EscapeNeko::NendStartIcons, EscapeNeko::NendStopIcons, EscapeNeko.NendIconView);
	}

	@Test
	public void nendBannerShowsAndHides() {
		assertShowsAndHides(EscapeNeko::NendSartBanner, EscapeNeko::NendStopBanner, EscapeNeko.NendBannerView);
	}

	/**
	 * Drains first so that a dialog queued for the main thread is already shown when the latest
	 * dialog is read.
	 */
	private static Dialog latestAidDialog() {
		idle();
		return ShadowDialog.getLatestDialog();
	}

	private static Button aidButton(Dialog dialog, int index) {
		ViewGroup content = dialog.findViewById(android.R.id.content);
		// The dialog's view is one vertical layout: index 0 is the creative, 1 is Close, and 2 is
		// Quit, which exists only for exit dialogs.
		return (Button) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
	}

	@Test
	public void aidDialogOnExitShowsEveryTimeAndQuitEndsTheActivity() {
		AidPlugin.showDialogOnExit();
		Dialog first = latestAidDialog();
		assertTrue(first.isShowing());
		// Not cancelable, so only the buttons can close it.
		assertFalse(shadowOf(first).isCancelable());
		// Close dismisses the dialog but leaves the activity running.
		aidButton(first, 1).performClick();
		assertFalse(first.isShowing());
		assertFalse(activity.isFinishing());

		AidPlugin.showDialogOnExit();
		Dialog second = latestAidDialog();
		// Each call builds a new Dialog rather than reusing the first.
		assertNotSame(first, second);
		assertEquals("Quit", aidButton(second, 2).getText());
		aidButton(second, 2).performClick();
		assertFalse(second.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aidDialogOnDemandShowsOnEveryThirdCall() {
		boolean[] shown = new boolean[4];
		for (int i = 0; i < shown.length; i++) {
			// A blocked call builds no dialog, so the latest dialog stays the same object as
			// before the call.
			Dialog before = ShadowDialog.getLatestDialog();
			AidPlugin.showDialogOnDemand();
			shown[i] = latestAidDialog() != before;
		}
		// The blocker sees earlier request counts of 0, 1, 2 and 3 across the loop, and only the
		// calls seeing 0 and 3 show a dialog.
		assertTrue(shown[0] && !shown[1] && !shown[2] && shown[3]);
	}

	@Test
	public void reviewDialogOpensTheStorePage() {
		EscapeNeko.ReviewGoogleReview();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ありがとうございます", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("にゃんこ脱出大作戦をプレイして頂き"));
		assertEquals("キャンセル", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// The OK listener starts a view intent for the market page of the package name.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=jp.ixratra.escape.nyanko", store.getDataString());
	}

	@Test
	public void eventHitsKeepTheScreenNameAndTrackingId() {
		// The screen name set here stays on the tracker, so the later event hit carries it too.
		EscapeNeko.trackView("Title");
		EscapeNeko.trackEvent("stage", "clear", "3");
		List<String> hits = log("GAV3");
		// Keys come out sorted because the tracker merges into a TreeMap; "3" arrives as the
		// label, and no &ev appears because no value was passed.
		assertEquals("hit {&cd=Title, &t=appview, &tid=YOUR_GA_TRACKING_ID}", hits.get(0));
		assertEquals("hit {&cd=Title, &ea=clear, &ec=stage, &el=3, &t=event, &tid=YOUR_GA_TRACKING_ID}",
				hits.get(1));
	}

	@Test
	public void gameFeatWallOpensOnTheActivity() {
		GameFeat.showWall();
		assertEquals("GameFeat offer wall", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void metapsOfferWallRunsInstallReportThenOpensForTheEndUser() {
		// Clears the start-up entries, so the counts below see only this call.
		ShadowLog.clear();
		new Metaps().goMetapsOfferWall();
		assertEquals(List.of("goMetapsOfferWall", "runInstallReport"), log("Metaps"));
		// Exactly one SDK entry, the install report: launching the wall only shows a toast, and
		// initialize is not run again.
		assertEquals(1, log("MetapsSDK").size());
		assertEquals("Metaps offer wall for seecEscapeNyanko", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void metapsRewardReachesNativeCode() {
		assertTrue(new MetapsReceiver().retrieve(50, new Offer("app", "c1", "Neko", 1, null)));
		assertTrue(log("Metaps").contains("invokeNativeCode"));
	}

	@Test
	public void failedOfferLogsFiveLinesWithMissingFieldsEmpty() {
		// The app id has surrounding spaces, and the campaign id is null.
		assertTrue(new MetapsReceiver().finalizeOnError(new Offer(" app1 ", null, "Neko", 2, "E42")));
		List<String> errors = log("Metaps");
		// Worked example: " app1 " is trimmed to "app1", the null campaign id becomes an empty
		// line, and the status 2 and the error code follow, all joined by newlines.
		assertEquals("app1\n\nNeko\n2\nE42", errors.get(errors.size() - 1));
	}
}
