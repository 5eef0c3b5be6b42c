/*
 * Starts the activity and checks the reminders it leaves behind. These are a one-off wake-up two
 * hours of elapsed time after start, plus daily wall-clock alarms at 16:00 and 18:00. Firing the
 * next alarm must post notification 1250 titled with the game's name, carrying one of three
 * messages and opening UnityPlayerActivity. A boot broadcast handed straight to AlarmReceiver must
 * post nothing.
 */
package com.fennoto.HiddenObjectHauntedHouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest
{
	/**
	 * Read before the activity is built. Robolectric's clock does not move on its own, so this is
	 * the elapsed time when startAlarm(0) ran.
	 */
	private final long started = SystemClock.elapsedRealtime();
	private final UnityPlayerActivity game = Robolectric.setupActivity(UnityPlayerActivity.class);
	private final ShadowAlarmManager alarms = shadowOf(game.getSystemService(AlarmManager.class));
	private final NotificationManager notifications = game.getSystemService(NotificationManager.class);

	@Test
	public void startSchedulesReminders()
	{
		long now = System.currentTimeMillis();
		List<String> daily = new ArrayList<>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms())
			if (alarm.getType() == AlarmManager.ELAPSED_REALTIME_WAKEUP)
			{
				// 2 × 60 × 60 × 1000 = 7,200,000 ms after start; interval 0 means it fires once.
				assertEquals(started + 2 * 60 * 60 * 1000, alarm.getTriggerAtMs());
				assertEquals(0, alarm.getIntervalMs());
			}
			else
			{
				assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
				assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
				// A daily alarm is the next time its hour comes round, so it falls within the
				// coming day.
				assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
				// %tT gives HH:MM:SS in the default time zone, which lets the hours be compared
				// without the date.
				daily.add(String.format("%tT", alarm.getTriggerAtMs()));
			}
		Collections.sort(daily);
		assertEquals(Arrays.asList("16:00:00", "18:00:00"), daily);
		// Three in all: the one-off alarm and the two daily ones.
		assertEquals(3, alarms.getScheduledAlarms().size());
	}

	@Test
	public void alarmPostsReminderThatOpensTheGame() throws Exception
	{
		alarms.peekNextScheduledAlarm().operation.send();
		// Sending only queues the broadcast; idling the main looper delivers it before the
		// notification is read.
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf(notifications).getNotification(1250);
		assertEquals("Hidden Object Haunted House", notification.extras.getCharSequence(Notification.EXTRA_TITLE));
		List<String> messages = Arrays.asList(game.getString(R.string.notification_message_1),
				game.getString(R.string.notification_message_2), game.getString(R.string.notification_message_3));
		// The text may be any of the three strings, so the test checks membership, not a fixed
		// value.
		assertTrue(messages.contains(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(UnityPlayerActivity.class.getName(), opens.getComponent().getClassName());
	}

	@Test
	public void otherBroadcastPostsNothing()
	{
		new AlarmReceiver().onReceive(game, new Intent("android.intent.action.BOOT_COMPLETED"));
		assertNull(shadowOf(notifications).getNotification(1250));
	}
}
