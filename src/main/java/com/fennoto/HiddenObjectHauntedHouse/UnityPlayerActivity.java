/*
 * Puts the Unity engine's view on the whole screen, then gets the AdHelper, starts loading every
 * ad network and schedules reminders. Each lifecycle callback is passed to AdHelper; pause, resume
 * and destroy also reach the player.
 */
package com.fennoto.HiddenObjectHauntedHouse;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity
{
	private UnityPlayer mUnityPlayer;
	private AdHelper adHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);

		adHelper = AdHelper.getInstance(this);
		adHelper.LoadInterstitials();
		adHelper.LoadChartboost();
		adHelper.CashChartboost();
		adHelper.LoadFacebookRewardVideo();
		adHelper.LoadUnityAds();
		adHelper.LoadAdMobRewardVideo();

		// AlarmTest expects three alarms after this call: a one-off two hours on and daily ones at
		// 16:00 and 18:00.
		new AlarmService(this).startAlarm(0);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		adHelper.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		adHelper.onStop();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		adHelper.onPause();
		mUnityPlayer.pause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		adHelper.onResume();
		mUnityPlayer.resume();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		adHelper.onDestroy();
		mUnityPlayer.quit();
	}
}
