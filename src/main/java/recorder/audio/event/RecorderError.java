package recorder.audio.event;

/**
 * Why the recorder stopped on its own: the microphone could not be opened or read, or the record
 * file could not be written.
 */
public class RecorderError extends Exception {
    /**
     * Keep the cause so the underlying failure's stack trace reaches the handler.
     */
    public RecorderError(String message, Throwable cause) {
        super(message, cause);
    }
}
