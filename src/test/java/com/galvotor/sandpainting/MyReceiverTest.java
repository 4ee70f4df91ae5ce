/*
 * Exercises MyReceiver's scheduling, firing and cancelling through Robolectric's alarm and
 * notification shadows. alarm() picks out a scheduled alarm by its PendingIntent request code, and
 * assertScheduled() checks all six against the times an add() call should give. A fired alarm only
 * posts its notification once the main looper is idled.
 */
package com.galvotor.sandpainting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest
{
    /**
     * One tenth of an hour (6 minutes). Times below are counted in these units, so 19:00 is 190
     * and a day is 240.
     */
    static final long TENTH = 360000L;

    Application context = RuntimeEnvironment.getApplication();
    ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
    ShadowNotificationManager notifications = shadowOf(context.getSystemService(NotificationManager.class));

    ScheduledAlarm alarm(int requestCode)
    {
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm " + requestCode);
    }

    /**
     * Request code i must send id i + 1 to MyReceiver as an RTC_WAKEUP alarm allowed while idle.
     * Only alarm 0 has a fixed time: 19:00, plus hourOffset tenths, plus dayShift days. The others
     * need only fall in the hour after 19:00 on day days[i] + dayShift.
     */
    void assertScheduled(int dayShift, int hourOffset)
    {
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(6, scheduled.size());
        long zero = MyReceiver.todayZero();
        for (int i = 0; i < 6; i++) {
            ScheduledAlarm alarm = alarm(i);
            ShadowPendingIntent operation = shadowOf(alarm.operation);
            assertEquals(i + 1, operation.getSavedIntent().getIntExtra("id", -1));
            assertEquals(MyReceiver.class.getName(), operation.getSavedIntent().getComponent().getClassName());
            if (i == 0) {
                assertEquals(zero + (190 + hourOffset) * TENTH + dayShift * 24 * 3600000L, alarm.getTriggerAtMs());
            } else {
                // Integer division turns the trigger into whole tenths. For example, with days[i]
                // 2 and dayShift 1, a trigger at 19:42 three days after zero gives 917 - 720 - 190
                // = 7, which is inside 0..9.
                long h = (alarm.getTriggerAtMs() - zero) / TENTH - (MyReceiver.days[i] + dayShift) * 240L - 190;
                assertTrue("alarm " + i + " is " + h + " tenths past 19:00", h >= 0 && h < 10);
            }
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertTrue(alarm.isAllowWhileIdle());
        }
    }

    @Test
    public void addSchedulesSixAlarmsAndARepeatReplacesThem()
    {
        // Offset 5 should put alarm 0 at 19:30 today. The count staying at 6 after the second call
        // shows that a repeat replaces the alarms instead of adding six more.
        MyReceiver.add(context, false, 5);
        assertScheduled(0, 5);
        MyReceiver.add(context, true, 0);
        assertScheduled(1, 0);
    }

    @Test
    public void firedAlarmPostsItsReminder() throws Exception
    {
        MyReceiver.add(context, true, 0);
        // Request code 2 carries id 3, so the notification is posted under id 3 with text[3].
        alarms.fireAlarm(alarm(2));
        // The broadcast is delivered on the main looper, so no notification exists until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = notifications.getNotification(3);
        assertNotNull(notification);
        assertEquals("my_channel_01", notification.getChannelId());
        assertEquals(context.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MyReceiver.text[3], notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.app_icon_mipmap, notification.getSmallIcon().getResId());
        assertEquals(48, notification.getLargeIcon().loadDrawable(context).getIntrinsicWidth());
        assertEquals(Color.parseColor("#53c95b"), notification.color);

        // Sending the content intent stands for a tap, which should start MainActivity and so
        // reschedule the reminders.
        notification.contentIntent.send();
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void idPastTheArrayOrMissingChoosesItsText()
    {
        MyReceiver receiver = new MyReceiver();
        // Id 6 is posted under 6 but shows text[5]; a missing id becomes 0 and shows text[0].
        receiver.onReceive(context, new Intent(context, MyReceiver.class).putExtra("id", 6));
        receiver.onReceive(context, new Intent(context, MyReceiver.class));

        assertEquals(MyReceiver.text[5], notifications.getNotification(6).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MyReceiver.text[0], notifications.getNotification(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void cancelAllRemovesAlarmsAndNotifications()
    {
        MyReceiver.add(context, false, 0);
        alarms.fireAlarm(alarm(5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications.size());

        // Clears both the six alarms and the notification already posted from request code 5.
        MyReceiver.cancelAll(context);

        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals(0, notifications.size());
    }
}
