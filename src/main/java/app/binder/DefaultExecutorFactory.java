/*
 * Default ExecutorFactory: each call ignores type and maxTaskCount and returns a new fixed pool of
 * two threads from the given ThreadFactory.
 */
package app.binder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class DefaultExecutorFactory implements ExecutorFactory {
    @Override
    public final ExecutorService createExecutor(int type, ThreadFactory factory, int maxTaskCount) {
        return Executors.newFixedThreadPool(2, factory);
    }
}
