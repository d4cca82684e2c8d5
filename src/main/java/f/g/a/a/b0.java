/*
 * Final class whose only member is one shared instance in the static field a.
 */
package f.g.a.a;

public final class b0 implements r0 {

    public static final b0 a = new b0();
}
