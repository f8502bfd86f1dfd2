/*
 * Stands in for PageIndicatorView's ValueController, under the package name that the first
 * commit's RectAnimation imports: only the listener that an animation reports its values to.
 */
package t4;

public class ValueController {
    public interface ValueListener {
        void onValuesUpdated(v4.AnimatedValues values);
    }
}
