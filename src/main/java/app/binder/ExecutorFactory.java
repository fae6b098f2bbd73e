/*
 * Creates the ExecutorService for a given type, thread factory and task limit.
 */
package app.binder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService createExecutor(int type, ThreadFactory threadFactory, int maxTaskCount);
}
