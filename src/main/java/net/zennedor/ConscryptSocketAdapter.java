/*
 * SocketAdapter that accepts a socket only when ConscryptPlatform reports support and
 * Conscrypt.isConscrypt recognises the socket; it then returns a new ConscryptSocketPlatform for
 * it.
 */
package net.zennedor;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptPlatform;

public final class ConscryptSocketAdapter implements SocketAdapter {
    @Override
    public final boolean isSupported(SSLSocket sSLSocket) {
        return ConscryptPlatform.supported && Conscrypt.isConscrypt(sSLSocket);
    }

    @Override
    public final SocketPlatform createPlatform(SSLSocket sSLSocket) {
        return new ConscryptSocketPlatform();
    }
}
