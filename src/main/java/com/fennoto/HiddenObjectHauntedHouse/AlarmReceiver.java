/*
 * Turns each alarm broadcast into a notification that opens the game. It picks one of three
 * message strings at random and, if the intent's action matches the package name set by
 * AlarmService, posts the message with a tap target that restarts UnityPlayerActivity in a fresh
 * task.
 */
package com.fennoto.HiddenObjectHauntedHouse;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {

    private CharSequence notificationMessage;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // randInt is inclusive at both ends, so this yields 0, 1 or 2 and one of the three cases
        // always matches.
        int randomNumber = randInt(0, 2);
        Log.e("onReceive", "randomNumber je: "+randomNumber);
        switch (randomNumber) {
            case 0:
                notificationMessage = context.getString(R.string.notification_message_1);
                break;
            case 1:
                notificationMessage = context.getString(R.string.notification_message_2);
                break;
            case 2:
                notificationMessage = context.getString(R.string.notification_message_3);
                break;
            default:
                break;
        }


        // Only broadcasts whose action equals the package name, ignoring case, produce a
        // notification; the message is still picked when nothing is posted.
        if (intent.getAction().equalsIgnoreCase(context.getPackageName())) {

            Intent resultIntent = new Intent(context, UnityPlayerActivity.class);
            // A receiver has no activity task of its own, so NEW_TASK is required to launch the
            // game; CLEAR_TASK replaces any existing game task.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon))
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(notificationMessage)
                    .setVibrate(new long[] { 0L, 1000L, 0L } )
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(notificationMessage));

            mBuilder.setContentIntent(resultPendingIntent);
            // A fixed id means each new notification replaces the previous one instead of
            // stacking.
            int mNId = 1250;
            mNM.notify(mNId, mBuilder.build());
        }
    }

    /**
     * Returns a value in [min, max]: for min 0 and max 2, nextInt(3) gives 0 to 2, and adding 0
     * keeps that range.
     */
    public int randInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

}
