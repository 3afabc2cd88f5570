package app.compose;

public abstract class WalkingIconHolder {

    /**
     * One shared instance wraps WalkingIconComposable.INSTANCE under key -1506475168.
     */
    public static final androidx.compose.runtime.internal.a_2 WalkingIcon = new androidx.compose.runtime.internal.a_2(-1506475168, WalkingIconComposable.INSTANCE, false);

}
