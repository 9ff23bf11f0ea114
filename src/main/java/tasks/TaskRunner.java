/*
 * Static accessor that hands out the BackgroundExecutor singleton and owns no executor itself.
 */
package tasks;

import app.net.http.BackgroundExecutor;

/**
 * Runs tasks on the app's shared worker threads, {@link BackgroundExecutor}.
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    public static BackgroundExecutor getInstance() {
        return BackgroundExecutor.getInstance();
    }
}
