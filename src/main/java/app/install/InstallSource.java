/*
 * Classifies how the app was installed; each constant carries an int code, which toString returns
 * as text.
 */
package app.install;

public enum InstallSource {
    DEVELOPER(1),

    USER_SIDELOAD(2),

    TEST_DISTRIBUTION(3),

    APP_STORE(4);

    private final int code;

    InstallSource(int code) {
        this.code = code;
    }

    /**
     * Any non-null installer name maps to APP_STORE and null to DEVELOPER; the other two constants
     * are never returned here.
     */
    public static InstallSource fromInstallerName(String installerPackageName) {
        return installerPackageName != null
                ? InstallSource.APP_STORE
                : InstallSource.DEVELOPER;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return Integer.toString(code);
    }
}
