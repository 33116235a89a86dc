/*
 * Holds the URL shown by a web view element.
 */
package app.layout.model;

import app.layout.property.ModelEnvironment;
import app.layout.property.ViewType;
import app.layout.style.Border;

public final class WebViewModel extends BaseModel {

    public final String url;

    public WebViewModel(String url, ModelEnvironment environment, Border border) {
        super(ViewType.WEB_VIEW, environment, border);
        this.url = url;
    }
}
