package f.g.a.a;

public final class x0 extends Exception {
}
