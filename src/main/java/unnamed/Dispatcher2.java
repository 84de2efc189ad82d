package unnamed;

import com.opera.android.utilities.Scheduler;

/**
 * The app's task executor: chains of tasks on a worker pool (submit), on the pool for storage work
 * (submitMain: the value providers, database and file steps) or on the main thread
 * (submitBackground: the steps that hand a chain's result to listeners and callbacks).
 */
public class Dispatcher2 implements Dispatcher, Host {
    public final Scheduler main;
    public final Scheduler worker;
    public final Scheduler background;

    public Dispatcher2(Scheduler main, Scheduler worker, Scheduler background) {
        this.main = main;
        this.worker = worker;
        this.background = background;
    }

    @Override
    public <I, O> ChainedTask.ChainBuilder<I, O> submit(Mapper<I, O> task) {
        return new ChainedTask.ChainBuilder<>(task, worker);
    }

    @Override
    public <I, O> ChainedTask.ChainBuilder<I, O> submitMain(Mapper<I, O> task) {
        return new ChainedTask.ChainBuilder<>(task, background);
    }

    @Override
    public <I, O> ChainedTask.ChainBuilder<I, O> submitBackground(Mapper<I, O> task) {
        return new ChainedTask.ChainBuilder<>(task, main);
    }
    /** A worker step that supplies a value, its input ignored (MailSender's folder listing). */
    public <T> ChainedTask.ChainBuilder<Void, T> submit(Provider4<T> task) {
        return submitRequest(task);
    }

    /** The step that hands a chain's result back on the main thread (MailSender's result handling). */
    public <I, O> ChainedTask.ChainBuilder<I, O> deliver(Mapper<I, O> task) {
        return submitBackground(task);
    }

    /** As deliver(Mapper), for a one-argument result function (CallbackAdapter7 kind 0). */
    public ChainedTask.ChainBuilder<Object, Object> deliver(ResultFunction step) {
        return submitBackground(step::apply);
    }

    /** A main-thread step that hands its input to the observer (FlexibleUpdateManager); attach starts it. */
    public ChainedTask.ChainBuilder<Object, Object> observe(androidx.lifecycle.Observer<Object> observer) {
        return submitBackground(value -> {
            observer.onChanged(value);
            return null;
        });
    }
}
