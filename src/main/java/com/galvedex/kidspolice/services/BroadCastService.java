/*
 * Counts down in a background thread for each start command, one second per step. Each tick
 * broadcasts the remaining milliseconds under action notifyTimer and stores them under
 * timeRemaining in default shared preferences. When the count reaches zero without an interrupt,
 * the thread opens CallerActivity on the main thread, passing the start intent's fileName, and
 * broadcasts finish. The static counter points at the newest countdown, so incrementTimer extends
 * only that one. onDestroy interrupts every thread this instance started.
 */
package com.galvedex.kidspolice.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.galvedex.kidspolice.view.activities.CallerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class BroadCastService extends Service {

    /**
     * Null until the first onStartCommand, so incrementTimer may only be called after a countdown
     * has been started.
     */
    private static AtomicLong atomicTimeRemaining;
    private final List<Thread> threads = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing extra gives 0, so the loop below is skipped and the caller screen opens at
        // once.
        long timeRemaining = intent.getLongExtra("timeRemaining", 0);
        // Each countdown thread keeps its own counter; the static one points at the latest
        final AtomicLong remaining = new AtomicLong();
        atomicTimeRemaining = remaining;
        remaining.set(timeRemaining);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Example: 2500 ms broadcasts 1500, then 500, then -500 and stops, because the
                // counter only has to drop to zero or below.
                while (remaining.get() > 0 && !Thread.currentThread().isInterrupted()) {
                    try {
                        Thread.sleep(1000);
                        remaining.addAndGet(-1000);
                        Intent i = new Intent();
                        i.setAction("notifyTimer");
                        i.putExtra("timeRemaining", remaining.get());
                        sendBroadcast(i);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    sharedPreferences.edit().putLong("timeRemaining", remaining.get()).apply();
                }
                // An interrupt that lands outside the sleep ends the loop through its condition
                if (!Thread.currentThread().isInterrupted())
                    startActivityFromMainThread(intent.getStringExtra("fileName"));
            }
        });
        threads.add(thread);
        thread.start();
        // Not restarted after its process is killed, as the countdown needs its intent
        return START_NOT_STICKY;
    }

    public static void incrementTimer() {
        atomicTimeRemaining.addAndGet(60000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Thread thread : threads)
            thread.interrupt();
    }


    private void startActivityFromMainThread(final String fileName) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Intent i = new Intent(BroadCastService.this, CallerActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("fileName", fileName);
                startActivity(i);
                sendBroadcast(new Intent("finish"));
            }
        });
    }
}
