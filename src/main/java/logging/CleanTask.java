/*
 * Runnable that runs one log cleanup pass, logging any exception instead of letting it escape.
 */
package logging;

final class CleanTask implements Runnable {
	final LogCleaner cleaner;

	CleanTask(LogCleaner cleaner) {
		this.cleaner = cleaner;
	}

	@Override
	public final void run() {
		try {
			this.cleaner.cleanOldLogs();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
