package app.net;

import java.io.IOException;

/** A failure to connect to the server. */
public final class RouteException extends RuntimeException {
  RouteException(IOException cause) {
    super(cause);
  }
}
