package app.profile3;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * The mode is fixed at construction, so an instance always dispatches the same way.
 */
public final class SwitchingExecutor implements Executor {
	public final int mode;
	
	public SwitchingExecutor(final int mode) {
		this.mode = mode;
	}
	
	// Mode 0 runs the task on the calling thread; any other mode hands it to the shared background executor.
	@Override
	public final void execute(final Runnable command) {
		switch (mode) {
			default: {
				ArchTaskExecutor.getIOThreadExecutor().execute(command);
				break;
			}
			case 0: {
				command.run();
				break;
			}
		}
	}
}
