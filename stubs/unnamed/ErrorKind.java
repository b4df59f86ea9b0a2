// Stand-in for the Kotlin compiler type system: error kinds.
package unnamed;

public enum ErrorKind { INTERSECTION_OF_ERROR_TYPES }
