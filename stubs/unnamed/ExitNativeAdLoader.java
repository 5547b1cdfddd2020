// Stand-in for the exit screen's native ad loader (see AdStandIn).
package unnamed;

public class ExitNativeAdLoader extends AdStandIn {
}
