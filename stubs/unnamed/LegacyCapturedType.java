// Stand-in for the Kotlin compiler type system: a captured type of a projection.
package unnamed;

public class LegacyCapturedType extends SimpleTypeNode implements CapturedTypeHandle {
    public final CaptureStatus status;

    public LegacyCapturedType(ArgumentHandle projection, CaptureStatus status, boolean nullable) { super(new CapturedConstructorNode(projection), nullable); this.status = status; }
}
