/*
 * SocketAdapter whose isSupported reads AndroidPlatform.supported and then returns false for every
 * socket; createPlatform returns a new SystemConfigCallback.
 */
package net.zennedor;

import javax.net.ssl.SSLSocket;

import platform.AndroidPlatform;

public final class FallbackSocketAdapter implements SocketAdapter {
    @Override
    public final boolean isSupported(SSLSocket sSLSocket) {
        boolean supported = AndroidPlatform.supported;
        return false;
    }

    @Override
    public final SocketPlatform createPlatform(SSLSocket sSLSocket) {
        return new SystemConfigCallback();
    }
}
