// Stand-in for androidx.databinding:databinding-runtime (not served): the component handed to the mapper and the
// bindings. The generated bindings here use static adapters only, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
