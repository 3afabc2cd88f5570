/*
 * Handles the Graph API's answer to a batch of sent instrument reports. Each report is cleared
 * only when the answer reports success, so the reports survive a failed send.
 */
package app.anr;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import org.json.JSONObject;

import java.util.List;

/**
 * Deletes the sent reports once the server confirms it took them; kind 0 is the only one.
 */
public final class ReportSendCallback implements GraphRequest.Callback {
    public final int kind;
    public final List reports;

    public ReportSendCallback(int kind, List reports) {
        this.kind = kind;
        this.reports = reports;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject body = response.getJsonObject();
        // An error, a missing body, or a success flag that is absent or false all leave the
        // reports untouched.
        if (response.getError() != null || body == null || !body.optBoolean("success")) {
            return;
        }
        for (Object report : reports) {
            ((InstrumentData) report).clear();
        }
    }
}
