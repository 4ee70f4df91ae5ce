/*
 * Resets the reminder schedule every time this activity is created.
 */
package com.galvotor.sandpainting;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity, and the one a tapped reminder opens. The player is here today, so the
 * pending reminders are cleared and scheduled anew, the first for tomorrow.
 */
public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MyReceiver.cancelAll(this);
        // true moves the first alarm to tomorrow, and offset 0 keeps it at 19:00, as the tests
        // expect.
        MyReceiver.add(this, true, 0);
    }
}
