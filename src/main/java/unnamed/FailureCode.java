/*
 * Failure codes; the single constant marks logging out an anonymous user.
 */
package unnamed;
public enum FailureCode { LogOutWithAnonymousUserError }
