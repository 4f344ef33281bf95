/*
 * Moshi JsonAdapter for Object values: fromJson returns null without reading from the reader, and
 * toJson writes nothing.
 */
package json.factory;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public class ObjectAdapter extends JsonAdapter<Object> {

    @Override
    public Object fromJson(JsonReader reader) {
	    return null;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
    }

}
