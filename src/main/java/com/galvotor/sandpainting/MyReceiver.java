/*
 * Posts the game's reminder notifications and schedules them with AlarmManager. add() sets one
 * broadcast alarm per days entry, each carrying an "id" extra. When an alarm fires, onReceive()
 * turns that id into a message from text and posts a notification that opens MainActivity.
 * cancelAll() clears posted notifications and rebuilds the same PendingIntents as add() so
 * AlarmManager can match and drop them. The days and text arrays are shared by all three paths.
 */
package com.galvotor.sandpainting;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class MyReceiver extends BroadcastReceiver
{
    /**
     * Reminder messages, selected by the "id" extra in onReceive; index 5 is also the fallback for
     * an out-of-range id.
     */
    public static String[] text=new String[]{

            "Come and create your own sand paintings!",
            "Come and create your own sand paintings!",
            "Become a master artist with just sand and your fingers!",
            "Get ready to feel the satisfaction of dreams come true!",
            "More paintings are waiting for you!",
            "It's been a long time!Are you ready to go back to create sand paintings?"};
    /**
     * Day offsets from today, one per scheduled alarm; alarm i fires days[i] days later, or one
     * day more when fromTomorrow is set.
     */
    static int[] days=new int[]{0,1,2,3,6,13};


    /**
     * Midnight of the current day in the device's default time zone, in epoch milliseconds; add()
     * measures every alarm time from it.
     */
    static long todayZero(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }
    /**
     * On Android O and later, notifications must name a channel; these fields are reused on every
     * broadcast.
     */
    String channelID = "my_channel_01";
    String channelName = "RollerSkatingChannelName";
    String ColorStr="#53c95b";
    /**
     * Runs when an alarm from add() fires; the Android version decides between the platform
     * builder with a channel and the compat builder.
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {

            // Creating a channel that already exists with the same ID does nothing, so calling
            // this on every broadcast is harmless.
            NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(context, channelID);
            Intent activityIntent = new Intent(context, MainActivity.class);

            PendingIntent pendingIntent = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // An intent without an "id" extra gives 0 and so shows text[0].
            int notifyId = intent.getIntExtra("id", 0);
            String title = context.getResources().getString(R.string.app_name);
            String content= MyReceiver.text[5];
            // add() sends ids 1 to 6; id 6 fails this check because text has 6 entries, so it
            // keeps the text[5] default.
            if(notifyId>=0&&notifyId<MyReceiver.text.length){
                content=MyReceiver.text[notifyId];
            }
            builder.setSmallIcon(R.mipmap.app_icon_mipmap)
                    .setLargeIcon(getBitmapFromDrawable(context.getResources().getDrawable(R.mipmap.app_icon)))
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title).setContentText(content)
                    .setColor(Color.parseColor(ColorStr));
            // The notification id equals the alarm's id, so each alarm posts its own notification
            // and a repeat of one id replaces the earlier one.
            manager.notify(notifyId, builder.build());
            Log.i("Notification", "onReceive"+content);







        }else{

            // Below O there are no channels, so the compat builder is built from the context
            // alone.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            Intent activityIntent = new Intent(context, MainActivity.class);
            PendingIntent pendingIntent = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            int notifyId = intent.getIntExtra("id", 0);
            String title = context.getResources().getString(R.string.app_name);
            String content= MyReceiver.text[5];
            if(notifyId>=0&&notifyId<MyReceiver.text.length){
                content=MyReceiver.text[notifyId];
            }


            // setColor and a separate large icon are only applied from Lollipop on; older versions
            // get the full app icon as the small icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //>=21以上

                builder.setSmallIcon(R.mipmap.app_icon_mipmap)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon))
                        .setContentIntent(pendingIntent)
                        .setContentTitle(title).setContentText(content)
                        .setColor(Color.parseColor(ColorStr));
                manager.notify(notifyId, builder.build());
            }else{
                builder.setSmallIcon(R.mipmap.app_icon)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(title).setContentText(content);
                manager.notify(notifyId, builder.build());
            }

            Log.i("Notification", "onReceive"+content);



        }


    }

    /**
     * Schedules one alarm per days entry, near 19:00. fromTomorrow moves every alarm one day
     * later. hourOffset is in tenths of an hour and applies only to the first alarm.
     */
    public static void add(Context context,boolean fromTomorrow,int hourOffset){

        // Any exception stops the loop and is only printed, so alarms scheduled before the failure
        // stay set.
        try {
            Random random=new Random();
            long zeroTime=todayZero();
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
           //day offset
            int dayoff=0;
       for(int i=0;i<days.length;i++){
                // h is counted in tenths of an hour: whole days plus 19 hours plus an offset
                int h;
               if(i==0) {
                   dayoff=days[i];
                   if(fromTomorrow){
                       dayoff+=1;
                   }
                   // With fromTomorrow false and hourOffset 0, h is 190, which is 19:00 today.
                   // With fromTomorrow true it is 430, 19:00 tomorrow. A time already passed makes
                   // AlarmManager fire at once.
                   h= dayoff * 240 + 190 + hourOffset;
               }else {
                   dayoff=days[i];
                   if(fromTomorrow){
                       dayoff+=1;
                   }
                   // Later alarms get 0 to 9 tenths of an hour of random delay; for i=3 without
                   // fromTomorrow, h is 3*240+190 plus 0..9, that is 910 to 919, so 19:00 to 19:54
                   // three days on.
                   h= dayoff * 240 + 190 + random.nextInt(10);
               }
                // One tenth of an hour is 360000 ms. The product is computed in int; with days up
                // to 13 and fromTomorrow, h stays at or below 3559 (plus hourOffset on the first
                // alarm), about 1.28e9 ms, within int range.
                long time = h * 3600 * 100 + zeroTime;
                Intent alarmIntent = new Intent(context, MyReceiver.class).setAction(MainActivity.class.getName());
                // The extra is i+1 while the request code is i; onReceive reads the extra, and
                // AlarmManager tells the alarms apart by request code.
                alarmIntent.putExtra("id",i+1);
                PendingIntent pendingIntent = null;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // With the same request code, action and component, a later add() call reuses
                    // this PendingIntent, so AlarmManager replaces the earlier alarm instead of
                    // adding another.
                    pendingIntent = PendingIntent.getBroadcast(context, i, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(context, i, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                Log.i("Notification", "send notify id=" + i+"  Notification Time : " + new Date(time)+":dayoffset:"+(fromTomorrow ? 1 : 0));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.i("Notification", "Notification 版本 1");
                    // setExactAndAllowWhileIdle still fires in Doze; from KitKat plain set()
                    // became inexact, so setExact is used there, and before KitKat set() is
                    // already exact.
                    manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Log.i("Notification", "Notification 版本 2");
                    manager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
                } else {
                    Log.i("Notification", "Notification 版本 3");
                    manager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every notification this app has posted, then the alarms for request codes 0 to
     * days.length-1.
     */
    public static void cancelAll(Context context){
        try{
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            for (int i = 0; i < days.length; i++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Intent matching ignores extras, so this PendingIntent, whose extra is i,
                    // still matches the one add() created with extra i+1 under request code i.
                    alarmManager.cancel(makePendingIntent(context, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                } else {
                    alarmManager.cancel(makePendingIntent(context, i, PendingIntent.FLAG_UPDATE_CURRENT));
                }
                Log.i("Notification", "cancel notify id=" + i);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Must keep the same component and action as add(), or cancel() would find no matching alarm.
     */
    public static PendingIntent makePendingIntent(Context context,int id, int flags){
        return PendingIntent.getBroadcast(
                context, id, new Intent(context, MyReceiver.class).setAction(MainActivity.class.getName()).putExtra("id",id), flags);
    }


    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap; a drawable with no
     * intrinsic size (width or height -1) makes createBitmap throw.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bmp;
    }
}
