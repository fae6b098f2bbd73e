/*
 * Holds the shared ExecutorFactory in a volatile static field, starting with
 * DefaultExecutorFactory.
 */
package app.binder;

public final class ExecutorFactoryHolder {
    private static volatile ExecutorFactory factory = new DefaultExecutorFactory();
    public static ExecutorFactory getFactory() {
        return factory;
    }

}
