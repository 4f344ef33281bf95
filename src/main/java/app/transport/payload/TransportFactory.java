/*
 * Declares a factory that builds an event sender from a name, payload class, encoding and a
 * payload-to-bytes transformer.
 */
package app.transport.payload;

public interface TransportFactory {
    <TPayload> EventSender<TPayload> create(String str, Class<TPayload> cls, Encoding encoding, Transformer<TPayload, byte[]> transformer);
}
