package f.g.a.a.y2;

public interface w {
}
