// Stand-in for the native ad loader shown on back (see AdStandIn).
package unnamed;

public class NativeAdLoader extends AdStandIn {
}
