package app.net;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The state of one call: its client, its finder and its current exchange. */
public final class Transmitter {
  final Object lock = new Object();
  public final OkHttpClient client;
  public final Call call;
  final EventListener eventListener;
  ExchangeFinder exchangeFinder;
  Exchange exchange;
  boolean released;
  boolean requestDone;
  boolean responseDone;

  public Transmitter(OkHttpClient client, Call call) {
    this.client = client;
    this.call = call;
    this.eventListener = client.eventListenerFactory().create(call);
  }

  /** Makes the finder for the request's host and port. */
  public void prepareToConnect(Request request) {
    exchangeFinder = new ExchangeFinder(request.url().host(), request.url().port());
  }
}
