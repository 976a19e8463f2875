package androidx.databinding;

/**
 * Written by the data-binding step of an Android build; this app declares no binding adapters.
 */
public interface DataBindingComponent {
}
