/*
 * ViewModel holding one untyped MutableLiveData that starts with no value.
 */
package app.journey.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ScopeViewModel extends ViewModel {

    public final MutableLiveData stateHolder = new MutableLiveData();
}
