package f.g.a.a;

public final class e1 {
}
