/*
 * Holds two shared default instances, each built with a fixed tag value.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final TaggedProvider primaryDefault = new TaggedProvider(6);
    public static final TaggedFactory secondaryDefault = new TaggedFactory(5);
}
