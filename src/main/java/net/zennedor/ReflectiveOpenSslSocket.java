/*
 * FavouritesAdapter subclass that adds nothing and passes the socket class straight to the
 * superclass constructor.
 */
package net.zennedor;

public final class ReflectiveOpenSslSocket extends FavouritesAdapter {
    public ReflectiveOpenSslSocket(Class cls) throws NoSuchMethodException {
        super(cls);
    }
}
