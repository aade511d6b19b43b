package androidx.databinding;

/**
 * The component that generated bindings take (in an Android build this interface is generated);
 * the app uses no binding adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
