/*
 * Logging sink with two string methods, one for verbose messages and one for rules information.
 */
package unnamed;

public interface RulesEngineLogger {
    void logVerbose(String a);
    void logRulesInfo(String a);
}
