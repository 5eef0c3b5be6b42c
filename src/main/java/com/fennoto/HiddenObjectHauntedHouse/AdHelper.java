/*
 * Serves ads from AdMob, Facebook Audience Network, Chartboost and Unity Ads for a Unity game on
 * Android, and reports rewarded-video results back to Unity through UnitySendMessage. The Load
 * methods create each network's ad objects and start loading them. ShowInterstitial and ShowVideo
 * then walk a string of provider digits supplied by the caller, trying one network per character.
 * When that network has nothing ready, they call back into the same method with provider -1 to
 * move to the next character. A single shared instance holds the loaded ads, the current provider
 * lists and indices, and the flag that gates lifecycle forwarding.
 */
package com.fennoto.HiddenObjectHauntedHouse;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

class AdHelper
{
	private Activity mContext;
	
	private static AdHelper mInstance = null;
	private InterstitialAd adMobInterstitial;
	private RewardedVideoAd adMobRewardVideo;
	/**
	 * Built once in LoadInterstitials and reused for every AdMob interstitial and rewarded-video
	 * load, so it stays null until LoadInterstitials has run.
	 */
	private AdRequest adRequest;
	/**
	 * Set only at the end of LoadAdMobRewardVideo, after adMobRewardVideo is assigned, so while it
	 * is true the lifecycle methods below can call adMobRewardVideo directly.
	 */
	private boolean isAdsLoaded =false;
	private com.facebook.ads.InterstitialAd facebookInterstitial;
	private com.facebook.ads.RewardedVideoAd facebookRewardedVideoAd;
	private long startTime;
	/**
	 * Digit string for the current interstitial attempt and the index of the character being
	 * tried; both persist between fallback calls.
	 */
	private String adsProvidersListInterstitial = "";
	private int currentProviderInterstitial = 0;
	/**
	 * The same pair for rewarded videos, walked by ShowVideo.
	 */
	private String adsProvidersListVideo = "";
	private int currentProviderVideo = 0;

	static synchronized AdHelper getInstance(Activity context)
	{
		if (mInstance == null)
			mInstance = new AdHelper(context);
		// Runs even when the instance already exists, so every call rebinds the helper to the
		// newest activity passed in.
		mInstance.mContext = context;
		return mInstance;
	}

	private AdHelper(Activity context)
	{
		mContext = context;
	}

