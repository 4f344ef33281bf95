/*
 * Wraps another Moshi JsonAdapter so JSON null never reaches it. Reading consumes a null token and
 * returns null. Writing a null value emits a JSON null. Every non-null case goes to the delegate
 * unchanged.
 */
package app.nullsafe;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

public final class NullSafeAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NullSafeAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public @Nullable T fromJson(JsonReader reader) throws IOException {
        // peek does not consume the token, so the delegate still reads the whole value when it is
        // not null.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();

        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, @Nullable T value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            delegate.toJson(writer, value);
        }
    }

    @Override
    public String toString() {
        return delegate + ".nullSafe()";
    }
}
