/*
 * Declares a one-way conversion from a T value to a U value.
 */
package app.transport.payload;

public interface Transformer<T, U> {
    U transform(T t);
}
