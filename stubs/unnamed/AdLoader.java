// Stand-in for an ad loader of the downloaded-video screen (see AdStandIn).
package unnamed;

public class AdLoader extends AdStandIn {
}
