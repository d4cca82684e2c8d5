/*
 * Final class whose only member is one shared instance in the static field a.
 */
package f.g.a.a;

public final class c implements r0 {

    public static final c a = new c();
}
