package app.journey.state;

import androidx.lifecycle.P_2;
import androidx.lifecycle.i0_2;

public class StateHolderViewModel extends i0_2 {

    /**
     * Each view model owns exactly one holder, created with it and never reassigned.
     */
    public final P_2 stateHolder = new P_2();

}
