package json;

/** JSON object form of a record (DataManager.toJsonMap, JobInfo extras). */
public class JsonMap {

    /**
     * One shared instance for every empty map.
     */
    public static final JsonMap EMPTY_MAP = new JsonMap();
}
