package f.g.a.a.u2;

public interface n0 {
}
