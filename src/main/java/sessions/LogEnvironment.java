/*
 * Lists four logging environments, each carrying a fixed number from 0 to 3.
 */
package sessions;

import J8.f_2;

public enum LogEnvironment implements f_2 {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    private final int value;

    LogEnvironment(int value) {
        this.value = value;
    }

    /**
     * Returns the number given to the constant.
     */
    @Override
    public int c() {
        return this.value;
    }
}
