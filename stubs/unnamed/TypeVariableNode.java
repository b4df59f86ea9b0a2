// Stand-in for the Kotlin compiler type system: the type of a type parameter use (T or T?).
package unnamed;

public class TypeVariableNode extends SimpleTypeNode {
    public TypeVariableNode(ParameterHandle parameter, boolean nullable) { super(parameter.constructor, nullable); }
}
