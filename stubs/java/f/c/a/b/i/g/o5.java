// Stand-in for ML Kit's internal model resource: what the task manager loads before a model runs.
package f.c.a.b.i.g;

public interface o5 {
    void load();
}
