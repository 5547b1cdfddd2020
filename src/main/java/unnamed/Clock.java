/*
 * Supplies the current time as a long through a replaceable interface.
 */
package unnamed;

public interface Clock {

  long currentTime();
}
