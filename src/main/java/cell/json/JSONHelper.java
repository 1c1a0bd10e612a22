/*
 * Entry point for parsing a response according to an integer tag. The switch has only a default
 * branch, so every tag falls through and the response is ignored.
 */
package cell.json;

import org.json.JSONException;

/************

 * Json parser to multiple ui
 * 
 ************/

public final class JSONHelper {

	public static void parserWithTag(int tag, String response) throws JSONException {
		switch(tag) {

		default:
			break;
		}
	}


}
