// Stand-in for the Azure AD sign-in library (ADAL), which cannot be had here: passes the library's
// log lines to the app's logger.
package com.microsoft.aad.adal;

public final class Logger {

    public enum LogLevel {
        Error,
        Warn,
        Info,
        Verbose
    }

    public interface ILogger {
        void Log(String tag, String message, String additionalMessage, LogLevel level, ADALError errorCode);
    }

    private static final Logger INSTANCE = new Logger();

    private ILogger mExternalLogger;

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public synchronized void setExternalLogger(ILogger logger) {
        mExternalLogger = logger;
    }

    synchronized void log(String tag, String message, String additionalMessage, LogLevel level, ADALError errorCode) {
        if (mExternalLogger != null) {
            mExternalLogger.Log(tag, message, additionalMessage, level, errorCode);
        }
    }
}
