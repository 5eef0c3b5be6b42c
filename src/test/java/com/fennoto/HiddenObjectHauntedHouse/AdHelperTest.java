/*
 * Runs the activity under Robolectric and checks which network AdHelper picks for each code given
 * to ShowInterstitial and ShowVideo. It does this through what the ad stubs and the engine stub
 * log. It also checks what is reported back to the engine, and how the back key and the lifecycle
 * reach the ads and the player. The fill flags are static, so fillAgain resets them after each
 * test; otherwise a test's no-fill setting would carry into the next test.
 */
package com.fennoto.HiddenObjectHauntedHouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;
import com.facebook.ads.Ad;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest
{
	/**
	 * Log tags of the networks and the engine; shown() drops lines with any other tag.
	 */
	private static final List<String> TAGS = Arrays.asList("AdMob", "Facebook", "Chartboost", "UnityAds", "Unity");
	/**
	 * UnitySendMessage logs as gameObject.method(message), so this is the engine being told a
	 * video was watched.
	 */
	private static final String WATCHED = "Unity RewardVideoManager.RewardVideoCompleted(true)";
	private static final String NOT_WATCHED = "Unity RewardVideoManager.RewardVideoCompleted(false)";

	private ActivityController<UnityPlayerActivity> game;

	private AdHelper start()
	{
		game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		// Throws away the startup log, such as "Unity resumed", so assertions see only what the
		// test itself causes.
		shown();
		return AdHelper.getInstance(game.get());
	}

	/** What the ad networks showed and the engine was sent since the last call. */
	private static List<String> shown()
	{
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (TAGS.contains(item.tag))
				lines.add(item.tag + " " + item.msg);
		ShadowLog.clear();
		return lines;
	}

	@After
	public void fillAgain()
	{
		MobileAds.fill = Ad.fill = Chartboost.fill = UnityAds.fill = true;
	}

	@Test
	public void startLoadsEveryNetworkAndLivesThroughItsLifecycle()
	{
		AdHelper ads = start();
		ads.ShowInterstitial("1", 0);
		ads.ShowInterstitial("2", 0);
		ads.ShowInterstitial("3", 0);
		ads.onBackPressed();
		ads.ShowInterstitial("4", 0);
		ads.onBackPressed();
		ads.ShowVideo("1", 0);
		ads.ShowVideo("2", 0);
		ads.ShowVideo("6", 0);
		// Codes map as this test expects: interstitial 1 Facebook, 2 AdMob, 3 Chartboost at Quit,
		// 4 Chartboost at Default; video 1 Facebook, 2 Unity Ads, 6 AdMob. Each watched video is
		// followed by WATCHED.
		assertEquals(Arrays.asList("Facebook interstitial shown", "AdMob interstitial shown",
				"Chartboost interstitial shown at Quit", "Chartboost interstitial shown at Default",
				"Facebook rewarded video shown", WATCHED, "UnityAds video shown", WATCHED,
				"AdMob rewarded video shown", WATCHED), shown());
		game.pause().resume().pause().stop().destroy();
		// Stop adds no line because onStop does not reach the player; destroy gives "Unity quit".
		assertEquals(Arrays.asList("Unity paused", "Unity resumed", "Unity paused", "Unity quit"), shown());
	}

	@Test
	public void interstitialHandsOnPastWhatIsNotLoaded()
	{
		MobileAds.fill = false;
		AdHelper ads = start();
		ads.ShowInterstitial("21", 0);
		ads.ShowInterstitial("3", 0);
		ads.onBackPressed();
		ads.ShowInterstitial("31", 0);
		ads.ShowInterstitial("2", 0);
		// The test expects this trace. 21 skips the unloaded AdMob ad and shows Facebook. 3 shows
		// Chartboost. 31 shows Facebook again because Quit is not cached anymore. 2 points only at
		// AdMob, so it shows nothing.
		assertEquals(Arrays.asList("Facebook interstitial shown", "Chartboost interstitial shown at Quit",
				"Facebook interstitial shown"), shown());
	}

	@Test
	public void videoTellsTheEngineWhetherItWasWatched()
	{
		MobileAds.fill = false;
		AdHelper ads = start();
		ads.ShowVideo("6", 0);
		ads.ShowVideo("32", 0);
		ads.ShowVideo("3", 0);
		// Code 3 yields no video. So 6 and 3 send false to the engine, while 32 falls through to
		// Unity Ads and reports it watched.
		assertEquals(Arrays.asList(NOT_WATCHED, "UnityAds video shown", WATCHED, NOT_WATCHED), shown());
	}

	@Test
	public void backKeyClosesChartboostThenTheGame()
	{
		AdHelper ads = start();
		ads.ShowInterstitial("4", 0);
		ads.onBackPressed();
		// The first back press closes the Chartboost ad on screen, so the game keeps running; only
		// the second press finishes it.
		assertFalse(game.get().isFinishing());
		ads.onBackPressed();
		assertTrue(game.get().isFinishing());
	}
}
