/*
 * An interface with no members, so it declares nothing to implement.
 */
package f.g.a.a;

public interface r0 {
}
