/*
 * Final class whose only member is one shared instance in the static field a.
 */
package f.g.a.a;

public final class a0 implements r0 {

    public static final a0 a = new a0();
}
