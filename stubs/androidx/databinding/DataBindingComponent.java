// Stand-in for Android data binding's runtime (androidx.databinding), which the registry does not serve.
package androidx.databinding;

/** Holds the instance binding adapters of an app; the app's code declares none, so it is empty. */
public interface DataBindingComponent {
}
