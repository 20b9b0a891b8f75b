package app.net;

import java.io.IOException;

import h1.RealInterceptorChain;
import okhttp3.Interceptor;
import okhttp3.Response;

/** The last step: writes the request and reads the response through the exchange. */
public final class CallServerInterceptor implements Interceptor {
  @Override public Response intercept(Chain chain) throws IOException {
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Exchange exchange = realChain.exchange;
    exchange.writeRequestHeaders(realChain.request);
    Response response = exchange.readResponseHeaders().request(realChain.request).build();
    return response.newBuilder().body(exchange.openResponseBody(response)).build();
  }
}
