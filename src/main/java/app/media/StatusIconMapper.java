package app.media;

public final class StatusIconMapper {

    public final static StatusIconMapper instance = new StatusIconMapper();

    private StatusIconMapper() {

    }

    // Maps the values 1 to 4 to a drawable resource ID; any other value gets the default drawable.
    public int getStatusIcon(int id) {
        return switch (id) {
            case 1 -> 2131231780;
            case 2 -> 2131231778;
            case 3 -> 2131231779;
            case 4 -> 2131231777;
            default -> 2131231776;
        };
    }

    // Maps the values 1 to 4 to a drawable resource ID; any other value gets the default drawable.
    public int getBadgeIcon(int id) {
        return switch (id) {
            case 1 -> 2131231785;
            case 2 -> 2131231783;
            case 3 -> 2131231784;
            case 4 -> 2131231782;
            default -> 2131231781;
        };
    }

    // Maps the values 1 to 4 to a drawable resource ID; any other value gets the default drawable.
    public int getLevelIcon(int id) {
        return switch (id) {
            case 1 -> 2131231790;
            case 2 -> 2131231788;
            case 3 -> 2131231789;
            case 4 -> 2131231787;
            default -> 2131231786;
        };
    }
}
