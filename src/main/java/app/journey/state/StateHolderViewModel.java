/*
 * Open ViewModel holding one MutableLiveData of ApiStatus that starts with no value set.
 */
package app.journey.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solnedex.jalvirix.core.models.api.ApiStatus;

public class StateHolderViewModel extends ViewModel {

    public final MutableLiveData<ApiStatus> stateHolder = new MutableLiveData<>();

}
