/*
 * Holds one expiry time that ResultConsumer compares with the current time.
 */
package app.offers;

import java.util.Calendar;

public final class ExpiryHolder { public Calendar expiry; }
