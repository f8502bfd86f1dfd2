/*
 * Publishes the location-info view model's fully qualified class name as a static string.
 */
package app.location;

public abstract class SharedViewModelClassName {
    /**
     * Holds the same string as SharedViewModelClassRef; change both together.
     */
    public static String className = "com.ralretia.vn.compass.ui.infolocation.LocationInfoViewModel";
}
