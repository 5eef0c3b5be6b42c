/*
 * Prints instead of asserting. Robolectric's log goes to standard output between "==" headings. A
 * run shows which network each code reached, what the engine was told, each alarm's timing and the
 * reminder's title and text. Without the system properties, "1234" and "126" are used.
 */
package com.fennoto.HiddenObjectHauntedHouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the engine's part: starts the game, asks for an interstitial and a rewarded video
 * from the lists given as -Dinterstitial and -Dvideo, presses back, then fires a reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample
{
	@Test
	public void play() throws Exception
	{
		// Sends every log line to the console, including ad stub output and engine messages.
		ShadowLog.stream = System.out;
		String interstitials = System.getProperty("interstitial", "1234");
		String videos = System.getProperty("video", "126");

		System.out.println("== Starting the game");
		ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).create().start().resume();
		AdHelper ads = AdHelper.getInstance(game.get());

		System.out.println("== ShowInterstitial(\"" + interstitials + "\", 0)");
		// The whole string goes in as one call, so a multi-digit value tries its networks in that
		// order. In AdHelperTest, "21" falls back past an unloaded AdMob ad.
		ads.ShowInterstitial(interstitials, 0);
		System.out.println("== ShowVideo(\"" + videos + "\", 0)");
		ads.ShowVideo(videos, 0);
		System.out.println("== Back key");
		ads.onBackPressed();
		// If a Chartboost interstitial is still on screen, the back press closes it. Otherwise, as
		// AdHelperTest expects, the game finishes.
		System.out.println(game.get().isFinishing() ? "the game is finishing" : "the game goes on");

		System.out.println("== Reminders scheduled");
		ShadowAlarmManager alarms = shadowOf(game.get().getSystemService(AlarmManager.class));
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms())
		{
			// Wall-clock alarms print their date and time. Elapsed-time alarms print minutes from
			// now, e.g. 7,200,000 / 60,000 = 120 for the two-hour alarm.
			String when = alarm.getType() == AlarmManager.RTC_WAKEUP
					? String.format("at %tF %<tR", alarm.getTriggerAtMs())
					: "in " + (alarm.getTriggerAtMs() - SystemClock.elapsedRealtime()) / 60000 + " minutes";
			// Interval 0 means a one-off. A daily interval prints as 86,400,000 / 3,600,000 = 24
			// hours.
			System.out.println(when + (alarm.getIntervalMs() == 0 ? ", once" : ", every " + alarm.getIntervalMs() / 3600000 + " hours"));
		}
		System.out.println("== Firing the first reminder");
		alarms.peekNextScheduledAlarm().operation.send();
		// Delivers the queued broadcast so the notification exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf(game.get().getSystemService(NotificationManager.class)).getNotification(1250);
		System.out.println("notification 1250: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
				+ ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));

		System.out.println("== Closing the game");
		game.pause().stop().destroy();
	}
}
