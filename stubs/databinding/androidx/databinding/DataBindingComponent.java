/*
 * Stand-in for the androidx.databinding runtime, which no registry here serves: only the members
 * the app calls. The component carries binding adapters; the app declares none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
