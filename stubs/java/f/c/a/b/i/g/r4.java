// Stand-in for ML Kit's internal task that runs a model operation on one input.
package f.c.a.b.i.g;

import java.util.concurrent.Callable;

public final class r4<T> implements Callable<T> {

    private final p4 taskManager;
    private final o5 resource;
    private final k4<T> operation;
    private final m5 input;

    public r4(p4 taskManager, o5 resource, k4<T> operation, m5 input) {
        this.taskManager = taskManager;
        this.resource = resource;
        this.operation = operation;
        this.input = input;
    }

    @Override
    public T call() throws Exception {
        taskManager.a.a(resource);
        return operation.run(input);
    }
}
