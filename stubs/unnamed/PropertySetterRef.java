// Stand-in for Expo record conversion.
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
public final class PropertySetterRef extends FunctionReferenceImpl implements Function2 {
    public PropertySetterRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int tag) { super(arity, receiver, owner, name, signature, flags); }
    @Override public Object invoke(Object target, Object value) { ((PropertyInfo) getBoundReceiver()).set(target, value); return kotlin.Unit.INSTANCE; }
}
