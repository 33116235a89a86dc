package X2;

import java.util.HashMap;
import java.util.Map;

/**
 * A library builder that DispatchAdapter kind 26 copies its entries from (the library is not
 * identified; no caller builds one): a holds the entries.
 */
public final class v_2 {

    /**
     * A raw HashMap that is not thread-safe, with untyped keys and values.
     */
    public final Map a = new HashMap();
}
