/*
 * Each handled message schedules the next one on the same looper, so one sent message starts a
 * repeating one-second chain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 消息分发，每隔1000ms分发一次消息
 */
public final class TickHandler extends Handler {

  public TickHandler(Looper looper) {
    super(looper);
  }

  @Override  public void handleMessage(Message msg) {
    sendMessageDelayed(obtainMessage(), 1000);
  }
}
