/*
 * Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime), which
 * no registry here serves: the part of its API that the app's generated binding classes call.
 */
package androidx.databinding;

/** Supplies binding adapters to the generated bindings; this app uses none of its own. */
public interface DataBindingComponent {
}
