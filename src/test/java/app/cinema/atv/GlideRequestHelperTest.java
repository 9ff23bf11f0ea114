/*
 * Checks that Glide and GlideRequestHelper hand out the app's own request manager and builder. It
 * then loads an image from a local StubServer and waits for the decoded bitmap.
 */
package app.cinema.atv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import stubserver.StubServer;

/**
 * NATIVE graphics decode real pixels, so the bitmap carries the image's true height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideRequestHelperTest {
  @Test
  public void glideHandsOutTheAppRequestManagerWhichLoadsAPosterFromTheServer() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(Glide.with(app) instanceof AppRequestManager);
    assertTrue(GlideRequestHelper.with(app).load("http://127.0.0.1/poster.jpg").placeholder(0) instanceof AppRequestBuilder);
    // Port 0 lets the system pick a free port, which is read back from getAddress.
    HttpServer server = StubServer.start(0);
    String poster = "http://127.0.0.1:" + server.getAddress().getPort() + "/images/c1.png";
    // submit().get() blocks, so it runs on a second thread while the test thread keeps idling the
    // main looper, where Glide posts main-thread work.
    Future<Bitmap> loaded = Executors.newSingleThreadExecutor()
        .submit(() -> GlideRequestHelper.with(app).asBitmap().load(poster).submit().get());
    // At most 500 rounds of 20 ms, about ten seconds, before loaded.get() is called.
    for (int i = 0; i < 500 && !loaded.isDone(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertEquals(48, loaded.get().getHeight());
    server.stop(0);
  }
}
