package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Adobe Mobile SDK's Experience event (not served here): an XDM map. */
public final class ExperienceEvent {

    public final Map<String, Object> xdm;

    ExperienceEvent(Map<String, Object> xdm) {
        this.xdm = xdm;
    }

    public static final class Builder {
        private Map<String, Object> xdm = new HashMap<>();

        public Builder setXdmSchema(Map<String, Object> xdm) {
            this.xdm = new HashMap<>(xdm);
            return this;
        }

        public ExperienceEvent build() {
            return new ExperienceEvent(xdm);
        }
    }
}
