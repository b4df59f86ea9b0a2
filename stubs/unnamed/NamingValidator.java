// Stand-in for kotlinx.serialization descriptors.
package unnamed;
import java.util.*;
public final class NamingValidator {
    /** With case-insensitive enums, two enum values whose names differ only in case are refused. */
    public static void validate(FormatConfig config, StructureDescriptor d) {
        if (!config.options.caseInsensitiveEnums || !EnumKind.INSTANCE.equals(d.kind())) return;
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < d.elementCount(); i++)
            if (!seen.add(d.elementName(i).toLowerCase(Locale.ROOT))) throw new NamingException("Enum value " + d.elementName(i) + " of " + d + " clashes with another value when case is ignored");
    }
}
