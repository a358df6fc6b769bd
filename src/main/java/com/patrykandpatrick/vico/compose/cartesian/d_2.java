/*
 * Captures the arguments for one of two composable calls so that Compose can invoke them later
 * with a Composer and flags. Field a picks the call. With 0, it passes the chart, the model, the
 * scroll and zoom states, the values and a second model to j_2.c. With any other value, it calls
 * ChartComposables.TextChart with a list, a font size range, a text style, a modifier, a callback
 * and a lambda. The six Object fields are reused by both modes with different types, so each
 * constructor's assignments must match the casts in invoke.
 */
package com.patrykandpatrick.vico.compose.cartesian;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;

import diet.dietai.core.ui.base.ChartComposables;
import diet.dietai.core.ui.base.FontSizeRange;

import java.util.List;

public final class d_2 implements Function2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object e;
    public final Object f;
    public final Object h;
    /**
     * Holds the TextStyle in mode 1 but the second CartesianChartModel in mode 0. It is assigned
     * third in one constructor and last in the other.
     */
    public final Object d;

    /**
     * Sets mode 1. TextChart later receives flags built from a fixed constant, not from any
     * constructor argument.
     */
    public d_2(List list, FontSizeRange fontSizeRange, TextStyle styleSlot,
            androidx.compose.ui.Modifier modifier, Function1 selectionCallback, ComposableLambda shape, int changed) {
        this.a = 1;
        this.b = list;
        this.c = fontSizeRange;
        this.d = styleSlot;
        this.e = modifier;
        this.f = selectionCallback;
        this.h = shape;
    }

    /**
     * Sets mode 0, putting the scroll and zoom states in e and f, the values in h and the second
     * model in d.
     */
    public d_2(com.patrykandpatrick.vico.core.cartesian.CartesianChart chart,
            com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel modelProducer, B_2 scrollState,
            C_2 zoomState, com.patrykandpatrick.vico.core.cartesian.data.ChartValues logger,
            com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel transitionSpec,
            int chartKey) {
        this.a = 0;
        this.b = chart;
        this.c = modelProducer;
        this.e = scrollState;
        this.f = zoomState;
        this.h = logger;
        this.d = transitionSpec;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.a) {
            // Casts each field back in the order j_2.c takes them, then passes C(1) as its int
            // argument. The unboxing only fails if flagsObject is not an Integer.
            case 0:
                com.patrykandpatrick.vico.core.cartesian.CartesianChart chart = (com.patrykandpatrick.vico.core.cartesian.CartesianChart) this.b;
                com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel modelProducer = (com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel) this.c;
                B_2 scrollState = (B_2) this.e;
                C_2 zoomState = (C_2) this.f;
                com.patrykandpatrick.vico.core.cartesian.data.ChartValues legend = (com.patrykandpatrick.vico.core.cartesian.data.ChartValues) this.h;
                com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel transitionSpec = (com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel) this.d;
                Composer optionsBuilder = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int adapter = androidx.compose.runtime.b_2.C(1);
                j_2.c(chart, modelProducer, scrollState, zoomState, legend, transitionSpec, optionsBuilder,
                        adapter);
                break;
            // Any a other than 0 lands here. TextChart receives C(196609) whatever the incoming
            // flags are.
            default:
                List items = (List) this.b;
                FontSizeRange callback = (FontSizeRange) this.c;
                TextStyle maxSize = (TextStyle) this.d;
                androidx.compose.ui.Modifier isSelected = (androidx.compose.ui.Modifier) this.e;
                Function1 content = (Function1) this.f;
                ComposableLambda shape = (ComposableLambda) this.h;
                Composer scrollState2 = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int zoomState2 = androidx.compose.runtime.b_2.C(196609);
                ChartComposables.TextChart(items, callback, maxSize,
                        isSelected, content, shape, scrollState2,
                        zoomState2);
                break;
        }
        // Both modes return Unit.INSTANCE after their call.
        return Unit.INSTANCE;
    }
}
