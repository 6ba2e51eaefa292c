/*
 * Draws a clickable, full-width card with a bordered, rounded shape. Its content is a row: an
 * optional circular image loaded from imageUrl, then a weighted column with the title and an
 * optional subtitle, then an "Expand" icon rotated by 270 degrees. Only title is checked for null;
 * a null subtitle or imageUrl simply leaves its part out, and a null onClick disables the click.
 * Like DialogHeader, ImageCard folds its change flags into $dirty and skips its body when nothing
 * changed. It also remembers its click handler between compositions and attaches a restart lambda
 * that calls it again through ImageCardRecomposed.
 */
package app.workout.share;

import B.Arrangement;
import B.ColumnKt;
import B.ColumnScopeInstance;
import B.RowKt;
import B.RowScope;
import B.RowScopeInstance;
import B.SpacerKt;

import Dc.Unit;

import Ec.CollectionsKt;

import G.RoundedCornerShapeKt;

import H0.MeasurePolicy;

import M0.PainterResources_androidKt;
import M0.PrimitiveResources_androidKt;

import Pc.Function0;
import Pc.Function2;

import Q0.TextStyle;

import Qc.Intrinsics;

import T.IconKt;
import T.MaterialTheme;
import T.TextKt;

import X.Applier;
import X.ComposablesKt;
import X.Composer;
import X.CompositionLocalMap;
import X.RecomposeScopeImplKt;
import X.ScopeUpdateScope;
import X.Updater;

import android.content.Context;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.theme.CardComponents;
import app.ui.theme.ColorPalette;

import b1.TextOverflow;

import d1.Dp;

import f0.ComposableLambdaKt;

import g5.ImageRequest;

import k0.Alignment;
import k0.ComposedModifierKt;
import k0.Modifier;

import o0.ClipKt;
import o0.RotateKt;

import r0.Brush;
import r0.Color;

import w.BorderStroke;
import w.ImageKt;

