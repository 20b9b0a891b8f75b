/*
 * Runs one step of an OkHttp-style interceptor chain: it finds a healthy connection for the
 * request, wraps it in an Exchange and passes control to the rest of the chain. First it checks,
 * under the transmitter's lock, that the transmitter is not released and has no open exchange.
 * Then it asks the transmitter's ExchangeFinder for a connection and codec, recording any failure
 * before rethrowing it as a RouteException. Last, it installs the new Exchange on the transmitter
 * and resets its done flags.
 */
package app.net;

import java.io.IOException;

import h1.ExchangeCodec;
import h1.RealInterceptorChain;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Opens a connection to the target server and proceeds to the next interceptor. */
public final class ExchangeInterceptor implements Interceptor {
  /**
   * The interceptor keeps no per-call state, so one shared instance serves every chain.
   */
  public static final ExchangeInterceptor INSTANCE = new ExchangeInterceptor();

  /** Opens a connection to the target server and proceeds to the next interceptor. */
  @Override
  public Response intercept(Chain chain) {
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Request request = realChain.request;
    Transmitter transmitter = realChain.transmitter;

    // Requests other than GET get the extensive connection health checks.
    boolean doExtensiveHealthChecks = !request.method().equals("GET");
    // Reading these fields under transmitter.lock matches the lock taken below when the new
    // exchange is installed.
    synchronized (transmitter.lock) {
      if (transmitter.released) {
        throw new IllegalStateException("released");
      }
      if (transmitter.exchange != null) {
        throw new IllegalStateException(
            "cannot make a new request because the previous response is still open: please call response.close()");
      }
    }
    ExchangeFinder exchangeFinder = transmitter.exchangeFinder;
    if (exchangeFinder == null) {
      throw new NullPointerException();
    }
    OkHttpClient client = transmitter.client;
    int connectTimeoutMillis = chain.connectTimeoutMillis();
    int readTimeoutMillis = chain.readTimeoutMillis();
    int writeTimeoutMillis = chain.writeTimeoutMillis();
    int pingIntervalMillis = client.pingIntervalMillis();
    boolean retryOnConnectionFailure = client.retryOnConnectionFailure();
    ExchangeCodec codec;
    try {
      codec = exchangeFinder.findHealthyConnection(connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis,
          pingIntervalMillis, retryOnConnectionFailure, doExtensiveHealthChecks).newCodec(client, chain);
    } catch (RouteException e) {
      // The failure is recorded on the finder before rethrowing.
      exchangeFinder.trackFailure();
      throw e;
    } catch (IOException e) {
      exchangeFinder.trackFailure();
      // Plain I/O failures are wrapped so both failure paths leave this method as a
      // RouteException.
      throw new RouteException(e);
    }
    Call call = transmitter.call;
    EventListener eventListener = transmitter.eventListener;
    ExchangeFinder currentFinder = transmitter.exchangeFinder;
    if (currentFinder == null) {
      throw new NullPointerException();
    }
    Exchange exchange = new Exchange(transmitter, call, eventListener, currentFinder, codec);
    // Clearing both done flags starts the new exchange fresh. While it stays set, the check above
    // rejects any further request on this transmitter.
    synchronized (transmitter.lock) {
      transmitter.exchange = exchange;
      transmitter.requestDone = false;
      transmitter.responseDone = false;
    }

    return realChain.proceed(request, transmitter, exchange);
  }
}