	void LoadInterstitials()
	{
		//ADMOB
		adMobInterstitial = new InterstitialAd(mContext);
		adRequest = new AdRequest.Builder().build();
		adMobInterstitial.setAdUnitId(mContext.getString(R.string.interstitial_ad_unit_id));
		// Reloads after each close so the next interstitial is ready by the time it is needed.
		adMobInterstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				super.onAdClosed();
				adMobInterstitial.loadAd(adRequest);
			}

			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdOpened()
			{
				super.onAdOpened();
			}
		});
		adMobInterstitial.loadAd(adRequest);
		
		//FACEBOOK
		facebookInterstitial = new com.facebook.ads.InterstitialAd(mContext, mContext.getString(R.string.facebook_interstitial_id));
		facebookInterstitial.setAdListener(new InterstitialAdListener()
		{
			@Override
			public void onInterstitialDismissed(Ad ad)
			{
				 facebookInterstitial.loadAd();
			}

			// When Facebook fails and AdMob has no interstitial ready, a fresh AdMob interstitial
			// with the same reload-on-close listener replaces the old one and starts loading; an
			// AdMob ad that is already loaded is kept.
			@Override
			public void onError(Ad ad, AdError adError)
			{
				if (adMobInterstitial.isLoaded())
					return;
				adMobInterstitial = new InterstitialAd(mContext);
				adMobInterstitial.setAdUnitId(mContext.getString(R.string.interstitial_ad_unit_id));
				adMobInterstitial.setAdListener(new AdListener()
				{
					@Override
					public void onAdClosed()
					{
						super.onAdClosed();
						adMobInterstitial.loadAd(adRequest);
					}

					@Override
					public void onAdFailedToLoad(int errorCode)
					{
						super.onAdFailedToLoad(errorCode);
					}

					@Override
					public void onAdOpened()
					{
						super.onAdOpened();
					}
				});
				adMobInterstitial.loadAd(adRequest);
			}

			@Override
			public void onAdLoaded(Ad ad)
			{

			}

			@Override
			public void onAdClicked(Ad ad)
			{

			}

			@Override
			public void onLoggingImpression(Ad ad)
			{

			}

			@Override
			public void onInterstitialDisplayed(Ad ad)
			{

			}
		});
	    facebookInterstitial.loadAd();
	}

	/**
	 * provider 0 starts a new attempt with the given digit list; any other value keeps the stored
	 * list and moves to its next character, which is how the Show methods fall back. Digits: 1
	 * Facebook, 2 AdMob, 3 Chartboost Quit, 4 Chartboost Default, anything else Facebook. Example
	 * with "21": AdMob not loaded calls ShowInterstitial("", -1), the index becomes 1 and Facebook
	 * is tried; if that also fails, the index becomes 2, equals the length, and nothing is shown.
	 */
	public void ShowInterstitial( String providers, int provider)
	{
		if(provider == 0)
		{
			adsProvidersListInterstitial = providers;
			currentProviderInterstitial = provider;
		}
		else
		{
			currentProviderInterstitial++;
		}
		
		if (currentProviderInterstitial < adsProvidersListInterstitial.length())
		{
			switch (adsProvidersListInterstitial.charAt(currentProviderInterstitial))
			{
			case '1':
				ShowFacebookInterstitial();
				break;
			case '2':
				ShowAdMobInterstitial();
				break;
			case '3':
				ShowChartboost(1);
				break;
			case '4':
				ShowChartboost(2);
				break;
			default:
				ShowFacebookInterstitial();
				break;
			}
		}
	}
	
	/**
	 * Shows the Facebook interstitial only when one has finished loading; otherwise it advances to
	 * the next provider in the stored list.
	 */
	void ShowFacebookInterstitial()
	{
		if(facebookInterstitial != null && facebookInterstitial.isAdLoaded())
			facebookInterstitial.show();
		else
			ShowInterstitial("", -1);
	}
	
	/**
	 * Same fallback rule as the Facebook variant, applied to the AdMob interstitial.
	 */
	void ShowAdMobInterstitial()
	{
		if(adMobInterstitial != null && adMobInterstitial.isLoaded())
			adMobInterstitial.show();
		else
			ShowInterstitial("", -1);
	}

	//CHARTBOOST
	void LoadChartboost()
	{
		// Configure Chartboost
		Chartboost.startWithAppId(mContext, mContext.getString(R.string.chartboost_id), mContext.getString(R.string.chartboost_signature));
		Chartboost.setDelegate(chartboostDelegate);
		Chartboost.onCreate(mContext);
	}
	
	/**
	 * Requests both Chartboost locations that ShowChartboost uses, so they can be cached before a
	 * show call.
	 */
	void CashChartboost()
	{
		Chartboost.cacheInterstitial("Quit");
		Chartboost.cacheInterstitial("Default");
	}
	
	/**
	 * Type 1 uses the Quit location and type 2 the Default location; any other value does nothing.
	 * If the location has nothing cached, a cache request is made for later and the next provider
	 * in the list is tried now.
	 */
	void ShowChartboost(int type)
	{
		if(type==1)
			 if(Chartboost.hasInterstitial("Quit"))
				 Chartboost.showInterstitial("Quit");
			 else
			 {
				 Chartboost.cacheInterstitial("Quit");
				 ShowInterstitial("", -1);
			 }
		else if(type==2)
			if(Chartboost.hasInterstitial("Default"))
				 Chartboost.showInterstitial("Default");
			else
			{
				Chartboost.cacheInterstitial("Default");
				ShowInterstitial("", -1);
			}
	}

	/**
	 * Allows every request and display and ignores all other events, so caching and showing are
	 * driven only by the calls in this class.
	 */
	private ChartboostDelegate chartboostDelegate = new ChartboostDelegate()
	{
		@Override
		public boolean shouldRequestInterstitial(String location)
		{
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location)
		{
			return true;
		}
		
		@Override
		public void didDisplayInterstitial(String location)
		{

		}
		
		@Override
		/**
		* Called after an interstitial has been loaded from the Chartboost API servers and cached locally.
		* @param location The location for the Interstitial ad view. Ex: Default Interstitial
		*/
		public void didCacheInterstitial(String location)
		{

		}
		
		@Override
		/**
		* Called if an interstitial fails to load
		* @param location The location for the Interstitial ad view. Ex: Default Interstitial
		* @param error The reason an interstitial has failed to cache
		*/
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
		{

		}

		@Override
		public void didDismissInterstitial(String location)
		{

		}

		@Override
		public void didCloseInterstitial(String location)
		{

		}

		@Override
		public void didClickInterstitial(String location)
		{

		}
	};

	/**
	 * Creates the Facebook rewarded video and attaches a listener that reports completion to Unity
	 * and reloads on close, then starts the first load.
	 */
	void LoadFacebookRewardVideo()
	{
		facebookRewardedVideoAd = new com.facebook.ads.RewardedVideoAd(mContext, mContext.getString(R.string.facebook_rewardVideo_id));
		
		RewardedVideoAdListener facebookRewardVideoListener = new RewardedVideoAdListener()
		{

			@Override
			public void onRewardedVideoCompleted()
			{
				// UnitySendMessage is a native call; the UnsatisfiedLinkError is caught so a
				// missing Unity native library does not crash the ad callback.
				try
				{
					UnityPlayer.UnitySendMessage("RewardVideoManager", "RewardVideoCompleted", "true");
				} catch (UnsatisfiedLinkError exception)
				{
				}
			}

			@Override
			public void onLoggingImpression(Ad ad)
			{

			}

			@Override
			public void onRewardedVideoClosed()
			{
				// Preloads the next video as soon as the current one closes.
				facebookRewardedVideoAd.loadAd();
			}

			@Override
			public void onError(Ad ad, AdError adError)
			{

			}

			@Override
			public void onAdLoaded(Ad ad)
			{

			}

			@Override
			public void onAdClicked(Ad ad)
			{

			}
		};
		
		facebookRewardedVideoAd.setAdListener(facebookRewardVideoListener);
		facebookRewardedVideoAd.loadAd();
	}
	
	void LoadUnityAds()
	{
		IUnityAdsListener unityAdsListener = new IUnityAdsListener()
		{
			@Override
			public void onUnityAdsReady(String placementId)
			{

			}

			@Override
			public void onUnityAdsStart(String placementId)
			{

			}

			@Override
			public void onUnityAdsFinish(String placementId, UnityAds.FinishState result)
			{
				// Only a COMPLETED finish grants the reward; any other finish state reports false
				// to the same Unity receiver.
				if (result != UnityAds.FinishState.COMPLETED)
					try
					{
						UnityPlayer.UnitySendMessage("RewardVideoManager", "RewardVideoCompleted", "false");
					} catch (UnsatisfiedLinkError exception)
					{
					}
				else
					try
					{
						UnityPlayer.UnitySendMessage("RewardVideoManager", "RewardVideoCompleted", "true");
					} catch (UnsatisfiedLinkError exception)
					{
					}
			}

			@Override
			public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
			{

			}
		};
		UnityAds.initialize(mContext, mContext.getString(R.string.unity_ads_id), unityAdsListener);
	}

	/**
	 * Needs adMobRewardVideo to be assigned and reuses adRequest from LoadInterstitials; no
	 * request is made while an ad is already loaded.
	 */
	private void loadRewardedVideoAd()
	{

			if (!adMobRewardVideo.isLoaded())
			{
				adMobRewardVideo.loadAd(mContext.getString(R.string.reward_video_ad_unit_id), adRequest);
			}
		
	}

	void LoadAdMobRewardVideo()
	{
		adMobRewardVideo = MobileAds.getRewardedVideoAdInstance(mContext);
		loadRewardedVideoAd();
		com.google.android.gms.ads.reward.RewardedVideoAdListener adsRewardListener = new com.google.android.gms.ads.reward.RewardedVideoAdListener()
		{
			@Override
			public void onRewardedVideoAdLoaded()
			{

			}

			@Override
			public void onRewardedVideoAdOpened()
			{

			}

			@Override
			public void onRewardedVideoStarted()
			{

			}

			@Override
			public void onRewardedVideoAdClosed()
			{
				// Requests the next rewarded video once the current one closes.
				loadRewardedVideoAd();
			}

			@Override
			public void onRewarded(RewardItem rewardItem)
			{
				UnityPlayer.UnitySendMessage("RewardVideoManager", "RewardVideoCompleted", "true");
			}

			@Override
			public void onRewardedVideoAdLeftApplication()
			{
				// Leaving the app from the ad reports false, while onRewarded above reports true
				// to the same Unity receiver.
				UnityPlayer.UnitySendMessage("RewardVideoManager", "RewardVideoCompleted", "false");
			}

			@Override
			public void onRewardedVideoAdFailedToLoad(int i)
			{

			}
		};
		adMobRewardVideo.setRewardedVideoAdListener(adsRewardListener);
		isAdsLoaded = true;
	}

	/**
	 * Works like ShowInterstitial but over the video list: 1 Facebook, 2 Unity Ads, 3 skipped
	 * straight to the next character, 6 AdMob, anything else Facebook. Unlike interstitials,
	 * running past the end sends false to Unity, so the game learns that no video played. Example
	 * with "26": Unity is not ready, so the index moves to 1 (AdMob); if that is not loaded, the
	 * index becomes 2, equals the length, and false is sent.
	 */
	public void ShowVideo(String providers, int provider)
	{
		if(provider == 0)
		{
			adsProvidersListVideo = providers;
			currentProviderVideo = provider;
		}
		else
		{
			currentProviderVideo++;
		}
		
		if (currentProviderVideo < adsProvidersListVideo.length())
		{
			switch (adsProvidersListVideo.charAt(currentProviderVideo))
			{
			case '1':
				WatchFacebookVideo();
				break;
			case '2':
				WatchUnityAdsVideo();
				break;
			case '3':
				ShowVideo("", -1);
				break;
			case '6':
				WatchAdMobVideo();
				break;
			default:
				WatchFacebookVideo();
				break;
			}
		}
		else
			UnityPlayer.UnitySendMessage("RewardVideoManager", "RewardVideoCompleted", "false");
	}
	
	void WatchFacebookVideo()
	{
		if(facebookRewardedVideoAd!=null && facebookRewardedVideoAd.isAdLoaded())
			facebookRewardedVideoAd.show();
		else
			ShowVideo("", -1);
	}

	void WatchUnityAdsVideo()
	{
			// Falls back to the next provider whenever Unity Ads reports no video ready to play.
			if (UnityAds.isReady())
			{
				UnityAds.show(mContext);
			}
			else
			{
				ShowVideo("", -1);
			}
	}

	void WatchAdMobVideo()
	{
			if (adMobRewardVideo.isLoaded())
			{
				adMobRewardVideo.show();
			}
			else
			{
				ShowVideo("", -1);
				// After falling back, a new AdMob load is requested so that a later attempt may
				// find an ad ready.
				loadRewardedVideoAd();
			}
	}

	void onStart()
	{
		Chartboost.onStart(mContext);
	}
	
	void onStop()
	{
		Chartboost.onStop(mContext);
	}
	
	void onDestroy()
	{
		 // Chartboost and AdMob rewarded-video lifecycle calls are forwarded only after
		 // LoadAdMobRewardVideo has run.
		 if(isAdsLoaded)
		 {
			 Chartboost.onDestroy(mContext);
			 if (adMobRewardVideo != null)
			 {
				 adMobRewardVideo.destroy(mContext);
			 }
		 }
	}
	
	void onPause()
	{
		 if(isAdsLoaded)
		 {
			 Chartboost.onPause(mContext);
			 adMobRewardVideo.pause(mContext);
		 }
	}
	
	void onResume()
	{
		 if(isAdsLoaded)
		 {
			 Chartboost.onResume(mContext);
			 adMobRewardVideo.resume(mContext);
		 }
	}
	
	void onBackPressed()
	{
		 if(isAdsLoaded)
		 {
			 // When Chartboost reports that it consumed the back press, the activity is not told;
			 // otherwise the activity handles it as usual.
			 if(Chartboost.onBackPressed())
				 return;
			 else
				 mContext.onBackPressed();
		 }
		 else
			 mContext.onBackPressed();
	}
}
