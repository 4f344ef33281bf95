package json.factory;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.k_2;
import com.squareup.moshi.q_2;

public class ObjectAdapter extends k_2<Object> {

    @Override
    public Object fromJson(JsonReader reader) {
	    // Always null, whatever the reader holds; toJson writes nothing.
	    return null;
    }

    @Override
    public void toJson(q_2 writer, Object value) {
    }

}
