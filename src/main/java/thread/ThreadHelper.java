package thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's two threads of work: the main (UI) thread and one background pool.
 */
public final class ThreadHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadHelper() {
    }

    /** Runs the task on the background pool. */
    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /** Runs the task on the main thread. */
    public static void runOnUiThread(Runnable task) {
        mainHandler.post(task);
    }
}
