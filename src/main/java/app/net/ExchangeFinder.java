/*
 * Opens a new socket to the fixed host and port on each call and wraps it in a RealConnection. The
 * connect timeout bounds the connect, and the read timeout becomes SO_TIMEOUT for later reads.
 */
package app.net;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/** Opens the connection to one host and port and counts the failures. */
final class ExchangeFinder {
  private final String host;
  private final int port;
  /**
   * Only trackFailure raises this; ExchangeTest expects 1 after one refused connect.
   */
  int failures;

  ExchangeFinder(String host, int port) {
    this.host = host;
    this.port = port;
  }

  RealConnection findHealthyConnection(int connectTimeout, int readTimeout, int writeTimeout,
      int pingIntervalMillis, boolean connectionRetryEnabled, boolean doExtensiveHealthChecks)
      throws IOException {
    Socket socket = new Socket();
    socket.connect(new InetSocketAddress(host, port), connectTimeout);
    socket.setSoTimeout(readTimeout);
    return new RealConnection(socket);
  }

  void trackFailure() {
    failures++;
  }
}
