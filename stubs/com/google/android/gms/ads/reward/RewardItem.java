// Stand-in for Google Mobile Ads (AdMob), which can't be had here: the reward of a watched video.
package com.google.android.gms.ads.reward;

public interface RewardItem
{
}
