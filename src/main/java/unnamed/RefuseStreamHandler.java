package unnamed;

/**
 * Closes every stream it is given with REFUSED_STREAM.
 */
public final class RefuseStreamHandler extends StreamConnection.StreamListener {
  /**
   * Every incoming stream is refused; none is ever accepted.
   */
  @Override public void onRefuse(StreamWriter writer) {
    writer.close(ErrorCode.REFUSED_STREAM);
  }
}
