// Stand-in written for this project: androidx.databinding's runtime (databinding-runtime) is not served by
// any registry. The data-binding compiler generates this interface with getters for binding adapters that
// are instance methods; the project's bindings use only static adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
