/*
 * Reports a finished task as telemetry. When the task completes, it builds a MethodInvocation for
 * requestId and posts it, with batching limits, as message 18 to the manager's handler. Reporting
 * stops silently if any of these fail: the manager allows telemetry, the root config (when
 * present) enables invocation telemetry, a BaseClient is registered under apiKey, and, for a
 * connected client, findFeatureConfig accepts the request.
 */
package api.dispatch;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.n_2;

import common.ConnectionOutcome;
import service.BaseClient;
import service.ConnectionInfo;
import service.MethodInvocation;
import service.RootTelemetryConfig;
import service.RootTelemetryConfigManager;
import service.TelemetryConfig;

public final class TaskCompleteReporter implements OnCompleteListener {
    public final ApiKey apiKey;
    public final ApiManager clientManager;
    public final long durationMs;
    public final int requestId;
    public final long startRealtime;

    public TaskCompleteReporter(ApiManager clientManager, int requestId, ApiKey apiKey, long durationMs, long startRealtime) {
        this.clientManager = clientManager;
        this.requestId = requestId;
        this.apiKey = apiKey;
        this.durationMs = durationMs;
        this.startRealtime = startRealtime;
    }

    @Override
    public final void onComplete(Task task) {
        if (!this.clientManager.isTelemetryAllowed()) {
            return;
        }
        RootTelemetryConfig rootConfig = (RootTelemetryConfig) RootTelemetryConfigManager.getInstance().config;
        // A null root config does not block reporting. The fixed defaults further down are used
        // instead.
        if (rootConfig != null && !rootConfig.invocationTelemetryEnabled) {
            return;
        }
        OnMarkerDragWrapper onMarkerDragWrapper = (OnMarkerDragWrapper) this.clientManager.clients.get(this.apiKey);
        if (onMarkerDragWrapper == null) {
            return;
        }
        Api$Client apiClient = onMarkerDragWrapper.client;
        if (!(apiClient instanceof BaseClient)) {
            return;
        }
        BaseClient baseClient = (BaseClient) apiClient;
        // A durationMs of zero or less turns timing off, whatever the configs say.
        boolean timingEnabled = this.durationMs > 0L;
        int statusCode = 0;
        int serviceId = baseClient.serviceId;
        int version;
        int batchPeriodMillis;
        int maxInvocations;
        if (rootConfig != null) {
            timingEnabled &= rootConfig.timingTelemetryEnabled;
            batchPeriodMillis = rootConfig.batchPeriodMillis;
            maxInvocations = rootConfig.maxInvocationsInBatch;
            version = rootConfig.version;
            // The per-connection config applies only when connection info exists and the client is
            // not connecting. Otherwise the root values stand.
            if (baseClient.connectionInfo != null && !baseClient.isConnecting()) {
                TelemetryConfig config = findFeatureConfig(onMarkerDragWrapper, baseClient, this.requestId);
                if (config == null) {
                    return;
                }
                // This replaces the root timing flag rather than combining with it. The connection
                // config can therefore switch timing back on even when the root config had it off.
                timingEnabled = config.timingTelemetryEnabled && this.durationMs > 0L;
                maxInvocations = config.maxInvocationsLogged;
            }
        } else {
            version = 0;
            batchPeriodMillis = 5000;
            maxInvocations = 100;
        }
        int errorCode;
        // Outcome codes are as follows. Success gives 0 and 0. A true d gives 100 and -1. An
        // ApiException gives its Status.a, plus its outcome's errorCode or -1. Any other failure
        // gives 101 and -1.
        if (task.k()) {
            errorCode = 0;
        } else if (((n_2) task).d) {
            statusCode = 100;
            errorCode = -1;
        } else {
            Exception exception = task.h();
            if (exception instanceof ApiException) {
                Status status = ((ApiException) exception).getStatus();
                statusCode = status.a;
                ConnectionOutcome outcome = status.f;
                if (outcome != null) {
                    errorCode = outcome.errorCode;
                } else {
                    errorCode = -1;
                }
            } else {
                statusCode = 101;
                errorCode = -1;
            }
        }
        long startMillis;
        long endMillis;
        int latencyMillis;
        // durationMs is recorded as the start time. Latency is the elapsed-realtime difference
        // cast to int, for example 10000 then 10250 gives 250. With timing off, both times are 0
        // and latency is -1.
        if (timingEnabled) {
            startMillis = this.durationMs;
            long startElapsed = this.startRealtime;
            endMillis = System.currentTimeMillis();
            latencyMillis = (int) (SystemClock.elapsedRealtime() - startElapsed);
        } else {
            startMillis = 0L;
            endMillis = 0L;
            latencyMillis = -1;
        }
        MethodInvocation invocation = new MethodInvocation(this.requestId, statusCode, errorCode, startMillis, endMillis, null, null, serviceId, latencyMillis);
        OnIndoorStateChangeWrapper onIndoorStateChangeWrapper = new OnIndoorStateChangeWrapper(invocation, version, batchPeriodMillis, maxInvocations);
        Handler handler = this.clientManager.handler;
        handler.sendMessage(handler.obtainMessage(18, onIndoorStateChangeWrapper));
    }

    /**
     * Returns the connection's TelemetryConfig only when it exists, enables invocation telemetry,
     * admits requestId, and the wrapper's invocationCount is still below maxInvocationsLogged.
     * Otherwise it returns null.
     */
    public static TelemetryConfig findFeatureConfig(OnMarkerDragWrapper onMarkerDragWrapper, BaseClient baseClient, int requestId) {
        ConnectionInfo connectionInfo = baseClient.connectionInfo;
        TelemetryConfig config = connectionInfo == null ? null : connectionInfo.telemetryConfig;
        if (config == null || !config.invocationTelemetryEnabled) {
            return null;
        }
        int[] allowedKeys = config.allowedMethodKeys;
        if (allowedKeys != null) {
            // Only methods on the allow list are reported
            boolean allowed = false;
            for (int key : allowedKeys) {
                if (key == requestId) {
                    allowed = true;
                    break;
                }
            }
            if (!allowed) {
                return null;
            }
        } else {
            // The block list is consulted only when there is no allow list. With an allow list of
            // {3, 7}, requestId 5 is rejected even if no block list exists.
            int[] blockedKeys = config.blockedMethodKeys;
            if (blockedKeys != null) {
                for (int key : blockedKeys) {
                    if (key == requestId) {
                        return null;
                    }
                }
            }
        }
        // For example, with a limit of 100, a count of 99 still reports but a count of 100 returns
        // null.
        if (onMarkerDragWrapper.invocationCount < config.maxInvocationsLogged) {
            return config;
        }
        return null;
    }
}
