/*
 * Maps integer activity type codes to two strings each: a lowercase underscore key and a display
 * name. The two lookups are separate switches, so a code can have a name but no key. For example,
 * 2 yields "Badminton" from activityName and null from activityKey. Several codes share one key,
 * while activityName gives most codes their own label.
 */
package app.healthsync;

public abstract class ActivityTypes {
    /**
     * Get the activity, e.g. "running"
     */
    public static final String activityKey(int type) {
        // Set exactly once by the switch below; a code with no listed case leaves it null, so
        // callers must handle a null key.
        String key;
        // The default label sits mid-switch, but Java takes it only when no case matches, and its
        // break stops it falling through into case 5.
        switch (type) {
            // Codes 0, 70 and 81 fall through to one shared key, though activityName labels them
            // "Workout", "Strength Training" and "Weightlifting".
            case 0:
            case 70:
            case 81:
                key = "functional_strength_training";
                break;
            default:
                key = null;
                break;
            case 5:
                key = "basketball";
                break;
            case 8:
            case 9:
                key = "biking";
                break;
            case 11:
                key = "boxing";
                break;
            case 16:
                key = "cardio_dance";
                break;
            case 25:
                key = "elliptical";
                break;
            // Codes 28 and 29, labelled "American Football" and "Australian Football" by
            // activityName, share the soccer key with 64.
            case 28:
            case 29:
            case 64:
                key = "soccer";
                break;
            case 32:
                key = "golf";
                break;
            case 36:
                key = "high_intensity_interval_training";
                break;
            case 37:
                key = "hiking";
                break;
            case 38:
            case 52:
                key = "hockey";
                break;
            case 44:
                key = "martial_arts";
                break;
            // Example: 56 and 57 both yield "running", while activityName tells them apart as
            // "Running" and "Treadmill Running".
            case 48:
                key = "pilates";
                break;
            case 50:
                key = "racquet_ball";
                break;
            case 51:
                key = "climbing";
                break;
            case 53:
            case 54:
                key = "rowing";
                break;
            case 56:
            case 57:
                key = "running";
                break;
            case 61:
                key = "cross_country_skiing";
                break;
            case 66:
                key = "squash";
                break;
            case 68:
            case 69:
                key = "stair_climbing";
                break;
            case 73:
            case 74:
                key = "swimming";
                break;
            case 75:
            case 76:
                key = "tennis";
                break;
            case 78:
                key = "volleyball";
                break;
            case 79:
                key = "walking";
                break;
            case 83:
                key = "yoga";
                break;
        }
        // Example: 99 matches no case, so the default branch runs and the method returns null.
        return key;
    }

    /**
     * Get the name of the activity, e.g. "Running"
     */
    public static final String activityName(int type) {
        // Every branch returns a string literal, so unlike activityKey this never returns null; an
        // unmatched code such as 99 returns "Other".
        switch (type) {
            case 0:
                return "Workout";
            // Written second but reached only when no case matches, so its position does not
            // shadow the later cases.
            default:
                return "Other";
            case 2:
                return "Badminton";
            case 4:
                return "Baseball";
            case 5:
                return "Basketball";
            case 8:
                return "Biking";
            case 9:
                return "Stationary Biking";
            case 10:
                return "Bootcamp";
            case 11:
                return "Boxing";
            case 16:
                return "Dancing";
            case 25:
                return "Elliptical";
            case 26:
                return "Exercise Class";
            case 27:
                return "Fencing";
            case 28:
                return "American Football";
            case 29:
                return "Australian Football";
            case 32:
                return "Golf";
            case 34:
                return "Gymnastics";
            case 35:
                return "Handball";
            case 36:
                return "HIIT";
            case 37:
                return "Hiking";
            case 38:
                return "Ice Hockey";
            case 39:
                return "Ice Skating";
            case 44:
                return "Martial Arts";
            case 46:
                return "Paddling";
            case 47:
                return "Paragliding";
            case 48:
                return "Pilates";
            case 50:
                return "Racquet Ball";
            case 51:
                return "Rock Climbing";
            case 52:
                return "Roller Hockey";
            case 53:
                return "Rowing";
            case 54:
                return "Rowing Machine";
            case 55:
                return "Rugby";
            case 56:
                return "Running";
            case 57:
                return "Treadmill Running";
            case 58:
                return "Sailing";
            case 60:
                return "Skating";
            case 61:
                return "Skiing";
            case 62:
                return "Snowboarding";
            case 63:
                return "Snowshoeing";
            case 64:
                return "Soccer";
            case 66:
                return "Squash";
            case 68:
                return "Stair Climbing";
            case 69:
                return "Stair Climbing Machine";
            case 70:
                return "Strength Training";
            case 72:
                return "Surfing";
            // 73 and 74 share "Swimming", as 75 and 76 share "Tennis", matching the keys those
            // pairs share in activityKey.
            case 73:
            case 74:
                return "Swimming";
            case 75:
            case 76:
                return "Tennis";
            case 78:
                return "Volleyball";
            case 79:
                return "Walking";
            case 80:
                return "Water Polo";
            case 81:
                return "Weightlifting";
            case 83:
                return "Yoga";
        }
    }

}
