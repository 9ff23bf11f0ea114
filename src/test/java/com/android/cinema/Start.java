/*
 * Brings the app up to its first screen under Robolectric, with native graphics and a 1280x720
 * landscape mdpi screen. StubServer's HTTP server is started, both saved host sets are pointed at
 * it, and the manifest's launcher activity is built and given two seconds of main-looper time. The
 * visible texts are then printed depth-first, and the decor view is laid out and drawn into a PNG.
 */
package com.android.cinema;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Set;

import prefs.Prefs;
import stubserver.StubServer;

/**
 * The host's part of a start (README): starts the stand-in server, points the app at it through
 * the saved host sets, launches the manifest's launcher activity, prints the texts on screen and
 * saves a screenshot to target/start.png. Not a test: the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class Start {
  @Test
  public void start() throws Exception {
    // The port comes from the system property "port". Without it the value is 0, which lets the
    // system pick a free port, and the port actually bound is read back from the server's address.
    HttpServer server = StubServer.start(Integer.getInteger("port", 0));
    String host = "http://127.0.0.1:" + server.getAddress().getPort();
    // Both keys get the same one-element JSON array, so the main and backup host sets hold only
    // this host. loadUrls and loadBackupUrls must run after these puts to pick them up.
    Prefs.put("UkU5TlFVbE9YMDVCVFVWZlRFbFRWQQ", new Gson().toJson(Set.of(host)));
    Prefs.put("VTBWU1ZrVlNYMFJQVFVGSlRsOU9RVTFGWDB4SlUxUT0", new Gson().toJson(Set.of(host)));
    MyApp.getInstance().loadUrls();
    MyApp.getInstance().loadBackupUrls();
    Context app = RuntimeEnvironment.getApplication();
    // The launcher activity is looked up from the manifest rather than named in the code. setup
    // then drives it through its lifecycle until it is visible.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    // Two seconds of simulated time let delayed main-thread posts run before the screen is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    View root = activity.getWindow().getDecorView();
    System.out.println("Screen: " + activity.getClass().getSimpleName());
    printTexts(root);
    // The decor view is measured and laid out by hand at exactly 1280 by 720, so it matches the
    // bitmap it is drawn into.
    root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1280, 720);
    Bitmap shot = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(shot));
    // The path is relative to the working directory, so a target folder must exist there;
    // try-with-resources closes the stream.
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: target/start.png");
    server.stop(0);
  }

  /**
   * Walks the view tree depth-first and prints every TextView with non-empty text. A view that
   * isn't VISIBLE is skipped together with its whole subtree.
   */
  static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
  }
}
