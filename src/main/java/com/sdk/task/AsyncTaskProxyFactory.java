package com.sdk.task;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps a manager in a proxy of its interfaces so that its requests run off the caller's (main)
 * thread: the results come back as EventBus events. init, destroy and the getters that return a
 * value run on the caller's thread; every other call is queued on a background thread and returns
 * at once (a returned value is then null).
 */
public class AsyncTaskProxyFactory {

    private static final Logger logger = LoggerFactory.getLogger(AsyncTaskProxyFactory.class);

    private static final AtomicInteger threadCount = new AtomicInteger();

    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "sdk-task-" + threadCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    @SuppressWarnings("unchecked")
    public static <T> T getProxy(final Object target) {
        return (T) Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(),
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                        if (runsOnCaller(method)) {
                            try {
                                return method.invoke(target, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    method.invoke(target, args);
                                } catch (Exception e) {
                                    logger.error("AsyncTask {} failed", method.getName(), e);
                                }
                            }
                        });
                        return null;
                    }
                });
    }

    private static boolean runsOnCaller(Method method) {
        String name = method.getName();
        return method.getDeclaringClass() == Object.class || name.equals("init") || name.equals("destroy")
                || (method.getReturnType() != void.class && name.startsWith("get"));
    }
}
