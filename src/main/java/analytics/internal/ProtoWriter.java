package analytics.internal;

import java.nio.charset.Charset;
import analytics.internal.n4_2;
import analytics.internal.x4_2;

public final class ProtoWriter {
  public final ProtoOutput output;

  public ProtoWriter(ProtoOutput writer) {
    Charset charset = ProtoCharsets.CHARSET;
    this.output = writer;
    this.output.writer = this;
  }

  public void writeFloat(int fieldNumber, float value) {
    this.output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
  }

  public void writeDouble(int fieldNumber, double value) {
    this.output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
  }

  // Zigzag-encodes the value before writing it as an unsigned varint.
  public void writeSInt32(int fieldNumber, int value) {
    this.output.writeUInt32(fieldNumber, (value >> 31) ^ (value << 1));
  }

  // Zigzag-encodes the value before writing it as an unsigned varint.
  public void writeSInt64(int fieldNumber, long value) {
    this.output.writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
  }

  // Length-delimited: tag with wire type 2, the cached or computed size, then the message body.
  public void writeMessage(int fieldNumber, Object value, x4_2 schema) {
    ProtoOutput output = this.output;
    n4_2 message = (n4_2) value;
    CodedOutput codedOutput = (CodedOutput) output;
    codedOutput.writeRawVarint32((fieldNumber << 3) | 2);
    SizedMessage sizedMessage = (SizedMessage) message;
    int cachedSize = sizedMessage.getCachedSize();
    if (cachedSize == -1) {
      cachedSize = schema.b(sizedMessage);
      sizedMessage.setCachedSize(cachedSize);
    }
    codedOutput.writeRawVarint32(cachedSize);
    schema.e(message, codedOutput.writer);
  }

  // Group: start-group tag (3), the message body, then end-group tag (4).
  public void writeGroup(int fieldNumber, Object value, x4_2 schema) {
    ProtoOutput output = this.output;
    n4_2 message = (n4_2) value;
    output.writeTag(fieldNumber, 3);
    schema.e(message, output.writer);
    output.writeTag(fieldNumber, 4);
  }
}
