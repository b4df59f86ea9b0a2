// Stand-in for Expo record conversion.
package unnamed;
public interface ValueConverter {}
