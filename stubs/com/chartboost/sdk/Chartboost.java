// Stand-in for the Chartboost SDK, which can't be had here: interstitials cached per location.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost
{
	/** On by default; a test turns it off to make every cache fail through the delegate. */
	public static boolean fill = true;

	private static ChartboostDelegate delegate;
	private static final Set<String> cached = new HashSet<>();
	private static String onScreen;

	public static void startWithAppId(Activity activity, String appId, String appSignature)
	{
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate)
	{
		delegate = chartboostDelegate;
	}

	/**
	 * Calls the delegate back at once here; the real SDK caches over the network first.
	 */
	public static void cacheInterstitial(String location)
	{
		if (!delegate.shouldRequestInterstitial(location))
			return;
		if (fill)
		{
			cached.add(location);
			delegate.didCacheInterstitial(location);
		}
		else
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
	}

	public static boolean hasInterstitial(String location)
	{
		return cached.contains(location);
	}

	public static void showInterstitial(String location)
	{
		if (cached.remove(location) && delegate.shouldDisplayInterstitial(location))
		{
			onScreen = location;
			Log.i("Chartboost", "interstitial shown at " + location);
			delegate.didDisplayInterstitial(location);
		}
	}

	/** Closes the interstitial on screen; false when there is none. */
	public static boolean onBackPressed()
	{
		if (onScreen == null)
			return false;
		delegate.didDismissInterstitial(onScreen);
		delegate.didCloseInterstitial(onScreen);
		onScreen = null;
		return true;
	}

	public static void onCreate(Activity activity)
	{
	}

	public static void onStart(Activity activity)
	{
	}

	public static void onResume(Activity activity)
	{
	}

	public static void onPause(Activity activity)
	{
	}

	public static void onStop(Activity activity)
	{
	}

	public static void onDestroy(Activity activity)
	{
	}
}
