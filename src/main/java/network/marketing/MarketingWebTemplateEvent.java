package network.marketing;

/**
 * Posted when loading the marketing template ends; template tells whether it loaded and was
 * stored.
 */
public final class MarketingWebTemplateEvent {

    /**
     * True only when the template both loaded and was stored; false covers a failure of either.
     */
    public final boolean template;

    public MarketingWebTemplateEvent(boolean template) {
        this.template = template;
    }
}
