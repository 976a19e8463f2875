package androidx.databinding;

/**
 * Stands in for the interface that the data-binding step of an Android build writes; this app
 * declares no binding adapters.
 */
public interface DataBindingComponent {
}
