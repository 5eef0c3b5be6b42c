// Stand-in for Facebook Audience Network, which can't be had here: the interstitial's listener.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener
{
	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
