/*
 * Wraps an Android CountDownTimer so a countdown can be stopped and run again from where it stood.
 * start creates and runs a timer only while isIdle is true and then clears it; cancel stops the
 * timer but leaves isIdle false, so start does nothing until reset sets it true again. reset does
 * not restore the original duration: the next start builds a timer from remainingMillis.
 */
package app.core;

import android.os.CountDownTimer;

public abstract class PausableCountdown {
    private long interval;
    private boolean isIdle;
    private long remainingMillis;
    private CountDownTimer timer;

    public PausableCountdown(long millisInFuture, long interval) {
        remainingMillis = millisInFuture;
        this.interval = interval;
        isIdle = true;
    }

    public final void setRemainingMillis(long millis) {
        remainingMillis = millis;
    }

    public final void cancel() {
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isIdle = false;
    }

    public final CountDownTimer createTimer() {
        isIdle = true;
        return new CountDownTimer(remainingMillis, interval) {
            @Override
            public void onFinish() {
                PausableCountdown.this.onCountdownFinish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Only ticks update remainingMillis, so a restart resumes from the last tick's
                // value; if the last tick reported 7000 and the stop came later, the next start
                // runs from 7000.
                PausableCountdown.this.setRemainingMillis(millisUntilFinished);
                PausableCountdown.this.onCountdownTick(millisUntilFinished);
            }
        };
    }

    public abstract void onCountdownFinish();

    public abstract void onCountdownTick(long millisUntilFinished);

    public final void reset() {
        if (!isIdle) {
            CountDownTimer countDownTimer = timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        isIdle = true;
    }

    public final synchronized void start() {
        if (isIdle) {
            CountDownTimer createTimer = createTimer();
            createTimer.start();
            timer = createTimer;
            isIdle = false;
        }
    }
}
