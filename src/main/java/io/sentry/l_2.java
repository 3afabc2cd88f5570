package io.sentry;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPOutputStream;

/** Runs one of several small tasks, selected by {@link #a}, on the given objects. */
public final class l_2 implements Runnable {

  /**
   * Selects the task in run: 0 and 1 pick fixed casts of c and d, and any other value runs the
   * envelope send.
   */
  public final int a;
  public final Object c;
  public final Object d;

  public l_2(final int a, final Object c, final Object d) {
    this.a = a;
    this.c = c;
    this.d = d;
  }

  @Override
  public final void run() {
    switch (a) {
      // Here c is cast to n_2 and d is passed to its e method.
      case 0:
        ((n_2) c).e((m1_2) d);
        return;
      // Passes the shutdown timeout, in milliseconds, taken from c's d() result, to the executor
      // held in d.
      case 1:
        ((ISentryExecutorService) d).s(((y0_2) c).d().getShutdownTimeoutMillis());
        return;
      // Here c must be a SpotlightIntegration and d the envelope to send; a wrong type throws
      // ClassCastException outside any catch.
      default:
        final SpotlightIntegration spotlightIntegration = (SpotlightIntegration) c;
        final g6.p_2 envelope = (g6.p_2) d;
        try {
          final g1_2 options = spotlightIntegration.a;
          // A missing options object is raised as an exception so the outer catch logs it instead
          // of sending.
          if (options == null) {
            throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
          }

          // A configured URL wins; otherwise the flag in g chooses between two fixed local stream
          // addresses.
          final HttpURLConnection connection =
              SpotlightIntegration.m(
                  options.getSpotlightConnectionUrl() != null
                      ? spotlightIntegration.a.getSpotlightConnectionUrl()
                      : io.sentry.util.g.a
                          ? "http://10.0.2.2:8969/stream"
                          : "http://localhost:8969/stream");

          // The gzip stream closes before the connection stream, so the compressed data is
          // finished before the response is read.
          try (final OutputStream connectionStream = connection.getOutputStream();
              final OutputStream outputStream = new GZIPOutputStream(connectionStream)) {
            spotlightIntegration.a.getSerializer().c(envelope, outputStream);
          } catch (Throwable e) {
            spotlightIntegration.c.i(
                SentryLevel.ERROR,
                "An exception occurred while submitting the envelope to the Sentry server.",
                e);
          } finally {
            // Runs even when serialization failed; if reading the response code throws, the outer
            // catch logs it.
            int responseCode = connection.getResponseCode();
            spotlightIntegration.c.m(
                SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
            SpotlightIntegration.k(connection);
          }
        } catch (Exception e) {
          spotlightIntegration.c.i(
              SentryLevel.ERROR,
              "An exception occurred while creating the connection to spotlight.",
              e);
        }
    }
  }
}
