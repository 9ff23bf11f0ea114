/*
 * Shows short toasts through a stored application context, posted to the main looper. init must
 * run before any show, because show uses that context.
 */
package app.net.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread: each one is shown on the main thread.
 */
public final class ToastUtils {

    private static Context context;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Context ctx) {
        // Only the application context is kept, so this static field holds no activity.
        context = ctx.getApplicationContext();
    }

    public static void show(CharSequence text) {
        MAIN.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int resId) {
        show(context.getText(resId));
    }

    public static void showToast(String text) {
        show(text);
    }
}
