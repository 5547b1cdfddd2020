/*
 * Works out which resources to use and which resource id a Request names. getResources returns the
 * context's own resources whatever the request. getResourceId takes an explicit id first and falls
 * back to parsing the request's uri.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * Finds the resources and the resource id a Request names.
 */
public final class ResourceUtils {

    /**
     * This app's resources.
     */
    public static Resources getResources(Context context, Request data) {
        return context.getResources();
    }

    /**
     * The id itself, or the one of android.resource://package/id or android.resource://package/type/name.
     */
    public static int getResourceId(Resources resources, Request data) throws FileNotFoundException {
        // A nonzero id in the request wins, and the uri is not looked at.
        if (data.resourceId != 0) {
            return data.resourceId;
        }
        Uri uri = data.uri;
        List<String> segments = uri.getPathSegments();
        try {
            if (segments.size() == 1) {
                return Integer.parseInt(segments.get(0));
            }
        } catch (NumberFormatException e) {
            throw new FileNotFoundException("bad resource id in " + uri);
        }
        int id = segments.size() == 2 ? resources.getIdentifier(segments.get(1), segments.get(0), uri.getAuthority()) : 0;
        // getIdentifier returns 0 when nothing matches, so a missing resource and a wrong segment
        // count both throw here.
        if (id == 0) {
            throw new FileNotFoundException("no resource for " + uri);
        }
        return id;
    }
}
