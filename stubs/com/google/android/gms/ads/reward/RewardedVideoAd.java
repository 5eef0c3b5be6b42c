// Stand-in for Google Mobile Ads (AdMob), which can't be had here: a rewarded video that fills at once.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd
{
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener rewardedVideoAdListener)
	{
		listener = rewardedVideoAdListener;
	}

	public void loadAd(String adUnitId, AdRequest request)
	{
		loaded = MobileAds.fill;
		if (listener == null)
			return;
		if (loaded)
			listener.onRewardedVideoAdLoaded();
		else
			listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	/**
	 * This stub always gives the reward at once. Real AdMob calls onRewarded only after the user
	 * watches the video.
	 */
	public void show()
	{
		loaded = false;
		Log.i("AdMob", "rewarded video shown");
		listener.onRewardedVideoAdOpened();
		listener.onRewardedVideoStarted();
		listener.onRewarded(new RewardItem()
		{
		});
		listener.onRewardedVideoAdClosed();
	}

	public void pause(Context context)
	{
	}

	public void resume(Context context)
	{
	}

	public void destroy(Context context)
	{
	}
}
