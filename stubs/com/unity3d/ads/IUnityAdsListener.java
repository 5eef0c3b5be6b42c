// Stand-in for Unity Ads, which can't be had here: the listener of its videos.
package com.unity3d.ads;

public interface IUnityAdsListener
{
	void onUnityAdsReady(String placementId);

	void onUnityAdsStart(String placementId);

	void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

	void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
