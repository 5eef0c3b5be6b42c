// Stand-in for Facebook Audience Network, which can't be had here: a rewarded video.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class RewardedVideoAd extends Ad
{
	public RewardedVideoAd(Context context, String placementId)
	{
	}

	public void setAdListener(RewardedVideoAdListener adListener)
	{
		listener = adListener;
	}

	public void show()
	{
		loaded = false;
		Log.i("Facebook", "rewarded video shown");
		RewardedVideoAdListener videoListener = (RewardedVideoAdListener) listener;
		videoListener.onRewardedVideoCompleted();
		videoListener.onRewardedVideoClosed();
	}
}
