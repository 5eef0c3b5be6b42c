// Stand-in for Google Mobile Ads (AdMob), which can't be had here: the rewarded video's listener.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener
{
	void onRewardedVideoAdLoaded();

	void onRewardedVideoAdOpened();

	void onRewardedVideoStarted();

	void onRewardedVideoAdClosed();

	void onRewarded(RewardItem rewardItem);

	void onRewardedVideoAdLeftApplication();

	void onRewardedVideoAdFailedToLoad(int errorCode);
}
