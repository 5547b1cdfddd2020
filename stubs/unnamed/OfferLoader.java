// Stand-in for the offer ad helper (ads can't be had here); the exit screen only creates it.
package unnamed;

public class OfferLoader {
}
