// Stand-in for Fabric's delayed-shutdown hook (R8 name): shuts the executor down, waits up to the
// given time for its tasks, then stops what is left.
package i.a.a.a.p.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class p implements Runnable {
    public final String name;
    public final ExecutorService executor;
    public final long wait;
    public final TimeUnit unit;

    public p(String name, ExecutorService executor, long wait, TimeUnit unit) {
        this.name = name;
        this.executor = executor;
        this.wait = wait;
        this.unit = unit;
    }

    @Override
    public void run() {
        executor.shutdown();
        try {
            if (!executor.awaitTermination(wait, unit)) executor.shutdownNow();
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
