/*
 * Speaks HTTP/1.1 text directly over buffered socket streams. The request line, Host and the
 * caller's headers go out in one flush. The status line and header lines are parsed back into a
 * Response.Builder, and the body is read into memory in full before it is returned.
 */
package h1;

import java.io.IOException;

import app.net.RealConnection;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;

/** HTTP/1.1 on one socket: one request, then `Connection: close`; bodies framed by Content-Length. */
public final class Http1ExchangeCodec implements ExchangeCodec {
  private final RealConnection connection;
  private final BufferedSource source;
  private final BufferedSink sink;

  public Http1ExchangeCodec(RealConnection connection, BufferedSource source, BufferedSink sink) {
    this.connection = connection;
    this.source = source;
    this.sink = sink;
  }

  @Override public RealConnection connection() {
    return connection;
  }

  @Override public void writeRequestHeaders(Request request) throws IOException {
    HttpUrl url = request.url();
    String query = url.encodedQuery();
    // Host always carries the port: host api and port 8080 give Host: api:8080. A null query adds
    // no question mark.
    sink.writeUtf8(request.method() + " " + url.encodedPath() + (query == null ? "" : "?" + query)
        + " HTTP/1.1\r\nHost: " + url.host() + ":" + url.port() + "\r\n");
    Headers headers = request.headers();
    for (int i = 0; i < headers.size(); i++) {
      sink.writeUtf8(headers.name(i) + ": " + headers.value(i) + "\r\n");
    }
    sink.writeUtf8("Connection: close\r\n\r\n").flush();
  }

  @Override public Response.Builder readResponseHeaders() throws IOException {
    // A split limit of 3 keeps spaces inside the reason phrase: HTTP/1.1 404 Not Found gives code
    // 404 and message Not Found.
    String[] status = source.readUtf8LineStrict().split(" ", 3);
    Headers.Builder headers = new Headers.Builder();
    // Header lines are read up to the blank line that ends the header block. readUtf8LineStrict
    // throws EOFException if the stream ends first.
    for (String line; !(line = source.readUtf8LineStrict()).isEmpty(); ) {
      headers.add(line);
    }
    return new Response.Builder().protocol(Protocol.HTTP_1_1).code(Integer.parseInt(status[1]))
        .message(status[2]).headers(headers.build());
  }

  @Override public Source openResponseBodySource(Response response) throws IOException {
    Buffer body = new Buffer();
    // readFully blocks until exactly Content-Length bytes have arrived, then the whole body sits
    // in the Buffer.
    source.readFully(body, Long.parseLong(response.header("Content-Length")));
    return body;
  }
}
