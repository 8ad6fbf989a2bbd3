package androidx.databinding;

/**
 * The component interface the data binding build generates. It gets one getter per class that
 * holds instance binding adapters; the app declares none, so it is empty.
 */
public interface DataBindingComponent {
}
