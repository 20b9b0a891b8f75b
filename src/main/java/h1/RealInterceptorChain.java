/*
 * Drives a list of interceptors one by one. Each proceed call runs the interceptor at this chain's
 * index and hands it a new chain one index further on, carrying the request, transmitter and
 * exchange. Values given to proceed replace this chain's own for every later step. The call and
 * the timeouts come from the transmitter and its client.
 */
package h1;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.net.Exchange;
import app.net.Transmitter;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Runs the interceptors in turn; each step's chain points at the next one. */
public final class RealInterceptorChain implements Interceptor.Chain {
  private final List<Interceptor> interceptors;
  private final int index;
  public final Request request;
  public final Transmitter transmitter;
  public final Exchange exchange;

  public RealInterceptorChain(List<Interceptor> interceptors, Transmitter transmitter,
      Exchange exchange, int index, Request request) {
    this.interceptors = interceptors;
    this.transmitter = transmitter;
    this.exchange = exchange;
    this.index = index;
    this.request = request;
  }

  /** Calls interceptor[index] with a chain at index + 1; its IOException comes out unchecked. */
  public Response proceed(Request request, Transmitter transmitter, Exchange exchange) {
    try {
      // Each interceptor must call proceed on the chain it received for the next one to run. The
      // last interceptor, at size - 1, must answer without proceeding, because a chain at index
      // size would fail in interceptors.get.
      return interceptors.get(index).intercept(
          new RealInterceptorChain(interceptors, transmitter, exchange, index + 1, request));
    } catch (IOException e) {
      // Callers therefore see I/O failures as UncheckedIOException. Unchecked exceptions such as
      // RouteException pass through unchanged.
      throw new UncheckedIOException(e);
    }
  }

  @Override public Response proceed(Request request) {
    return proceed(request, transmitter, exchange);
  }

  @Override public Request request() { return request; }
  @Override public Connection connection() { return null; }
  @Override public Call call() { return transmitter.call; }
  @Override public int connectTimeoutMillis() { return transmitter.client.connectTimeoutMillis(); }
  @Override public int readTimeoutMillis() { return transmitter.client.readTimeoutMillis(); }
  @Override public int writeTimeoutMillis() { return transmitter.client.writeTimeoutMillis(); }
  @Override public Interceptor.Chain withConnectTimeout(int t, TimeUnit u) { throw new UnsupportedOperationException(); }
  @Override public Interceptor.Chain withReadTimeout(int t, TimeUnit u) { throw new UnsupportedOperationException(); }
  @Override public Interceptor.Chain withWriteTimeout(int t, TimeUnit u) { throw new UnsupportedOperationException(); }
}
