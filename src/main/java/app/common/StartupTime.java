/*
 * Immutable value of three long readings, compared and hashed field by field, so equal readings
 * give equal objects and equal hash codes.
 */
package app.common;

public final class StartupTime {
  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StartupTime) {
      StartupTime that = (StartupTime) o;
      return this.epochMillis == that.epochMillis
          && this.elapsedRealtime == that.elapsedRealtime
          && this.uptimeMillis == that.uptimeMillis;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded by XORing its high and low halves, and the compound assignment narrows
    // the result to its low 32 bits; e.g. 0x100000002 folds to 1 ^ 2 = 3.
    h ^= (epochMillis >>> 32) ^ epochMillis;
    h *= 1000003;
    h ^= (elapsedRealtime >>> 32) ^ elapsedRealtime;
    h *= 1000003;
    h ^= (uptimeMillis >>> 32) ^ uptimeMillis;
    return h;
  }

  @Override
  public final String toString() {
    return "StartupTime{"
        + "epochMillis=" + epochMillis + ", "
        + "elapsedRealtime=" + elapsedRealtime + ", "
        + "uptimeMillis=" + uptimeMillis
        + "}";
  }

}
