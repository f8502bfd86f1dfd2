/*
 * Stands in for PageIndicatorView's animated values, under the package name that the first
 * commit's RectAnimation imports: the two ends of the selected span, in pixels.
 */
package v4;

public class AnimatedValues {
    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
