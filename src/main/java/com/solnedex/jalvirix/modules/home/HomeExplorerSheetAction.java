package com.solnedex.jalvirix.modules.home;

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState;
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each kind pairs a feed id with a screen index: 0 gives 100 and screen 0, 1 gives 300 and
 * screen 1, and any other kind gives 200 and screen 3.
 */
public final class HomeExplorerSheetAction implements Function0 {
    public final int kind;
    public final PostFeedController postState;
    public final MainState explorerState;

    public HomeExplorerSheetAction(PostFeedController postFeedController, MainState mainState, int kind) {
        this.kind = kind;
        this.postState = postFeedController;
        this.explorerState = mainState;
    }

    @Override
    public final Object invoke() {
        PostFeedController postFeedController = this.postState;
        MainState mainState = this.explorerState;
        switch (this.kind) {
            case 0:
                // In every branch the feed is set before the screen is selected.
                postFeedController.setFeedId(100);
                mainState.selectScreen(0);
                return Unit.INSTANCE;
            case 1:
                postFeedController.setFeedId(300);
                mainState.selectScreen(1);
                return Unit.INSTANCE;
            default:
                postFeedController.setFeedId(200);
                mainState.selectScreen(3);
                return Unit.INSTANCE;
        }
    }
}
