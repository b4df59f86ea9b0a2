/*
 * UnsatisfiedLinkError subtype that only passes its message to the superclass.
 */
package unnamed;

public final class NativeLibraryLoadError extends UnsatisfiedLinkError {
  public NativeLibraryLoadError(String message) {
    super(message);
  }
}
