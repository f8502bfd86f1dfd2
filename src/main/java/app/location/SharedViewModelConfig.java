/*
 * A static on/off switch for the shared view model, fixed on.
 */
package app.location;

public abstract class SharedViewModelConfig {
    /**
     * Always returns true; no state or input is consulted.
     */
    public static boolean isEnabled() {
        return true;
    }
}
