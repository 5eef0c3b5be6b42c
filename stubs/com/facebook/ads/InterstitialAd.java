// Stand-in for Facebook Audience Network, which can't be had here: an interstitial.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd extends Ad
{
	public InterstitialAd(Context context, String placementId)
	{
	}

	public void setAdListener(InterstitialAdListener adListener)
	{
		listener = adListener;
	}

	/**
	 * Dismissed at once here; the real ad waits for the user to close it.
	 */
	public void show()
	{
		loaded = false;
		Log.i("Facebook", "interstitial shown");
		InterstitialAdListener interstitialListener = (InterstitialAdListener) listener;
		interstitialListener.onInterstitialDisplayed(this);
		interstitialListener.onInterstitialDismissed(this);
	}
}
