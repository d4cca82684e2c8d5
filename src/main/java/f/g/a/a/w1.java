package f.g.a.a;

public final class w1 {

    public interface b {
    }
}
