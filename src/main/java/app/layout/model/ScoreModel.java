/*
 * Holds the settings of a score input: identifier, style, reporting metadata, enabled flag, label,
 * and the currently selected score. The selection starts at -1 rather than 0.
 */
package app.layout.model;

import app.layout.property.ModelEnvironment;
import app.layout.property.ViewType;
import app.layout.score.ScoreStyle;
import app.layout.style.Border;

public final class ScoreModel extends BaseModel implements Identifiable {
    public final boolean enabled;
    public final com.urbanairship.android.layout.reporting.a_2 reportingMetadata;
    public final ScoreStyle scoreAttributes;
    public int selectedScore;

    public final String identifier;

    public final String label;

    public ScoreModel(String identifier, ScoreStyle scoreStyle, com.urbanairship.android.layout.reporting.a_2 reportingMetadata, boolean enabled, String label, ModelEnvironment environment, Border border) {
        super(ViewType.SCORE, environment, border);
        // Starts at -1; nothing in this class changes it.
        this.selectedScore = -1;
        this.identifier = identifier;
        this.scoreAttributes = scoreStyle;
        this.reportingMetadata = reportingMetadata;
        this.enabled = enabled;
        this.label = label;
    }
}
