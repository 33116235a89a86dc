package inapp;

/** The value app.factory.TimedValue pairs with its time. */
public final class ExchangeBeacon {
}
