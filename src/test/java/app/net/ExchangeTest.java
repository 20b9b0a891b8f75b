/*
 * Checks the network layer against the server that ServerRule provides. It covers API answers for
 * known and unknown signs, a refused connection, and the rule that a second exchange cannot start
 * while the first response is open. run builds a two-step chain, ExchangeInterceptor then
 * CallServerInterceptor, at index 0 with a null exchange. The first step must therefore supply the
 * exchange that CallServerInterceptor reads.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.function.Consumer;

import callback.ApiCallback;
import flc.ast.ServerRule;
import h1.RealInterceptorChain;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stark.common.apis.ApiManager;
import stark.common.apis.base.ConstInfoBean;
import stark.common.apis.base.ConstTodayBean;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
  @Rule public ServerRule server = new ServerRule();

  /**
   * Turns a callback API into a blocking call. The lambda stores ok, message and data in a
   * one-slot array, because a lambda cannot assign a local, and waitFor polls until that slot is
   * set.
   */
  private static Object[] result(Consumer<ApiCallback> call) {
    Object[][] r = new Object[1][];
    call.accept((ok, msg, data) -> r[0] = new Object[] {ok, msg, data});
    ServerRule.waitFor(() -> r[0] != null);
    return r[0];
  }

  private static Request request() {
    return new Request.Builder().url(System.getProperty("const.api.url") + "/info?name=狮子座").build();
  }

  /**
   * prepareToConnect must run before run, since it creates the exchangeFinder whose failure count
   * the test reads.
   */
  private static Transmitter transmitter() {
    OkHttpClient client = new OkHttpClient();
    Transmitter t = new Transmitter(client, client.newCall(request()));
    t.prepareToConnect(request());
    return t;
  }

  private static Response run(Transmitter t) {
    return new RealInterceptorChain(Arrays.asList(ExchangeInterceptor.INSTANCE, new CallServerInterceptor()),
        t, null, 0, request()).proceed(request());
  }

  @Test public void apiCallIsAnsweredByTheServer() {
    ConstTodayBean leo = (ConstTodayBean) result(cb -> ApiManager.constApi().getConstToday(null, "狮子座", cb))[2];
    assertEquals("射手座", leo.getQFriend()); // the next fire sign
    int all = Integer.parseInt(leo.getAll());
    assertTrue(all >= 0 && all <= 100 && leo.getSummary().startsWith("狮子座"));
    ConstInfoBean cap = (ConstInfoBean) result(cb -> ApiManager.constApi().getConstInfo(null, "魔羯座", cb))[2];
    assertEquals("土星", cap.getZgxx());
    Object[] bad = result(cb -> ApiManager.constApi().getConstInfo(null, "猫座", cb));
    assertEquals(Arrays.asList(false, "未知星座", null), Arrays.asList(bad));
  }

  @Test public void refusedConnectionIsCountedAndReported() {
    server.server.stop();
    assertEquals(false, result(cb -> ApiManager.constApi().getConstWeek(null, "狮子座", cb))[0]);
    Transmitter t = transmitter();
    assertThrows(RouteException.class, () -> run(t));
    // One refused connect adds exactly one failure on the finder made by prepareToConnect.
    assertEquals(1, t.exchangeFinder.failures);
  }

  @Test public void openResponseBlocksASecondExchange() {
    Transmitter t = transmitter();
    // Try-with-resources keeps the first response open while the second run is attempted.
    try (Response first = run(t)) {
      assertTrue(assertThrows(IllegalStateException.class, () -> run(t)).getMessage()
          .startsWith("cannot make a new request because the previous response is still open"));
    }
    run(t).close(); // closing the body ended the first exchange
  }
}
