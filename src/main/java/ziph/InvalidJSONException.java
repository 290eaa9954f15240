/*
 * Checked exception the tests expect the parser's constructor to throw on malformed input.
 */
package ziph;

public class InvalidJSONException extends Exception {
}
