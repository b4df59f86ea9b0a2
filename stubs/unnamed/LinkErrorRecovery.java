// Stand-in for SoLoader's recovery strategy contract.
package unnamed;

public interface LinkErrorRecovery { boolean recoverFromMissingLibs(UnsatisfiedLinkError a, LibrarySource[] b); }
