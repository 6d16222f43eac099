// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the component that a
// generated binding asks for its binding adapters; this project declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
