// Stand-in for Unity Ads, which can't be had here: a video that is ready once initialized.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds
{
	/** On by default; a test turns it off to make initialize fail through onUnityAdsError. */
	public static boolean fill = true;

	private static final String PLACEMENT = "rewardedVideo";
	private static IUnityAdsListener listener;
	private static boolean ready;

	public enum FinishState
	{
		SKIPPED, COMPLETED
	}

	public enum UnityAdsError
	{
		INITIALIZE_FAILED
	}

	public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener)
	{
		listener = unityAdsListener;
		ready = fill;
		if (ready)
			listener.onUnityAdsReady(PLACEMENT);
		else
			listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no fill");
	}

	public static boolean isReady()
	{
		return ready;
	}

	/** Plays the video to its end; the next one is loaded by itself, so it stays ready. */
	public static void show(Activity activity)
	{
		Log.i("UnityAds", "video shown");
		listener.onUnityAdsStart(PLACEMENT);
		// Always COMPLETED here; with the real SDK a viewer may skip, giving SKIPPED.
		listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
	}
}
