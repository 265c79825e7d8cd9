package androidx.databinding;

/**
 * The data-binding compiler writes this interface with one getter per class that holds instance
 * binding adapters. The app has none, so it is empty; DataBindingUtil and the generated bindings
 * refer to it by this name.
 */
public interface DataBindingComponent {
}
