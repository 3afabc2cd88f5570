/*
 * Collects stored ANR instrument reports, keeps the valid ones, sorts them with ReportOrdering and
 * uploads at most five as a JSON array under "anr_reports". Nothing runs while CrashShield has
 * shielded the class or data processing is restricted. Any throwable is recorded with CrashShield
 * instead of propagating.
 */
package app.anr;

import app.crash.CrashShield;
import com.facebook.internal.instrument.InstrumentData;
import app.reports.ReportFileFilter;
import com.facebook.internal.instrument.InstrumentUtility;

import com.facebook.internal.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;

public abstract class AnrReportUploader {

    public static final AtomicBoolean sendingInProgress = new AtomicBoolean(false);

    public static final void uploadAnrReports() {
        boolean shielded = CrashShield.isShielded(AnrReportUploader.class);
        try {
            if (shielded || Utility.isDataProcessingRestricted()) {
                return;
            }
            // A missing directory and a null listing both become an empty array. The loops then do
            // nothing, and an empty JSONArray is still handed to sendReports.
            File reportDirectory = InstrumentUtility.getInstrumentReportDir();
            File[] files;
            if (reportDirectory == null) {
                files = new File[0];
            } else {
                files = reportDirectory.listFiles(new ReportFileFilter(1));
                if (files == null) {
                    files = new File[0];
                }
            }
            ArrayList reports = new ArrayList(files.length);
            for (File file : files) {
                reports.add(InstrumentData.Builder.load(file));
            }
            ArrayList validReports = new ArrayList();
            // Invalid reports are dropped before sorting, so they never take one of the five
            // upload slots.
            for (Object report : reports) {
                if (((InstrumentData) report).isValid()) {
                    validReports.add(report);
                }
            }
            List sortedReports = CollectionsKt.sortedWith(validReports, new ReportOrdering(0));
            JSONArray reportArray = new JSONArray();
            // only the first five sorted reports are sent
            Iterator indices = RangesKt.until(0, Math.min(sortedReports.size(), 5)).iterator();
            while (indices.hasNext()) {
                reportArray.put(sortedReports.get(((IntIterator) indices).nextInt()));
            }
            // The callback receives the whole sorted list, including any reports beyond the five
            // that were sent.
            InstrumentUtility.sendReports("anr_reports", reportArray, new ReportSendCallback(0, sortedReports));
        } catch (Throwable th) {
            CrashShield.recordCrash(AnrReportUploader.class, th);
        }
    }
}