public abstract class ImageCardKt {
    /**
     * Restart entry point: only title is re-checked because subtitle, imageUrl and onClick may be
     * null. It then calls ImageCard with $changed | 1 passed through updateChangedFlags.
     */
    private static final Unit ImageCardRecomposed(Modifier modifier, String $title, String subtitle, String imageUrl, Function0 onClick, int $changed, int $default, Composer composer, int ignored) {
        Intrinsics.checkNotNullParameter($title, "$title");
        ImageCard(modifier, $title, subtitle, imageUrl, onClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Five parameter slots: modifier (mask 14), title (112), subtitle (896), imageUrl (7168) and
     * onClick (57344). Bit 1 of $default makes modifier fall back to Modifier.Companion.
     */
    public static final void ImageCard(final Modifier modifier, final String title, final String subtitle, final String imageUrl, final Function0 onClick, Composer composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Composer $composer = composer.startRestartGroup(-1821467213);
        int modifierDefaulted = $default & 1;
        Modifier modifier2;
        // Compose change-tracking bits for each parameter
        if (modifierDefaulted != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 14) == 0) {
            modifier2 = modifier;
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer.changed(title) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer.changed(subtitle) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= $composer.changed(imageUrl) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            // onClick is compared with changedInstance, the strings with changed; a changed lambda
            // marks 16384 and an unchanged one 8192.
            $dirty |= $composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // This extends the skip test to a fifth slot: 46811 adds bits 13 and 15 to 5851, and 9362
        // is 1170 + 8192, with onClick unchanged. For example, if only onClick is a new instance,
        // its slot holds 16384, bit 13 is missing from the masked value, and the card is
        // recomposed.
        if (($dirty & 46811) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (modifierDefaulted != 0) {
                modifier2 = Modifier.Companion;
            }
            // The card always fills the available width, whatever modifier the caller passed.
            Modifier cardModifier = SizeKt.fillMaxWidth$default(PaddingKt.m(modifier2, 0.0f, PrimitiveResources_androidKt.dimensionResource(2131165794, $composer, 0), 0.0f, PrimitiveResources_androidKt.dimensionResource(2131165794, $composer, 0), 5, null), 0.0f, 1, null);
            // A null onClick leaves the card not clickable, though the handler below still guards
            // against null.
            boolean enabled = onClick != null;
            $composer.T(1304165766);
            // The remembered click handler is recreated only when onClick changed
            boolean onClickChanged = ($dirty & 57344) == 16384;
            Object clickHandler = $composer.rememberedValue();
            // The empty marker means nothing is remembered yet, so the first composition always
            // creates the handler.
            if (onClickChanged || clickHandler == Composer.Companion.getEmpty()) {
                clickHandler = new Function0() {
                    @Override // Pc.Function0
                    public final Unit invoke() {
                        // onClick is read at click time, and a null one makes the click do
                        // nothing.
                        if (onClick != null) {
                            onClick.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                };
                // Storing the new handler lets later compositions with the same onClick reuse it
                // instead of allocating another.
                $composer.updateRememberedValue(clickHandler);
            }
            $composer.I();
            // The card gets a rounded shape and a BorderStroke whose brush is built from swatch16
            // and swatch13; its content lambda is wrapped with rememberComposableLambda under a
            // fixed key.
            CardComponents.card(ClickableKt.d(cardModifier, enabled, null, null, (Function0) clickHandler, 6, null), RoundedCornerShapeKt.c(Dp.l(8)), new BorderStroke(Dp.l(1), Brush.Companion.b(Brush.Companion, CollectionsKt.listOf(Color.i(ColorPalette.instance.getSwatch16()), Color.i(ColorPalette.instance.getSwatch13())), 0.0f, 0.0f, 0, 14, null), null), ComposableLambdaKt.rememberComposableLambda(394357827, true, new Function2() {
                @Override // Pc.Function2
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed) {
                    // Skips the card content when its flags equal 2 under mask 11 and the composer
                    // is skipping.
                    if ((changed & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier rowModifierBase = SizeKt.fillMaxWidth$default(PaddingKt.i(companion, Dp.l(16)), 0.0f, 1, null);
                    Alignment.Companion alignment = Alignment.Companion;
                    Alignment.Vertical verticalAlignment = alignment.h();
                    String url = imageUrl;
                    String titleText = title;
                    String subtitleText = subtitle;
                    Arrangement arrangement = Arrangement.INSTANCE;

                    // Row with the optional image, the texts and the expand icon
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer2, 48);
                    // Node steps as in the column below: gather key hash, locals and modifier;
                    // create or reuse the node; then write policy, locals, key hash and modifier
                    // into it.
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer2, rowModifierBase);
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    Function0 rowConstructor = node.getConstructor();
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(rowConstructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer rowComposer = Updater.a(composer2);
                    Updater.b(rowComposer, rowPolicy, node.getSetMeasurePolicy());
                    Updater.b(rowComposer, rowLocals, node.getSetResolvedCompositionLocals());
                    Function2 setRowKeyHash = node.getSetCompositeKeyHash();
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                        rowComposer.updateRememberedValue(rowKeyHash);
                        rowComposer.apply(rowKeyHash, setRowKeyHash);
                    }
                    Updater.b(rowComposer, rowModifier, node.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    composer2.T(820388685);
                    // With a null imageUrl, neither the image nor the spacer after it is emitted,
                    // so the text column starts at the row's edge.
                    if (url != null) {
                        Modifier imageModifier = ClipKt.clip(SizeKt.m(companion, Dp.l(40)), RoundedCornerShapeKt.getCircleShape());
                        // The image request is built with the Android Context from LocalContext
                        // and the URL as its data.
                        ImageRequest.Builder builder = new ImageRequest.Builder((Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext())).data(url);
                        builder.c(true);
                        builder.f(2131231525);
                        // The result of W4.i_2.a for the built request goes to Image, clipped with
                        // the circle shape and described as "Supporting image".
                        ImageKt.Image(W4.i_2.a(builder.build(), null, null, null, 0, null, composer2, 8, 62), "Supporting image", imageModifier, null, null, 0.0f, null, composer2, 48, 120);
                        // The spacer reads the same dimension resource that DialogHeader uses,
                        // separating the image from the texts.
                        SpacerKt.Spacer(SizeKt.q(companion, PrimitiveResources_androidKt.dimensionResource(2131165793, composer2, 0)), composer2, 0);
                    }
                    composer2.I();

                    // Column with the title and the optional subtitle
                    Modifier columnModifierBase = RowScope.weight$default(rowScope, companion, 1.0f, false, 2, null);
                    // The column, weighted 1, takes whatever width the image and the expand icon
                    // leave.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer2, 0);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer2, columnModifierBase);
                    Function0 columnConstructor = node.getConstructor();
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(columnConstructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer columnComposer = Updater.a(composer2);
                    Updater.b(columnComposer, columnPolicy, node.getSetMeasurePolicy());
                    Updater.b(columnComposer, columnLocals, node.getSetResolvedCompositionLocals());
                    Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
                    if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                        columnComposer.updateRememberedValue(columnKeyHash);
                        columnComposer.apply(columnKeyHash, setColumnKeyHash);
                    }
                    Updater.b(columnComposer, columnModifier, node.getSetModifier());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // The title gets the whole column width and the theme typography from n().
                    Modifier titleModifier = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int themeStable = MaterialTheme.$stable;
                    TextStyle titleLarge = theme.getTypography(composer2, themeStable).n();
                    TextKt.b(titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 2, 0, null, titleLarge, composer2, 48, 3120, 55292);
                    composer2.T(-143113122);
                    // Without a subtitle, the spacer before it is also skipped, so the title
                    // stands alone in the column.
                    if (subtitleText != null) {
                        SpacerKt.Spacer(SizeKt.h(companion, PrimitiveResources_androidKt.dimensionResource(2131165791, composer2, 0)), composer2, 0);
                        Modifier subtitleModifier = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
                        TextStyle bodyMedium = theme.getTypography(composer2, themeStable).k();
                        // The subtitle is tinted with swatch07 and set in the theme typography
                        // from k().
                        TextKt.b(subtitleText, subtitleModifier, ColorPalette.instance.getSwatch07(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer2, 432, 0, 65528);
                    }
                    composer2.I();
                    // Closes the column node, so the icon that follows is placed in the row, after
                    // the texts.
                    composer2.endNode();
                    // The icon modifier turns the drawable by 270 degrees; the icon's content
                    // description is "Expand".
                    Modifier iconModifier = RotateKt.rotate(PaddingKt.m(companion, Dp.l(24), 0.0f, 0.0f, 0.0f, 14, null), 270.0f);
                    IconKt.a(PainterResources_androidKt.painterResource(2131231447, composer2, 0), "Expand", iconModifier, 0L, composer2, 440, 8);
                    // Closes the row node; the two endNode calls pair with the two
                    // startReusableNode calls, in reverse order.
                    composer2.endNode();
                }
            }, $composer, 54), $composer, 3456, 0);
        }
        // When the composer hands back a scope, it gets a lambda that calls ImageCard again
        // through ImageCardRecomposed with the same arguments.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures modifier2, the modifier after default resolution, for the restart call.
            final Modifier restartModifier = modifier2;
            endRestartGroup.updateScope(new Function2() {
                @Override // Pc.Function2
                public final Object invoke(Object obj, Object obj2) {
                    return ImageCardKt.ImageCardRecomposed(restartModifier, title, subtitle, imageUrl, onClick, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }
}
