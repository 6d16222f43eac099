// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served): the base type of generated
// bindings, which DataBinderMapper returns; each binding gives its root view through ViewBinding.getRoot.
package androidx.databinding;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
}
