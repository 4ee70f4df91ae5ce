/*
 * Checks that the manifest resolves the launcher intent to MainActivity, and that starting the
 * activity through that intent leaves six alarms with the earliest at 19:00 tomorrow.
 */
package com.galvotor.sandpainting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void launcherStartSchedulesSixRemindersFromTomorrow()
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // This lookup reads the manifest's intent filters, so the test fails if another activity
        // becomes the launcher.
        ResolveInfo start = context.getPackageManager().resolveActivity(launch, 0);
        assertEquals(MainActivity.class.getName(), start.activityInfo.name);

        Robolectric.buildActivity(MainActivity.class, launch).setup();

        List<ScheduledAlarm> alarms = shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(6, alarms.size());
        // The earliest trigger is found by scanning, so the test does not depend on the order the
        // alarms are listed in.
        long first = Long.MAX_VALUE;
        for (ScheduledAlarm alarm : alarms) {
            first = Math.min(first, alarm.getTriggerAtMs());
        }
        // 43 hours is one day plus 19, so the first reminder falls at 19:00 on the day after
        // todayZero().
        assertEquals(MyReceiver.todayZero() + 43 * 3600000L, first);
    }
}
