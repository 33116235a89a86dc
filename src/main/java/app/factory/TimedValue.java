/*
 * Immutable pair of an ExchangeBeacon and a long timestamp, both set once at construction.
 */
package app.factory;

import inapp.ExchangeBeacon;

public final class TimedValue {
    public final long timestamp;
    public final ExchangeBeacon value;

    public TimedValue(long j, ExchangeBeacon exchangeBeacon) {
        this.value = exchangeBeacon;
        this.timestamp = j;
    }
}
