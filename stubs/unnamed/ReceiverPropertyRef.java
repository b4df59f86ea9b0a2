// Stand-in for the Kotlin runtime's one-receiver property reference; the stdlib's PropertyReference1Impl does the work.
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class ReceiverPropertyRef extends PropertyReference1Impl {
    public ReceiverPropertyRef(Class<?> owner, String name, String signature, int flags) { super(owner, name, signature, flags); }
}
