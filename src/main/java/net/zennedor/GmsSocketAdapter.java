/*
 * SocketAdapter for sockets whose class name starts with a prefix built from the
 * com.google.android.gms.org.conscrypt package name and a dot. createPlatform climbs the socket's
 * class hierarchy to the first class whose simple name is OpenSSLSocketImpl and builds a
 * FavouritesAdapter from it. If no class matches, it throws AssertionError.
 */
package net.zennedor;

import javax.net.ssl.SSLSocket;

import text.Strings;
import util.ParcelReader;

public final class GmsSocketAdapter implements SocketAdapter {
    @Override
    public final boolean isSupported(SSLSocket sSLSocket) {
        return Strings.startsWith(sSLSocket.getClass().getName(), ParcelReader.concat(".", "com.google.android.gms.org.conscrypt"), false);
    }

    @Override
    public final SocketPlatform createPlatform(SSLSocket sSLSocket) throws NoSuchMethodException {
        Class cls;
        // cls2 keeps the socket's own class for the error message while cls climbs the hierarchy.
        Class cls2 = cls = sSLSocket.getClass();
        while (!cls.getSimpleName().equals("OpenSSLSocketImpl")) {
            if ((cls = cls.getSuperclass()) == null) {
                throw new AssertionError(ParcelReader.concat(cls2, "No OpenSSLSocketImpl superclass of socket of type "));
            }
        }
        return new FavouritesAdapter(cls);
    }
}
