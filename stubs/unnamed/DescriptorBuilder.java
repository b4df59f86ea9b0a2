// Stand-in for kotlinx.serialization descriptors.
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class DescriptorBuilder implements Function1 {
    public final ElementSpec spec;
    public DescriptorBuilder(int tag, ElementSpec spec) { this.spec = spec; }
    /**
     * Adds only names; real kotlinx.serialization elements also carry descriptors.
     */
    @Override public Object invoke(Object builder) { ((ClassSerialDescriptorBuilder) builder).elementNames.addAll(spec.elementNames); return Unit.INSTANCE; }
}
