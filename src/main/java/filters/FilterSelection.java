package filters;

import java.io.Serializable;

// One applied filter, passed from the filters screen to the results: an area (or all areas) or a
// benefit type (or all types), under its label.
public final class FilterSelection implements Serializable {
    /**
     * Label shown on its chip in the results.
     */
    public String name;
    public boolean areaSelected;
    public boolean allAreasSelected;
    public boolean typeSelected;
    public boolean allTypesSelected;
}
