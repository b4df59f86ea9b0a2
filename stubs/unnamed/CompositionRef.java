// Stand-in for the Compose runtime's Composition; here a composition is its composer.
package unnamed;

public interface CompositionRef {}
