/*
 * Creates one of 29 result objects, choosing the class by an integer fixed when the factory is
 * built. Callers construct the factory with a selector, then call its create method with a task
 * object and options. The switch maps the selector to a constructor and returns a new object typed
 * as the shared return type. Selectors 0 through 27 each map to their own class, and any other
 * value falls through to a fallback handler. Because the selector field is final, one factory
 * instance always yields the same kind of object.
 */
package app.factory;

public final class BatteryCleanService
extends ccqweqweqweqweqqwqwqwqqqwwwwqeqeqewwwewqeeee.eeeeewwwewqeeeewwwwqcqweqwqew_2 {
    // Picks which implementation this factory instance creates.
    public final int collectDependencies;

    /**
     * Builds a new object on every call, with no caching. The options argument is dropped for
     * selectors 14, 15, 22, 24 and 25, whose constructors take only the task; for example, a
     * factory built with 26 returns a new handlers.TaskBridge holding both arguments.
     */
    public final ccqweqweqweqweqqwqwqwqqqwwwwqeqeqewwwewqeeee.ccqweqqcqqweqweqweqweweqweqwewwwwwwwwweqweqwe_2 eeeeewwwewqeeeewwwwqcqweqwqew(ccqweqweqweqweqqwqwqwqqqwwwwqeqeqewwwewqeeee.qqqwwwewwwewqewwwewqwqeqeqqcqqweq_2 fetchTask, ccqweqweqweqweqqwqwqwqqqwwwwqeqeqewwwewqeeee.cqcccccqqcqweqwqewccqweq_2 options) {
        // Each case returns directly, so no case falls through into the next one.
        switch (this.collectDependencies) {
            case 0: {
                return new FetchTask(fetchTask, options);
            }
            case 1: {
                return new DataBindingFactory(fetchTask, options);
            }
            case 2: {
                return new NotifyIconHelper(fetchTask, options);
            }
            case 3: {
                return new OptionsHandler(fetchTask, options);
            }
            case 4: {
                return new SettingsFetcher(fetchTask, options);
            }
            case 5: {
                return new SplashContentBinding(fetchTask, options);
            }
            case 6: {
                return new CollectionLambda(fetchTask, options);
            }
            case 7: {
                return new TaskRunner(fetchTask, options);
            }
            case 8: {
                return new TaskExecutor(fetchTask, options);
            }
            case 9: {
                return new DefaultConfig(fetchTask, options);
            }
            case 10: {
                return new RequestHandler(fetchTask, options);
            }
            case 11: {
                return new RequestProcessor(fetchTask, options);
            }
            case 12: {
                return new TaskProcessor(fetchTask, options);
            }
            case 13: {
                return new ResultLoader(fetchTask, options);
            }
            case 14: {
                return new TaskWrapper(fetchTask);
            }
            case 15: {
                return new TaskAdapter(fetchTask);
            }
            case 16: {
                return new OptionsLoader(fetchTask, options);
            }
            case 17: {
                return new ItemCleanResultParentBinding(fetchTask, options);
            }
            case 18: {
                return new TaskLoader(fetchTask, options);
            }
            case 19: {
                return new RequestLoader(fetchTask, options);
            }
            case 20: {
                return new ResultProcessor(fetchTask, options);
            }
            case 21: {
                return new ResultHandler(fetchTask, options);
            }
            case 22: {
                return new TaskObserver(fetchTask);
            }
            case 23: {
                return new RequestExecutor(fetchTask, options);
            }
            case 24: {
                return new handlers.TaskSource(fetchTask);
            }
            case 25: {
                return new handlers.TaskSink(fetchTask);
            }
            case 26: {
                return new handlers.TaskBridge(fetchTask, options);
            }
            case 27: {
                return new handlers.TaskMapper(fetchTask, options);
            }
        }
        // Reached only when the selector is below 0 or above 27; both 28 and -1 yield a
        // FallbackHandler built from the task alone, so options are ignored here too.
        return new handlers.FallbackHandler(fetchTask);
    }

    public BatteryCleanService(int n) {
        super();
        // The selector is stored without a range check, so out-of-range values are accepted here
        // and only route to the fallback when the create method runs.
        this.collectDependencies = n;
    }
}
