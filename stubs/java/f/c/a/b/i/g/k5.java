// Stand-in for ML Kit's internal base detector: its task manager and model operation.
package f.c.a.b.i.g;

public abstract class k5 {

    /** task manager */
    public final p4 b;
    /** model operation */
    public final k4 a_4;

    protected k5(p4 taskManager, k4 operation) {
        this.b = taskManager;
        this.a_4 = operation;
    }
}
