// Stand-in for the Kotlin compiler type system: the constructor of a captured type, holding its projection.
package unnamed;

public class CapturedConstructorNode extends ConstructorNode implements CapturedConstructorHandle {
    public final ArgumentHandle projection;

    public CapturedConstructorNode(ArgumentHandle projection) { super("Captured(" + projection + ")"); this.projection = projection; }
}
