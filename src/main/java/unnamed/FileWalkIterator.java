/*
 * Walks one directory for a tree walker that yields files one at a time. The first call to next
 * lists the directory. If the listing fails, it reports the failure once through the walker
 * owner's onFail handler and then yields only the directory itself. Once both the children and the
 * directory have been returned, next returns null.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function2;

// Lists the directory once, returns its children and then the directory itself.
public final class FileWalkIterator extends TreeWalkState {
  public boolean rootReturned;
  public final TreeWalkIterator walker;
  public File[] children;
  public int childIndex;

  public boolean listingFailed;

  public FileWalkIterator(TreeWalkIterator walker, final File root) {
    super(root);
    this.walker = walker;
  }

  @Override
  public final File next() {
    // The listingFailed flag stops a failed directory from being listed again and the error from
    // being reported more than once.
    if (!listingFailed && children == null) {
      children = root.listFiles();
      if (children == null) {
        // The handler is optional; without one, the failure is silent apart from skipping the
        // children.
        Function2 onError = (Function2) walker.owner.onFail;
        if (onError != null) {
          onError.invoke(root, new DirectoryAccessException(root));
        }
        listingFailed = true;
      }
    }
    // childIndex only moves forward, so each child is returned exactly once, in listFiles order.
    if (children != null && childIndex < children.length) {
      return children[childIndex++];
    }
    // The directory comes after its children, so a caller deleting entries empties it before
    // removing it.
    if (!rootReturned) {
      rootReturned = true;
      return root;
    }
    return null;
  }
}
