/*
 * Renders one section of the settings screen, chosen by the section number. Section 0 draws a
 * checkbox list of vehicles, section 1 draws two duration settings, and any other number draws a
 * radio group of filters. Each branch reads its current values from SettingState and passes a
 * change callback. That callback is a SettingDataUpdater tagged with an index from 0 to 3, cached
 * in the composer so the same object survives recompositions.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.setting;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.core.tools.CheckboxOptionList;
import com.solnedex.jalvirix.core.tools.RadioGroupKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionContent implements Function2 {
    /**
     * Picks the branch in invoke. Only 0 and 1 are matched explicitly, so 2 and 7 both draw the
     * filter group.
     */
    public final int section;
    public final SettingState state;

    public SettingsSectionContent(SettingState state, int section) {
        this.section = section;
        this.state = state;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        switch (section) {
            case 0: {
                Composer composer = (Composer) o;
                // Only the low two bits of the flags are tested. When they equal 2 and the
                // composer allows skipping, the section is skipped and its previous output is
                // kept.
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SettingState settingState = state;
                    List settings = settingState.getSettingState().getVehicles();
                    List values = settingState.getSettingState().getSelectedVehicles();
                    composer.startReplaceGroup(1959173321);
                    boolean changed = composer.changedInstance(settingState);
                    Object x4 = composer.rememberedValue();
                    // The callback is rebuilt only when a different SettingState instance arrives
                    // or nothing is stored yet; otherwise the remembered one is reused.
                    if (changed || x4 == Composer.Companion.getEmpty()) {
                        x4 = new SettingDataUpdater(settingState, 0);
                        composer.updateRememberedValue(x4);
                    }
                    Function1 onChange = (Function1) x4;
                    composer.endReplaceGroup();
                    CheckboxOptionList.OptionGroup(settings, values, onChange, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SettingState settingState = state;
                    MaxDuration toTransport = settingState.getSettingState().getMaxDurationSource();
                    composer.startReplaceGroup(1959187754);
                    boolean changed = composer.changedInstance(settingState);
                    Object x4 = composer.rememberedValue();
                    // The empty sentinel is fetched once here and reused for both duration groups
                    // below.
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || x4 == empty) {
                        x4 = new SettingDataUpdater(settingState, 1);
                        composer.updateRememberedValue(x4);
                    }
                    Function1 onChange = (Function1) x4;
                    composer.endReplaceGroup();
                    SettingsScreenKt.DurationSetting(2131165339, "Hacia el Transporte", toTransport, onChange, composer, 48);
                    MaxDuration toDestination = settingState.getSettingState().getMaxDurationTarget();
                    // A second replace group with its own key gives the destination callback its
                    // own remembered slot, so it does not overwrite the source callback cached
                    // above.
                    composer.startReplaceGroup(1959198058);
                    boolean destinationChanged = composer.changedInstance(settingState);
                    Object remembered = composer.rememberedValue();
                    if (destinationChanged || remembered == empty) {
                        // Uses index 2 where the source setting above used 1, so the two duration
                        // settings get distinct updaters from the same class.
                        remembered = new SettingDataUpdater(settingState, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onDestinationChange = (Function1) remembered;
                    composer.endReplaceGroup();
                    SettingsScreenKt.DurationSetting(2131165336, "Hacia el Destino", toDestination, onDestinationChange, composer, 48);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SettingState settingState = state;
                    List options = settingState.getSettingState().getFilters();
                    // The filter selection is a single int, so the radio group marks one option,
                    // while section 0 passes a whole list of selected vehicles.
                    int selected = settingState.getSettingState().getFilterType();
                    composer.startReplaceGroup(1959211043);
                    boolean changed = composer.changedInstance(settingState);
                    Object x4 = composer.rememberedValue();
                    if (changed || x4 == Composer.Companion.getEmpty()) {
                        x4 = new SettingDataUpdater(settingState, 3);
                        composer.updateRememberedValue(x4);
                    }
                    Function1 onChange = (Function1) x4;
                    composer.endReplaceGroup();
                    RadioGroupKt.RadioGroup(null, options, selected, null, onChange, composer, 0, 9);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
