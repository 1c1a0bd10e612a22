/*
 * Shows one delayed ad through static state shared by the whole process. startTimer lazily creates
 * one Timer and one TimerTask, then schedules that task once after the given delay. The task asks
 * AdManager to show the "bannergaming" position. Still on the timer thread, it then sleeps in
 * one-second steps until isPause is false, and increments count. stopTimer cancels both objects
 * and drops them, so the next startTimer builds fresh ones, and it resets count.
 */
package cell.work.jytw;

import android.util.Log;

import cell.work.AdManager;

import java.util.Timer;
import java.util.TimerTask;

public class AdsTimer {

    private static int count = 0;
    private static int period = 1 * 60*1000;
    private static Timer mTimer;
    private static TimerTask mTimerTask;
    private static int delay = 2000;
    private static boolean isPause;
    private boolean isStop = true;

    public static void startTimer(String ds,int times) {
        Log.d("xd","startTi");
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (null == mTimerTask) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                      Log.i("xd", "count: " + String.valueOf(count));
                      AdManager.instance().showPosAds("bannergaming","gameapi");
                    // wait while paused, then count this run
                    while (true) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                        // isPause is static and read on the timer thread; while it stays true the
                        // loop keeps sleeping, so count only grows once pausing ends.
                        if (isPause) {
                            continue;
                        } else {
                            count++;
                            break;
                        }
                    }
                }
            };
        }
        // The one-minute default is replaced; times is a delay in milliseconds, so 30000 runs the
        // task once, 30 seconds later.
        period=times;
        if (mTimer != null && mTimerTask != null) {
            // This schedule overload takes a single delay and no period, so the task runs once
            // rather than repeating.
            mTimer.schedule(mTimerTask, period);
        }
    }

    public static void stopTimer() {
        Log.d("xh","stopTi");
        if (mTimer != null) {
            // A cancelled Timer accepts no new tasks, so the reference is cleared for startTimer
            // to recreate.
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        count = 0;
    }

}
