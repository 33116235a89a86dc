/*
 * SocketPlatform that wraps a SocketAdapter and forwards protocol calls to a platform the adapter
 * creates when first needed. getSelectedProtocol and configureProtocols both go through
 * resolvePlatform; while the adapter rejects sockets, they return null or do nothing. isSupported
 * asks the adapter directly, and supportsAlpn always returns true.
 */
package net.zennedor;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingSocketPlatform implements SocketPlatform {
    /**
     * Null until a socket the adapter accepts arrives; after that it is reused for every later
     * socket, even one the adapter would reject.
     */
    public SocketPlatform delegate;
    public final SocketAdapter factory;

    public DelegatingSocketPlatform(SocketAdapter socketAdapter) {
        this.factory = socketAdapter;
    }

    // Creates the delegate lazily, once the factory accepts a socket.
    public final synchronized SocketPlatform resolvePlatform(SSLSocket sSLSocket) throws NoSuchMethodException {
        // The method is synchronized, so two threads cannot both see null and each create a
        // delegate.
        if (this.delegate == null && this.factory.isSupported(sSLSocket)) {
            this.delegate = this.factory.createPlatform(sSLSocket);
        }
        return this.delegate;
    }

    @Override
    public final boolean isSupported(SSLSocket sSLSocket) {
        return this.factory.isSupported(sSLSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        SocketPlatform selectedSocketPlatform = resolvePlatform(sSLSocket);
        if (selectedSocketPlatform == null) {
            return null;
        }
        return selectedSocketPlatform.getSelectedProtocol(sSLSocket);
    }

    @Override
    public final boolean supportsAlpn() {
        return true;
    }

    @Override
    public final void configureProtocols(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException {
        Intrinsics.checkNotNull(list, "protocols");
        SocketPlatform selectedSocketPlatform = resolvePlatform(sSLSocket);
        if (selectedSocketPlatform == null) {
            return;
        }
        selectedSocketPlatform.configureProtocols(sSLSocket, str, list);
    }
}
