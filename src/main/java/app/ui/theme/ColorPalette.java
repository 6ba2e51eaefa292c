/*
 * Holds the app's fixed color table as sixty static long fields, each produced by passing a
 * literal to v0_2.d, and exposes a subset of them through instance getters on the single INSTANCE.
 * The constructor is private, so callers such as AppColorScheme and AppTypography read colors as
 * ColorPalette.INSTANCE.getSwatchNN(). Every getter returns a final field, so nothing here changes
 * after class initialization.
 */
package app.ui.theme;

import r0.v0_2;

public final class ColorPalette {
    /**
     * INSTANCE is set before the swatch fields below, because static initializers run in textual
     * order and the swatches come from a method call rather than compile-time constants; the empty
     * constructor reads nothing, so this order is harmless, but a constructor that read a swatch
     * would see 0.
     */
    public static final ColorPalette INSTANCE = new ColorPalette();

    // Colors given as packed ARGB values
    private static final long Swatch01 = v0_2.d(2868903935L);
    /**
     * Swatch02 fills seven AppColorScheme slots, more than any other swatch, so changing it has
     * the widest reach.
     */
    private static final long Swatch02 = v0_2.d(4294967295L);
    private static final long Swatch03 = v0_2.d(4294375158L);
    private static final long Swatch04 = v0_2.d(4293519849L);
    private static final long Swatch05 = v0_2.d(4292796126L);
    private static final long Swatch06 = v0_2.d(4289243304L);
    private static final long Swatch07 = v0_2.d(4285953654L);
    private static final long Swatch08 = v0_2.d(4284243036L);
    /**
     * Swatch09 fills six AppColorScheme slots, so a change here also spreads widely.
     */
    private static final long Swatch09 = v0_2.d(4280624421L);
    private static final long Swatch10 = v0_2.d(4294243064L);
    private static final long Swatch11 = v0_2.d(4292728810L);
    private static final long Swatch12 = v0_2.d(4282660196L);
    /**
     * Swatch13 and Swatch59 are built from the same literal, so editing one leaves the other as it
     * is; Swatch13 is one of the two colors in AppTypography's emphasizedTitle list.
     */
    private static final long Swatch13 = v0_2.d(4286013355L);
    private static final long Swatch14 = v0_2.d(4293785341L);
    private static final long Swatch15 = v0_2.d(4291355641L);
    /**
     * Read both by AppColorScheme and by AppTypography's emphasizedTitle, so a change shows in
     * both.
     */
    private static final long Swatch16 = v0_2.d(4283733721L);
    private static final long Swatch17 = v0_2.d(4280840376L);
    private static final long Swatch18 = v0_2.d(4294769134L);
    private static final long Swatch19 = v0_2.d(4294372811L);
    private static final long Swatch20 = v0_2.d(4293579909L);
    private static final long Swatch21 = v0_2.d(4288511760L);
    private static final long Swatch22 = v0_2.d(4293982964L);
    private static final long Swatch23 = v0_2.d(4290898900L);
    private static final long Swatch24 = v0_2.d(4281833316L);
    private static final long Swatch25 = v0_2.d(4294831853L);
    private static final long Swatch26 = v0_2.d(4294426038L);
    private static final long Swatch27 = v0_2.d(4293675061L);
    private static final long Swatch28 = v0_2.d(4294924664L);
    private static final long Swatch29 = v0_2.d(4294959051L);
    private static final long Swatch30 = v0_2.d(4294948233L);
    private static final long Swatch31 = v0_2.d(4294930719L);
    private static final long Swatch32 = v0_2.d(4292801759L);
    private static final long Swatch33 = v0_2.d(4289979830L);
    private static final long Swatch34 = v0_2.d(4281305397L);
    private static final long Swatch35 = v0_2.d(4292402677L);
    private static final long Swatch36 = v0_2.d(4289180392L);
    private static final long Swatch37 = v0_2.d(4283261905L);
    private static final long Swatch38 = v0_2.d(4294963410L);
    private static final long Swatch39 = v0_2.d(4294958489L);
    private static final long Swatch40 = v0_2.d(4294288128L);
    private static final long Swatch41 = v0_2.d(4294964477L);
    private static final long Swatch42 = v0_2.d(4294958329L);
    private static final long Swatch43 = v0_2.d(4294949108L);
    private static final long Swatch44 = v0_2.d(4294963677L);
    private static final long Swatch45 = v0_2.d(4292788906L);
    private static final long Swatch46 = v0_2.d(4285744929L);
    private static final long Swatch47 = v0_2.d(4293651435L);
    private static final long Swatch48 = v0_2.d(4291743438L);
    private static final long Swatch49 = v0_2.d(4282335813L);
    private static final long Swatch50 = v0_2.d(4294964179L);
    private static final long Swatch51 = v0_2.d(4293712548L);
    private static final long Swatch52 = v0_2.d(4286143755L);
    private static final long Swatch53 = v0_2.d(4293655034L);
    private static final long Swatch54 = v0_2.d(4291224034L);
    private static final long Swatch55 = v0_2.d(4283654500L);
    private static final long Swatch56 = v0_2.d(4294503930L);
    private static final long Swatch57 = v0_2.d(4294103800L);
    private static final long Swatch58 = v0_2.d(4285093739L);
    private static final long Swatch59 = v0_2.d(4286013355L);
    private static final long Swatch60 = v0_2.d(4284907242L);

    /**
     * Private, so no other code can create a second palette with new.
     */
    private ColorPalette() {
    }

    /**
     * Getters exist only for swatches 02 to 05, 07 to 14, 16, 18, 20, 22 to 25, 27 and 31; a
     * swatch without one cannot be read outside this class, so add a getter before referring to
     * it. They are instance methods although the fields are static, which is why callers go
     * through INSTANCE.
     */
    public long getSwatch02() {
        return Swatch02;
    }

    public long getSwatch03() {
        return Swatch03;
    }

    public long getSwatch04() {
        return Swatch04;
    }

    public long getSwatch05() {
        return Swatch05;
    }

    public long getSwatch07() {
        return Swatch07;
    }

    public long getSwatch08() {
        return Swatch08;
    }

    public long getSwatch09() {
        return Swatch09;
    }

    public long getSwatch10() {
        return Swatch10;
    }

    public long getSwatch11() {
        return Swatch11;
    }

    public long getSwatch12() {
        return Swatch12;
    }

    public long getSwatch13() {
        return Swatch13;
    }

    public long getSwatch14() {
        return Swatch14;
    }

    public long getSwatch16() {
        return Swatch16;
    }

    public long getSwatch18() {
        return Swatch18;
    }

    public long getSwatch20() {
        return Swatch20;
    }

    public long getSwatch22() {
        return Swatch22;
    }

    public long getSwatch23() {
        return Swatch23;
    }

    public long getSwatch24() {
        return Swatch24;
    }

    public long getSwatch25() {
        return Swatch25;
    }

    public long getSwatch27() {
        return Swatch27;
    }

    public long getSwatch31() {
        return Swatch31;
    }
}
