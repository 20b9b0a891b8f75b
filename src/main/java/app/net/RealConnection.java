/*
 * Holds one connected socket and gives out an HTTP/1.1 codec that reads and writes it through okio
 * buffers. Closing a response body in Exchange closes this socket.
 */
package app.net;

import java.io.IOException;
import java.net.Socket;

import h1.ExchangeCodec;
import h1.Http1ExchangeCodec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okio.Okio;

/** A connected socket to the server. */
public final class RealConnection {
  final Socket socket;

  RealConnection(Socket socket) {
    this.socket = socket;
  }

  ExchangeCodec newCodec(OkHttpClient client, Interceptor.Chain chain) throws IOException {
    return new Http1ExchangeCodec(this, Okio.buffer(Okio.source(socket)), Okio.buffer(Okio.sink(socket)));
  }
}
