/*
 * Final class whose only member is one shared instance in the static field a.
 */
package f.g.a.a;

public final class d0 implements r0 {

    public static final d0 a = new d0();
}
