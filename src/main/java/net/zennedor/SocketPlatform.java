/*
 * Contract for per-socket TLS protocol handling: a support check, reading the negotiated protocol,
 * reporting ALPN capability and configuring the protocol list.
 */
package net.zennedor;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketPlatform {
    boolean isSupported(SSLSocket sSLSocket);

    String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException;

    boolean supportsAlpn();

    void configureProtocols(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException;
}
