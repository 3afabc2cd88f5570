package app.home.screen;

public abstract class DotsIconHolder {
    public static final androidx.compose.runtime.internal.a_2 composable;

    static {
        // Created once at class load, so every use shares this instance and its key.
        composable = new androidx.compose.runtime.internal.a_2(1813456684, IconLambda.dotsIcon, false);
    }
}
