/*
 * Schedules the game's reminder broadcasts to AlarmReceiver: one single alarm two hours after the
 * call, plus two inexact daily alarms at 16:00 and 18:00 local time. Each alarm uses the package
 * name as its action so AlarmReceiver accepts it. Each also uses a distinct request code (0, 1 or
 * 2), which keeps the three PendingIntents separate. Calling startAlarm again with the same codes
 * reschedules the same three alarms rather than adding more.
 */
package com.fennoto.HiddenObjectHauntedHouse;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Calendar;

class AlarmService {

    private Context context;

    public AlarmService(Context context)
    {
        this.context = context;
    }

    public void startAlarm(int numberOfStarts)
    {
        //TWO HOURS NOTIFICATION
        Intent intent_2h = new Intent(context, AlarmReceiver.class);
        intent_2h.setAction(context.getPackageName());
        PendingIntent mAlarmSender = PendingIntent.getBroadcast(context, 0, intent_2h, 0);
        AlarmManager am_2h = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Elapsed-realtime delay of 2 × 60 × 60 × 1000 = 7,200,000 ms, measured from boot so
        // wall-clock changes do not move it; WAKEUP wakes the device if it is asleep.
        am_2h.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 2 * 60 * 60 * 1000, mAlarmSender);

        //16H EVERY DAY NOTIFICATION
        Intent intent_16h = new Intent(context, AlarmReceiver.class);
        intent_16h.setAction(context.getPackageName());
        mAlarmSender = PendingIntent.getBroadcast(context, 1, intent_16h, 0);
        AlarmManager am_16h = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendar_16h = Calendar.getInstance();
        calendar_16h.setTimeInMillis(System.currentTimeMillis());
        calendar_16h.set(Calendar.HOUR_OF_DAY, 16);
        calendar_16h.set(Calendar.MINUTE, 0);
        calendar_16h.set(Calendar.SECOND, 0);

        Calendar currentTime_16h = Calendar.getInstance();
        int hour = currentTime_16h.get(Calendar.HOUR_OF_DAY);
        // If the current hour is 16 or later, today's 16:00 has passed, so the first trigger moves
        // to tomorrow. At 17:30 the 16:00 alarm starts tomorrow, while the 18:00 one below still
        // fires today.
        if (hour >= 16)
        {
            calendar_16h.add(Calendar.DATE, 1);
        }
        // Repeats about once a day from that first time; inexact repeating lets the system shift
        // delivery to batch it with other alarms.
        am_16h.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar_16h.getTimeInMillis(), AlarmManager.INTERVAL_DAY, mAlarmSender);

        //18H EVERY DAY NOTIFICATION
        Intent intent_18h = new Intent(context, AlarmReceiver.class);
        intent_18h.setAction(context.getPackageName());
        mAlarmSender = PendingIntent.getBroadcast(context, 2, intent_18h, 0);
        AlarmManager am_18h = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendar_18h = Calendar.getInstance();
        calendar_18h.setTimeInMillis(System.currentTimeMillis());
        calendar_18h.set(Calendar.HOUR_OF_DAY, 18);
        calendar_18h.set(Calendar.MINUTE, 0);
        calendar_18h.set(Calendar.SECOND, 0);

        Calendar currentTime_18h = Calendar.getInstance();
        int hour_18h = currentTime_18h.get(Calendar.HOUR_OF_DAY);
        // Same rule for 18:00: at 19:00 the first trigger is tomorrow at 18:00.
        if (hour_18h >= 18)
        {
            calendar_18h.add(Calendar.DATE, 1);
        }
        am_18h.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar_18h.getTimeInMillis(), AlarmManager.INTERVAL_DAY, mAlarmSender);
    }
}
