/*
 * Holds a text input's settings: identifier, input type, text style, hint, placeholder and
 * multiline flag. Its current value can change.
 */
package app.layout.model;

import app.layout.property.ModelEnvironment;
import app.layout.property.TextStyle;
import app.layout.property.ViewType;
import app.layout.style.Border;

public final class TextInputModel extends BaseModel implements Identifiable {
    public String currentValue;
    public final String hint;
    public final int inputType;
    public final boolean multiline;
    public final String placeholder;
    public final String identifier;
    public final TextStyle textStyle;

    public TextInputModel(String identifier, int inputType, TextStyle textStyle, String hint, String placeholder, boolean multiline, ModelEnvironment environment, Border border) {
        super(ViewType.TEXT_INPUT, environment, border);
        // Starts as null, not an empty string.
        this.currentValue = null;
        this.identifier = identifier;
        this.inputType = inputType;
        this.textStyle = textStyle;
        this.hint = hint;
        this.placeholder = placeholder;
        this.multiline = multiline;
    }
}
