// Stand-in for the Kotlin compiler type system: the capture status of a captured type.
package unnamed;

public enum CaptureStatus { FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION }
