/*
 * Read-only list of an enum's constants, backed by the Kotlin entries list built once in the
 * constructor; get and size read that list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

// Enum entries list; hands on to kotlin.enums.EnumEntriesKt.
public final class EnumValueList extends AbstractList implements EnumEntries {
    private final List e;
    public EnumValueList(Enum[] a) { e = EnumEntriesKt.enumEntries(a); }
    public Object get(int i) { return e.get(i); }
    public int size() { return e.size(); }
}
