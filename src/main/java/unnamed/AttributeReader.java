package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

/**
 * A class that provides access to {TypedArray} methods, returning appropriate
 * defaults if a requested value is missing or unavailable.
 */
public class AttributeReader {

    /**
     * Only the android namespace is checked, so an attribute with the same local name under
     * another namespace counts as absent.
     */
    public static boolean hasAttribute(XmlPullParser xmlPullParser, String attribute) {
        String androidNS = "http://schemas.android.com/apk/res/android";
        return xmlPullParser.getAttributeValue(androidNS, attribute) != null;
    }

    /**
     * Read the TypedValue for the attribute indicated by index, or null.
     *
     * @param a Android {TypedArray}
     * @param xmlPullParser the {XmlPullParser} used to retrieve the parsed attributes
     * @param name the name attribute reader wants to access
     * @param index Index of attribute to retrieve.
     * @return Attribute value if defined, null otherwise.
     */
    public static TypedValue peekValue(TypedArray a, XmlPullParser xmlPullParser, String name,
                                       int index) {

        if (hasAttribute(xmlPullParser, name)) {
            return a.peekValue(index);
        }

        return null;
    }

    /**
     * Read String value for the attribute indicated by index. Returns null if the attribute is
     * not defined.
     *
     * @param a Android {TypedArray}
     * @param xmlPullParser the {XmlPullParser} used to retrieve the parsed attributes
     * @param name the name of the xml attribute
     * @param index Index of attribute to retrieve.
     * @return Attribute value if defined, null otherwise.
     */
    public static String readString(TypedArray a, XmlPullParser xmlPullParser, String name,
                                    int index) {

        if (hasAttribute(xmlPullParser, name)) {
            return a.getString(index);
        }

        return null;
    }

    /**
     * Read color state list value for the attribute indicated by index. Returns provided default
     * value if the attribute is not defined.
     *
     * @param a Android {TypedArray}
     * @param xmlPullParser the {XmlPullParser} used to retrieve the parsed attributes
     * @param theme the {Resources.Theme} instance for resolving theme attributes
     * @param name the name of the xml attribute
     * @param index Index of attribute to retrieve.
     * @param defaultValue Value to return if the attribute is not defined.
     * @return Attribute value if defined, defValue otherwise.
     */
    public static ThemedColor readColorStateList(TypedArray a, XmlPullParser xmlPullParser, Resources.Theme theme,
                                                 String name, int index, int defaultValue) {

        if (hasAttribute(xmlPullParser, name)) {
            TypedValue value = new TypedValue();
            a.getValue(index, value);

            // Raw color values (#rgb, #argb, #rrggbb, #aarrggbb) are wrapped directly, with no
            // resource lookup.
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return ThemedColor.fromColor(value.data);
            } else {
                // Resource id 0 is passed when the value is not a reference. A null result falls
                // through to the default below.
                ThemedColor csl = ThemedColor.inflate(a.getResources(), a.getResourceId(index, 0), theme);
                if (csl != null) {
                    return csl;
                }
            }
        }

        return ThemedColor.fromColor(defaultValue);
    }

    /**
     * Read boolean value for the attribute indicated by index. Returns provided default value if
     * the attribute is not defined.
     *
     * @param a Android {TypedArray}
     * @param xmlPullParser the {XmlPullParser} used to retrieve the parsed attributes
     * @param name the name of the xml attribute
     * @param index Index of attribute to retrieve.
     * @param defaultValue Value to return if the attribute is not defined.
     * @return Attribute value if defined, defValue otherwise.
     */
    public static boolean readBoolean(TypedArray a, XmlPullParser xmlPullParser, String name,
                                      int index, boolean defaultValue) {

        if (hasAttribute(xmlPullParser, name)) {
            return a.getBoolean(index, defaultValue);
        }

        return defaultValue;
    }

    /**
     * Read color value for the attribute indicated by index. Returns provided default value if
     * the attribute is not defined.
     *
     * @param a Android {TypedArray}
     * @param xmlPullParser the {XmlPullParser} used to retrieve the parsed attributes
     * @param name the name of the xml attribute
     * @param index Index of attribute to retrieve.
     * @param defaultValue Value to return if the attribute is not defined.
     * @return Attribute value if defined, defValue otherwise.
     */
    public static int readColor(TypedArray a, XmlPullParser xmlPullParser, String name,
                                int index, int defaultValue) {

        if (hasAttribute(xmlPullParser, name)) {
            return a.getColor(index, defaultValue);
        }

        return defaultValue;
    }

    /**
     * Read resource id for the attribute indicated by index. Returns provided default value if
     * the attribute is not defined.
     *
     * @param a Android {TypedArray}
     * @param xmlPullParser the {XmlPullParser} used to retrieve the parsed attributes
     * @param name the name of the xml attribute
     * @param index Index of attribute to retrieve.
     * @param defaultValue Value to return if the attribute is not defined.
     * @return Attribute resource id if defined, defValue otherwise.
     */
    public static int readResourceId(TypedArray a, XmlPullParser xmlPullParser, String name,
                                     int index, int defaultValue) {

        if (hasAttribute(xmlPullParser, name)) {
            return a.getResourceId(index, defaultValue);
        }

        return defaultValue;
    }

    /**
     * Read integer value for the attribute indicated by index. Returns provided default value if
     * the attribute is not defined.
     *
     * @param a Android {TypedArray}
     * @param xmlPullParser the {XmlPullParser} used to retrieve the parsed attributes
     * @param name the name of the xml attribute
     * @param index Index of attribute to retrieve.
     * @param defaultValue Value to return if the attribute is not defined.
     * @return Attribute value if defined, defValue otherwise.
     */
    public static int readInt(TypedArray a, XmlPullParser xmlPullParser, String name, int index,
                              int defaultValue) {

        if (hasAttribute(xmlPullParser, name)) {
            return a.getInt(index, defaultValue);
        }

        return defaultValue;
    }

    /**
     * Read float value for the attribute indicated by index. Returns provided default value if
     * the attribute is not defined.
     *
     * @param a Android {TypedArray}
     * @param xmlPullParser the {XmlPullParser} used to retrieve the parsed attributes
     * @param name the name of the xml attribute
     * @param index Index of attribute to retrieve.
     * @param defaultValue Value to return if the attribute is not defined.
     * @return Attribute value if defined, defValue otherwise.
     */
    public static float readFloat(TypedArray a, XmlPullParser xmlPullParser, String name,
                                  int index, float defaultValue) {

        if (hasAttribute(xmlPullParser, name)) {
            return a.getFloat(index, defaultValue);
        }

        return defaultValue;
    }

    /**
     * Without a theme, attributes are read with no theme resolution. With one, the default style
     * attribute and style resource are both 0, so only the attrs and the theme apply.
     */
    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] attributes) {
        if (theme == null) {
            return resources.obtainAttributes(attrs, attributes);
        }

        return theme.obtainStyledAttributes(attrs, attributes, 0, 0);
    }
}
