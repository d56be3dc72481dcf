/*
 * Builds lookup tables that turn an enum constant's ordinal into a small case number for switch
 * statements. Each table is sized to its enum's constant count, and ordinals that are not assigned
 * keep the array default of 0. Each assignment sits in its own try block that swallows
 * NoSuchFieldError, so a missing constant leaves only that slot at 0 and the rest of the class
 * initializer still runs. Four tables are filled in the static block, and the one field holds the
 * one named by the existing comment.
 */
package app.overlay;

import controls.ControlAction;
import app.ui.overlay.ControlType;
import controls.DisplayType;
import core.ActionRegistry;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by ordinal. A value of 0 means no case is listed for that ordinal, and any other
     * value is the case number set in the static block.
     */
    public static final int[] $SwitchMap$controls$ControlAction;

    static {
        // The entries below are not in ordinal order. For example, ordinal 16 maps to case 9 and
        // ordinal 9 maps to case 13, so case numbers follow the order of the assignments, not the
        // ordinals. Every index written here must be below ControlAction's constant count.
        int[] actionMap = new int[ControlAction.values().length];
        try {
            actionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActionRegistry registry = ControlAction.registry;
            actionMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ActionRegistry registry = ControlAction.registry;
            actionMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ActionRegistry registry = ControlAction.registry;
            actionMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ActionRegistry registry = ControlAction.registry;
            actionMap[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ActionRegistry registry = ControlAction.registry;
            actionMap[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ActionRegistry registry = ControlAction.registry;
            actionMap[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ActionRegistry registry = ControlAction.registry;
            actionMap[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ActionRegistry registry = ControlAction.registry;
            actionMap[16] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ActionRegistry registry = ControlAction.registry;
            actionMap[15] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ActionRegistry registry = ControlAction.registry;
            actionMap[14] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ActionRegistry registry = ControlAction.registry;
            actionMap[13] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ActionRegistry registry = ControlAction.registry;
            actionMap[9] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ActionRegistry registry = ControlAction.registry;
            actionMap[10] = 14;
        } catch (NoSuchFieldError e) {}
        // Ordinal 1 gets case 1 and ordinal 0 gets case 2, so the case numbering does not start at
        // ordinal 0.
        int[] commitMap = new int[CommitMode.values().length];
        try {
            commitMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CommitMode mode = CommitMode.USE_COMMITTED;
            commitMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CommitMode mode = CommitMode.USE_COMMITTED;
            commitMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CommitMode mode = CommitMode.USE_COMMITTED;
            commitMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // only the commit mode table is published
        $SwitchMap$controls$ControlAction = commitMap;
        // Ordinal 7 gets case 1, and ordinals 0 through 8 are all assigned. A DisplayType with
        // more than nine constants leaves ordinals 9 and up at 0.
        int[] displayMap = new int[DisplayType.values().length];
        try {
            displayMap[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DisplayType type = DisplayType.ICON;
            displayMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DisplayType type = DisplayType.ICON;
            displayMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DisplayType type = DisplayType.ICON;
            displayMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DisplayType type = DisplayType.ICON;
            displayMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DisplayType type = DisplayType.ICON;
            displayMap[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            DisplayType type = DisplayType.ICON;
            displayMap[2] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            DisplayType type = DisplayType.ICON;
            displayMap[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            DisplayType type = DisplayType.ICON;
            displayMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        // Ordinals 0, 2 and 4 are not assigned and stay 0. For example, ControlType ordinal 4
        // reads 0 while ordinal 5 reads 5.
        int[] controlMap = new int[ControlType.values().length];
        try {
            controlMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ControlType type = ControlType.JOYSTICK;
            controlMap[7] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ControlType type = ControlType.JOYSTICK;
            controlMap[8] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ControlType type = ControlType.JOYSTICK;
            controlMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ControlType type = ControlType.JOYSTICK;
            controlMap[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ControlType type = ControlType.JOYSTICK;
            controlMap[6] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
