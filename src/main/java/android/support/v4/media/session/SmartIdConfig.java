package android.support.v4.media.session;

/**
 * The subscriber-id (NSI) choice made from the server config flag vm_ma_smartid_on_flag.
 */
public final class SmartIdConfig {

    // The flag as last received; null or empty until a config load sets it.
    public static String smartIdEnabledOnServerSide;

    // The NSI endpoint the flag chose; the default one until a config load sets it.
    public static String smartIdPrefEndpoint = "https://id-service.example/";
}
