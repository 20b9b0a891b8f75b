package flc.ast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import stark.common.apis.ConstServer;

/** Starts the horoscope server stand-in on a free loopback port for each test. */
public class ServerRule extends ExternalResource {
    public ConstServer server;

    @Override
    protected void before() throws Throwable {
        server = ConstServer.start(0);
        System.setProperty("const.api.url", "http://127.0.0.1:" + server.port());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Idles the main looper until done is true; fails after 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
