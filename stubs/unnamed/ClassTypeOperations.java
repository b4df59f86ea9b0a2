// Stand-in for the Kotlin compiler type-system context: constructor-level operations.
package unnamed;

import java.util.*;

public interface ClassTypeOperations {
    ArgumentHandle getProjection(CapturedConstructorHandle a);
    Collection getSupertypes(ConstructorHandle a);
    ParameterHandle getParameter(ConstructorHandle a, int b);
    VarianceKind getRepresentativeType(ParameterHandle a);
    boolean checkFlag(ConstructorHandle a);
    boolean isAnyType(ConstructorHandle a);
    boolean isCompatible(ConstructorHandle a);
    boolean isInlineClass(ConstructorHandle a);
    boolean isInterfaceType(ConstructorHandle a);
    boolean isIntersectionType(ConstructorHandle a);
    boolean isMarkedNullable(ConstructorHandle a);
    boolean isSameClass(ParameterHandle a, ConstructorHandle b);
    boolean isSubtypeOf(ConstructorHandle a, ConstructorHandle b);
    int getParameterCount(ConstructorHandle a);
}
