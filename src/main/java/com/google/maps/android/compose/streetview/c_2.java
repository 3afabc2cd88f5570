/*
 * Maps each lifecycle event's ordinal to a case number from 1 to 6 so a switch over events can
 * branch on a plain int. The table is filled once, when the class loads.
 */
package com.google.maps.android.compose.streetview;

import androidx.lifecycle.Lifecycle;

// Switch table mapping lifecycle events to case indices.
public abstract class c_2 {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Events that are not listed, such as ON_ANY, keep the entry 0, so a switch over this
        // table falls to its default for them.
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each try catches NoSuchFieldError so the table still loads if an event constant is
        // absent at run time; that event's entry stays 0.
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
