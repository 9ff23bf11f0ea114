package app.cinema.atv;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlideRequestHelperTest {
  @Test
  public void glideHandsOutTheAppRequestManagerAndItsBuilders() {
    AppRequestManager manager = GlideRequestHelper.with(RuntimeEnvironment.getApplication());
    assertTrue(manager.load("http://127.0.0.1/poster.jpg").placeholder(0) instanceof AppRequestBuilder);
  }
}
