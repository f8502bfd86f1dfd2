/*
 * A second static copy of the location-info view model's fully qualified class name.
 */
package app.location;

public abstract class SharedViewModelClassRef {
    /**
     * Same string as SharedViewModelClassName.className; keep the two in step.
     */
    public static String className = "com.ralretia.vn.compass.ui.infolocation.LocationInfoViewModel";
}
