/*
 * Contract for checking whether a socket is handled and creating the SocketPlatform for it.
 */
package net.zennedor;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean isSupported(SSLSocket sSLSocket);

    SocketPlatform createPlatform(SSLSocket sSLSocket) throws NoSuchMethodException;
}
