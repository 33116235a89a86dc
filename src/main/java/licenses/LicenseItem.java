package licenses;

/**
 * One row of the open-source notices: the library's name.
 */
public final class LicenseItem {
    /**
     * Library name shown on the row.
     */
    public String name;
}
