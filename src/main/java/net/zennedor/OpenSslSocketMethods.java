/*
 * Immutable bundle of three reflected Method handles stored in constructor order: set hostname,
 * get the selected ALPN protocol, set the ALPN protocols; all three share the type Method, so
 * callers must keep that order.
 */
package net.zennedor;

import java.lang.reflect.Method;

public final class OpenSslSocketMethods {
    public final Method setHostname;
    public final Method getAlpnSelectedProtocol;
    public final Method setAlpnProtocols;

    public OpenSslSocketMethods(Method method, Method method2, Method method3) {
        this.setHostname = method;
        this.getAlpnSelectedProtocol = method2;
        this.setAlpnProtocols = method3;
    }
}
