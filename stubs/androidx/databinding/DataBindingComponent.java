// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime): the component type passed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
