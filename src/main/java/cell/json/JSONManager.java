/*
 * Gives every caller the same JSONParser, built once when the class is initialized.
 */
package cell.json;

/**
 * Hands out the one JSONParser.
 */
public final class JSONManager {
    private static final JSONParser mJsonParser = new JSONParser();

    public static JSONParser getJsonParser() {
        return mJsonParser;
    }
}
