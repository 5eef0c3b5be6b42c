// Stand-in for Google Mobile Ads (AdMob), which can't be had here: the SDK's entry point.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds
{
	/** On by default; a test turns it off to make every AdMob load fail with no fill. */
	public static boolean fill = true;

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context)
	{
		return new RewardedVideoAd();
	}
}
