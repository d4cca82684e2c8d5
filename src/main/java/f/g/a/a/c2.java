package f.g.a.a;

public interface c2 {

    /**
     * Only a and m declare x0.
     */
    int a(e1 format) throws x0;

    String e();

    int j();

    int m() throws x0;
}
