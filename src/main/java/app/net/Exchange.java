package app.net;

import java.io.IOException;

import h1.ExchangeCodec;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.ForwardingSource;
import okio.Okio;

/** One request and response over a codec; closing the body ends it. */
public final class Exchange {
  private final Transmitter transmitter;
  private final ExchangeCodec codec;

  Exchange(Transmitter transmitter, Call call, EventListener eventListener, ExchangeFinder finder,
      ExchangeCodec codec) {
    this.transmitter = transmitter;
    this.codec = codec;
  }

  void writeRequestHeaders(Request request) throws IOException {
    codec.writeRequestHeaders(request);
  }

  Response.Builder readResponseHeaders() throws IOException {
    return codec.readResponseHeaders();
  }

  /** The body; closing it marks the response done, clears the exchange and closes the socket. */
  ResponseBody openResponseBody(Response response) throws IOException {
    return ResponseBody.create(null, -1, Okio.buffer(
        new ForwardingSource(codec.openResponseBodySource(response)) {
          @Override public void close() throws IOException {
            synchronized (transmitter.lock) {
              transmitter.responseDone = true;
              transmitter.exchange = null;
            }
            codec.connection().socket.close();
          }
        }));
  }
}
