package filters;

// One province chip on the filters screen.
public final class ProvinceFilter {
    /**
     * Province name shown on the chip.
     */
    public String name;
    /**
     * Whether this chip is currently chosen.
     */
    public boolean selected;
}
