package filters;

// One benefit-type chip on the filters screen (all, online, in store, contest).
public final class BenefitFilter {
    /**
     * Label shown on the chip.
     */
    public String name;
    /**
     * Whether this chip is currently chosen.
     */
    public boolean selected;
}
