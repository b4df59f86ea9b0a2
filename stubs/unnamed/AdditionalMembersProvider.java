// Stand-in for Kotlin reflect's additional class parts provider and platform member filter.
package unnamed;

import java.util.*;

public interface AdditionalMembersProvider {
    Collection getEmptyList(ClassHandle a);
    Collection getNoSuperTypes(ClassHandle a);
    Collection getNoMembers(ClassHandle a);
    Collection getEmptyMemberList(NameHandle a, ClassHandle b);
    void addNestedClasses(ClassHandle a, ArrayList b);
    boolean shouldSkipMember(ClassHandle a, FunctionHandle b);
}
