/*
 * Reads bytes into a Buffer, can be closed, and exposes its own Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface BufferSource extends Closeable{
  long read(Buffer sink, long byteCount);

  @Override void close() throws IOException;

  Timeout timeout();
}
