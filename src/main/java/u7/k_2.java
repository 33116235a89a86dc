package u7;

/** A width and height (Airship ImageUtils.Size), as app.common.DialogFactory.calculateTargetSize returns it. */
public final class k_2 {
    public final int width;
    public final int height;

    /**
     * Values are stored as given; nothing checks them for zero or negative sizes.
     */
    public k_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
