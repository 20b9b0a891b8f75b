/*
 * CallServerInterceptor calls these in order: it writes the request headers, reads the response
 * headers, then opens the body source for that response.
 */
package h1;

import java.io.IOException;

import app.net.RealConnection;
import okhttp3.Request;
import okhttp3.Response;
import okio.Source;

/** Encodes a request and decodes its response. */
public interface ExchangeCodec {
  RealConnection connection();

  void writeRequestHeaders(Request request) throws IOException;

  Response.Builder readResponseHeaders() throws IOException;

  Source openResponseBodySource(Response response) throws IOException;
}
