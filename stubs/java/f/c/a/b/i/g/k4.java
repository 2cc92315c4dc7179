// Stand-in for ML Kit's internal model operation: runs a model on one input.
package f.c.a.b.i.g;

public interface k4<T> {
    T run(m5 input) throws Exception;
}
