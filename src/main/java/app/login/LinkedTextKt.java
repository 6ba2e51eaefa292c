/*
 * Renders one line of text that ends in two underlined links, each in the palette's swatch12
 * colour, joined by " and ". The text is built from string resources: a lead string, a space, then
 * for each link a "URL" annotation whose value is one resource and whose visible text is another.
 * A tap looks up the "URL" annotation at the tapped offset and starts a VIEW intent for it with
 * the composition's Android Context. The function follows Compose's restart protocol: it can skip
 * when its modifier is unchanged, and it registers itself to run again later.
 */
package app.login;

import Dc.N_2;

import H.e_2;

import M0.j_2;

import Q0.B_2;
import Q0.d_2;

import Qc.s_2;

import T.J_2;

import X.M0_2;
import X.Y0_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b1.k_2;

import app.ui.theme.ColorPalette;

import k0.i_2;

public abstract class LinkedTextKt {
  public static final void LinkedText(i_2 modifier, X.m_2 $composer, int $changed, int $default) {
    int $dirty = $changed;
    X.m_2 $composer3 = $composer.t(241627275);
    int defaultModifier = $default & 1;
    i_2 modifier2;
    if (defaultModifier != 0) {
      // With no caller modifier, the flags are forced so the default counts as unchanged; 6 & 11
      // equals 2, which allows the skip below.
      $dirty = $changed | 6;
      modifier2 = modifier;
    } else if (($changed & 14) == 0) {
      modifier2 = modifier;
      // With $changed 0, an unchanged modifier gives $dirty 2 and a changed one gives 4; only 2
      // passes the skip test that follows.
      $dirty = ($composer3.S(modifier) ? 4 : 2) | $changed;
    } else {
      modifier2 = modifier;
    }
    if (($dirty & 11) == 2 && $composer3.w()) {
      $composer3.C();
    } else {
      if (defaultModifier != 0) {
        modifier2 = i_2.a_5;
      }
      Context context = (Context) $composer3.k(AndroidCompositionLocals_androidKt.g());
      $composer3.T(-302210303);
      d_2.a_2 linkedTextAnnotated = new d_2.a_2(0, 1, null);
      linkedTextAnnotated.h(j_2.a(2132017831, $composer3, 0));
      linkedTextAnnotated.h(" ");
      linkedTextAnnotated.k("URL", j_2.a(2132018194, $composer3, 0));
      $composer3.T(-302200198);
      k_2.a_2 decorations = k_2.b;
      k_2 underline = decorations.d();
      ColorPalette palette = ColorPalette.INSTANCE;
      long linkColor = palette.getSwatch12();
      int linkStart$iv = linkedTextAnnotated.l(new B_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, null, null, 61438, null));
      // The finally pops the link style even if the resource lookup throws, so the style stack
      // stays balanced.
      try {
        linkedTextAnnotated.h(j_2.a(2132018193, $composer3, 0));
        N_2 unit = N_2.a;
      } finally {
        linkedTextAnnotated.j(linkStart$iv);
      }
      $composer3.I();
      // Closes the annotation opened before the styled span, so the annotation covers only that
      // link's text.
      linkedTextAnnotated.i();
      linkedTextAnnotated.h(" and ");
      linkedTextAnnotated.k("URL", j_2.a(2132018473, $composer3, 0));
      $composer3.T(-302186980);
      k_2 underline2 = decorations.d();
      long linkColor2 = palette.getSwatch12();
      int linkStart$iv2 = linkedTextAnnotated.l(new B_2(linkColor2, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline2, null, null, null, 61438, null));
      try {
        linkedTextAnnotated.h(j_2.a(2132018472, $composer3, 0));
      } finally {
        linkedTextAnnotated.j(linkStart$iv2);
      }
      $composer3.I();
      linkedTextAnnotated.i();
      d_2 buildAnnotatedString = linkedTextAnnotated.m();
      $composer3.I();
      Q0.O_2 baseStyle = J_2.a.c($composer3, J_2.b).l();
      int textAlign = b1.j_2.b.a();
      e_2.a(buildAnnotatedString, modifier2,
          Q0.O_2.e(baseStyle, palette.getTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
          textAlign, 0, 0L, null, null, null, 0, 0, null, 16744446, null), false, 0, 0, null,
          offset -> LinkedText$lambda$15$11(buildAnnotatedString, context, (Integer) offset), $composer3, $dirty << 3 & 112, 120);
    }
    Y0_2 endRestartGroup = $composer3.A();
    if (endRestartGroup != null) {
      i_2 restartModifier = modifier2;
      endRestartGroup.a((v2, $force) -> LinkedText$lambda$17(restartModifier, $changed, $default, (X.m_2) v2, (Integer) $force));
    }
  }

  // Opens the URL annotated at the clicked offset, if any.
  private static final N_2 LinkedText$lambda$15$11(d_2 $annotatedText, Context $context, int offset) {
    s_2.i($annotatedText, "$annotatedText");
    s_2.i($context, "$context");
    // A null result means the tap fell outside both links, so nothing opens.
    d_2.c_2 annotation = (d_2.c_2) Ec.s_2.m0($annotatedText.i("URL", offset, offset));
    if (annotation != null) {
      String url = (String) annotation.e();
      $context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
    return N_2.a;
  }

  private static final N_2 LinkedText$lambda$17(i_2 modifier, int i, int i2, X.m_2 composer, int i4) {
    // Runs again with bit 1 set in the changed flags and the original default mask.
    LinkedText(modifier, composer, M0_2.a(i | 1), i2);
    return N_2.a;
  }
}
