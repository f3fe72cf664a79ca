// Stand-in for an obfuscated Analytics internal: a component whose zzj() is its logger.
package app.jobs;

import android.util.Log;

public class l0_2 {
    private final Logger logger = new Logger();

    public Logger zzj() {
        return logger;
    }

    public static final class Logger {
        public final Channel f = new Channel(Log.WARN);
        public final Channel z = new Channel(Log.WARN);
        public final Channel A = new Channel(Log.WARN);
        public final Channel B = new Channel(Log.ERROR);
        public final Channel C = new Channel(Log.ERROR);
        public final Channel D = new Channel(Log.ERROR);
        public final Channel E = new Channel(Log.DEBUG);
        public final Channel F = new Channel(Log.VERBOSE);
        public final Channel G = new Channel(Log.INFO);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void b(String message) {
            Log.println(priority, "FA", message);
        }

        public void c(String message, Object arg) {
            Log.println(priority, "FA", message + " " + arg);
        }

        public void a(Object arg1, String message, Object arg2) {
            Log.println(priority, "FA", message + " " + arg1 + " " + arg2);
        }

        public void d(String message, Object arg1, Object arg2, Object arg3) {
            Log.println(priority, "FA", message + " " + arg1 + " " + arg2 + " " + arg3);
        }
    }
}
