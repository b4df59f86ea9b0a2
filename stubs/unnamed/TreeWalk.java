// Stand-in for the Kotlin stdlib's bottom-up FileTreeWalk: the start file and the listing-failure callback.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TreeWalk implements Iterable<File> {
    public final File start;
    public final Function2<File, IOException, Unit> onFail;
    public TreeWalk(File start, Function2<File, IOException, Unit> onFail) { this.start = start; this.onFail = onFail; }
    @Override public Iterator<File> iterator() { return new TreeWalkIterator(this); }
}
