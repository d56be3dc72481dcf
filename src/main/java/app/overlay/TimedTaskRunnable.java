/*
 * Runs executeGameFocusedOutSync on the manager with the given reason and timeout, then counts
 * down the latch. The countdown sits in finally, so a thread waiting on the latch is released even
 * if the call throws.
 */
package app.overlay;

import java.util.concurrent.CountDownLatch;

public final class TimedTaskRunnable implements Runnable {
    public final CountDownLatch $done;
    public final long $timeoutMs;
    public final OverlayManager this$0;
    public final String $reason;

    public TimedTaskRunnable(OverlayManager overlayManager, String str, long j, CountDownLatch countDownLatch) {
        this.this$0 = overlayManager;
        this.$reason = str;
        this.$timeoutMs = j;
        this.$done = countDownLatch;
    }

    @Override
    public final void run() {
        OverlayManager overlayManager = this.this$0;
        String reason = this.$reason;
        long timeoutMs = this.$timeoutMs;
        CountDownLatch done = this.$done;
        try {
            overlayManager.executeGameFocusedOutSync(reason, timeoutMs);
        } finally {
            done.countDown();
        }
    }
}
