package com.solnedex.jalvirix.core.managers.auth;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.modules.home.modals.transport_report.TransportReportComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthScreenContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is replaced by skipToGroupEnd() only when the low two bits equal 2 and getSkipping()
        // holds. For example, flags of 6 give 6 & 3 = 2.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TransportReportComposables.content.invoke(composer, Integer.valueOf(0));
        }
        return Unit.INSTANCE;
    }
}
